package app.evrito

import androidx.compose.foundation.lazy.LazyListState
import app.live.room.RoomChatLine

/**
 * Scrolls the PK chat to its newest line. lastIndex is -1 for an empty list, and that is raised to 0
 * before it is passed on.
 */
suspend fun scrollPkChatToLatest(listState: LazyListState, messages: List<RoomChatLine>) {
    val index: Int = messages.lastIndex.coerceAtLeast(0)
    listState.animateScrollToItem(index)
}
