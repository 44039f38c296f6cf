package app.live.room

import app.remote.util.apiCall

internal suspend fun RoomViewModel.reportRoom(reason: String, details: String) {
    // Nothing is refreshed after a report.
    handle(apiCall { repo.report(roomId, reason, details) }, "Report sent. Thank you.")
}
