/*
 * A plain holder of three optional style strings, all defaulting to null.
 */
package app.services

class MessageStyle(
	val image: String? = null,
	val titleTextColor: String? = null,
	val bodyTextColor: String? = null)
