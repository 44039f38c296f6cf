package app.evrito

import androidx.compose.foundation.lazy.LazyListState
import app.live.room.RoomChatLine

/**
 * lastIndex is -1 for an empty list, and that is passed on as is.
 */
suspend fun sendPkChat(messageSender: LazyListState, messages: List<RoomChatLine>) {
                                                                                    val index: Int = messages.lastIndex
                                                                                    messageSender.animateScrollToItem(index)
}
