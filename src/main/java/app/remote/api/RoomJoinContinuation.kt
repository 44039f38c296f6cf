/*
 * Wraps roomId in a RoomIdRequest and sends it to startLive.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.RoomIdRequest

suspend fun roomJoin(owner: RoomSyncRepository, roomId: Int) = owner.api.startLive(RoomIdRequest(roomId))
