package app.push

/**
 * A URL to open, taken from a tapped push when its `additionalData` carries no route.
 */
data class Link(
    /** The URL to open. */
    val url: String,
) : DeepLinkState
