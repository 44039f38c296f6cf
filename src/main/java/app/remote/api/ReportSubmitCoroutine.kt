package app.remote.api

import com.evmeto.live.data.remote.dto.ReportRequest

/**
 * Reports a user through the follow API, sending the reason and the optional details as the
 * request's description.
 */
internal suspend fun reportSubmitCoroutine(repository: FollowRepository, userId: Int, reason: String, details: String?) =
        repository.api.reportUser(userId, ReportRequest(reason = reason, description = details))
