/*
 * Navigation action carrying a URL, compared by its url value.
 */
package app.live.ui

data class ExternalUrl(val url: String) : NavAction
