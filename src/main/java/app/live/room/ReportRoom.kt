/*
 * Sends a room report with a reason and details, and shows the outcome through setResult.
 */
package app.live.room

import app.network.safeApiCall as apiCall
import app.remote.api.reportLive

internal suspend fun RoomViewModel.reportRoom(reason: String, details: String) {
    setResult(apiCall { repo.reportLive(roomId, reason, details) }, "Report sent. Thank you.")
}
