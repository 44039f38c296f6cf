/*
 * Requests the room's list with argument 1 and, on success, replaces the state's items with the
 * returned list; failures leave items unchanged.
 */
package app.cylara

import app.remote.api.ListSuspendLambda
import app.result.ApiSuccess

/**
 * Page loader.
 */
suspend fun PageLoader(viewModel: CylaRaViewModel) {
    val result = safeListCall(
        ListSuspendLambda(
            viewModel.liveRepository,
            viewModel.roomId,
            1,
        ),
    )
    if (result is ApiSuccess) {
        viewModel.state.update { state ->
            state.copy(items = result.data.data)
        }
    }
}
