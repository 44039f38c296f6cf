/*
 * Shows an "Invite link copied" snackbar and suspends until it is dismissed or replaced.
 */
package app.agency

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class CopyInviteLinkJob(
    val repository: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.showSnackbar("Invite link copied")
    }
}
