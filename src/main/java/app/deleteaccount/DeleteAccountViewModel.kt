/*
 * Holds the delete-account screen state in a mutable flow, along with the API, auth and push
 * objects that the top-level actions reach through it.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModel
import app.push.PushManager
import app.remote.api.ApiClient
import app.remote.api.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow

class DeleteAccountViewModel(
    internal val account: ApiClient,
    internal val auth: AuthRepository,
    internal val push: PushManager
) : ViewModel() {
    val uiState = MutableStateFlow(DeleteAccountUiState("", false, false, null))
    val uiStateFlow = uiState

    private companion object
}
