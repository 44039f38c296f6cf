/*
 * Holds one immutable snapshot of the search screen: the query, three result lists, two progress
 * flags and an optional error message.
 */
package app.search

import com.evmeto.live.data.remote.dto.LiveRoomDto
import com.evmeto.live.data.remote.dto.SimpleUserDto

data class SearchUiState(
    val query: String,
    val users: List<SimpleUserDto>,
    val hosts: List<SimpleUserDto>,
    val rooms: List<LiveRoomDto>,
    val searching: Boolean,
    val searched: Boolean,
    val error: String?,
)
