/*
 * Sends a sub-agency rejection for the room id, trimming the reason and sending null when it is
 * blank.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.RejectReasonRequest

class RejectReasonCall(
    private val repository: ApiHolder,
    private val roomId: Int,
    private val reason: String?,
) {
    suspend operator fun invoke() = repository.api.rejectSubAgencyApplication(
        roomId,
        RejectReasonRequest(reason = reason?.trim()?.ifBlank { null }),
    )
}
