package app.beauty

/** The companion object of [BeautySettings], a Java class. */
class BeautySettingsCompanion
