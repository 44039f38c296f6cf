/*
 * Holds the delete reason, the request-in-flight flag, the completion flag and any pending error
 * message.
 */
package app.deleteaccount

data class DeleteAccountUiState(
  val reason: String,
  val busy: Boolean,
  val deleted: Boolean,
  val error: String?,
)
