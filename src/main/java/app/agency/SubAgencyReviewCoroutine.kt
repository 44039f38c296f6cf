/*
 * Wraps the reject call in ApplyRetryCoroutine, which handles the busy flag, the error and the
 * success message. A caller can then launch this object as a coroutine block.
 */
package app.agency

import app.network.safeEmptyApiCall
import app.remote.api.RejectReasonCall
import kotlinx.coroutines.CoroutineScope

/** Rejects a sub-agency application with the reviewer's note as the reason. */
class SubAgencyReviewCoroutine(
    private val viewModel: AgencyBrowseHost,
    private val applicationId: Int,
    private val note: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The note travels with the application id, and safeEmptyApiCall takes a call whose success
     * carries no body.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        ApplyRetryCoroutine(
            viewModel,
            { safeEmptyApiCall { RejectReasonCall(viewModel.agencies, applicationId, note)() } },
            "Application rejected",
        ).run()
}
