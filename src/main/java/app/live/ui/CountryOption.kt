package app.live.ui

/**
 * A country of the country picker: its ISO code (the flag asset and the stored selection) and its
 * display name. The code is the row's list key.
 */
data class CountryOption(
    @JvmField val code: String,
    @JvmField val name: String,
) {
    val key: String get() = code
}
