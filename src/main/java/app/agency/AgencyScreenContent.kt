/*
 * Renders the agency screen as a composable callable that takes the scaffold padding and picks one
 * of three layouts from state. It shows a loading indicator while submitting. It shows a hero
 * section driven by SubmitAction when an agency exists and any application is active. Otherwise it
 * shows the application status with dismiss and cancel callbacks. state.value is read inside the
 * composition, so a change to it recomposes and may switch layouts. Most constructor fields are
 * only passed on to SubmitAction.
 */
package app.agency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator
import app.ui.layout.StipHeroSection

/** Content of the agency screen, chosen from the current UI state. */
class AgencyScreenContent(
    val onDismiss: () -> Unit,
    val state: androidx.compose.runtime.State<AgencyUiState>,
    val viewModel: AgencyViewModel,
    val onRetry: () -> Unit,
    val onSubmit: () -> Unit,
    val stageName: String,
    val bio: String,
    val onEdit: () -> Unit,
    val onClose: () -> Unit,
    val onCancel: () -> Unit,
    val nameState: androidx.compose.runtime.MutableState<String>,
    val bioState: androidx.compose.runtime.MutableState<String>,
    val experienceState: androidx.compose.runtime.MutableState<String>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The branches are checked in order, so submitting shows the loader even when an agency is
        // already set.
        when {
            state.value.submitting -> {
                LoadingIndicator(modifier = Modifier.padding(padding))
            }

            // Example: an agency with no application, or with an active one, lands here. An agency
            // whose application is inactive goes to the status view, and a null agency always
            // does.
            state.value.let { it.agency != null && (it.application == null || it.application.isActive) } -> {
                // The screen padding is combined with fillMaxSize, and the section gets 24dp of
                // bottom content padding.
                StipHeroSection(
                    Modifier.fillMaxSize().padding(padding),
                    null,
                    PaddingValues(bottom = 24.dp),
                    false,
                    null,
                    null,
                    null,
                    false,
                    SubmitAction(
                        onDismiss,
                        nameState,
                        viewModel,
                        onRetry,
                        onSubmit,
                        state,
                        stageName,
                        bioState,
                        bio,
                        onEdit,
                        onClose,
                        experienceState
                    )
                )
            }

            else -> {
                // No agency yet, or the application is not active: show its status
                Column(
                    modifier = Modifier.padding(padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // remember keeps the same empty lambda across recompositions, so the call
                    // below gets a stable argument.
                    val noOp = remember { {} }
                    android.support.v4.media.session.b_2.u(false, onDismiss, noOp)
                    // When there is no application, status and reason are both passed as null.
                    android.support.v4.media.session.b_2.f(
                        onCancel,
                        null,
                        state.value.application?.status,
                        state.value.application?.reason
                    )
                }
            }
        }
    }
}
