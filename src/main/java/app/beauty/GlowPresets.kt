package app.beauty

/** The beauty presets the effects sheet offers, by name: no effect, and the enabled glow preset. */
val GlowPresets: List<Pair<String, BeautySettings>> = listOf(
    "Off" to BeautySettings.DEFAULT,
    "Natural glow" to BeautySettings.ENABLED_PRESET,
)
