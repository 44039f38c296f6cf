package app.evrito

import androidx.compose.foundation.lazy.LazyListState

/**
 * lastIndex is -1 for an empty list, and that is passed on as is.
 */
suspend fun sendPkChat(messageSender: LazyListState, messages: List<PkChatMessage>) {
                                                                                    val index: Int = messages.lastIndex
                                                                                    messageSender.animateScrollToItem(index)
}
