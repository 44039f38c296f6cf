package app.push

/**
 * Where a tapped push or notification leads: a live room, a chat, a profile or a URL.
 */
sealed interface DeepLinkState
