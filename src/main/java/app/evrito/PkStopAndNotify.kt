/*
 * Calls PkMatchFetchAction with true for the current pkId, ends the rtc session, then runs
 * onComplete.
 */
package app.evrito

import app.remote.api.PkMatchFetchAction

suspend fun pkStopAndNotify(
    viewModel: EvriToViewModel,
    onComplete: () -> Unit
) {
    PkMatchFetchAction(
        viewModel.pkRepo,
        viewModel.pkId,
        true
    )
    viewModel.rtc.endSession()
    onComplete()
}
