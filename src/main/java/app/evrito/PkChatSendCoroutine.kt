package app.evrito

import h0.w_2

/**
 * lastIndex is -1 for an empty list, and that is passed on as is.
 */
suspend fun sendPkChat(messageSender: w_2, messages: List<PkChatMessage>) {
                                                                                    val index: Int = messages.lastIndex
                                                                                    w_2.f(messageSender, index )
}
