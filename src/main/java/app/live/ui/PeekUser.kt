/*
 * Holds the id, name, optional avatar and vip frame, and host flag of one user.
 */
package app.live.ui

data class PeekUser(val id: Int, val name: String, val avatar: String?,
                    val vipFrame: String? = null, val isHost: Boolean = false)
