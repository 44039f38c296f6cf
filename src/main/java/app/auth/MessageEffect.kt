package app.auth

import A0.l1_2
import w0.Q2_2

class MessageEffect(
    val label: l1_2<UiState>,
    val tokenService: Q2_2,
    val onDone: RegisterSession
) : suspend (Q8.F_2) -> Unit {

    override suspend fun invoke(scope: Q8.F_2) {
        val message = label.value.successMessage
        // A null successMessage does nothing. Otherwise show it, then call clearFeedback.
        if (message != null) {
            Q2_2.b(tokenService, message)
            onDone.clearFeedback()
        }
    }
}
