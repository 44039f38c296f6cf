package app.agency

import A0.l1_2
import w0.Q2_2

internal class SessionCleanupCoroutine internal constructor(
    private val stateHolder: l1_2<*>,
    private val service: Q2_2,
    private val job: AgencyViewModel,
) : suspend (Q8.F_2) -> Unit {
    override suspend fun invoke(p1: Q8.F_2) {
        val message = (stateHolder.value as AgencyUiState).message
        // The message is shown first, then the notice, with onMessageShown called after each one.
        if (message != null) {
            Q2_2.b(service, message)
            job.onMessageShown()
        }
        // The state is read again here rather than reused, so this check sees the state as it
        // stands after onMessageShown.
        val notice = (stateHolder.value as AgencyUiState).notice
        if (notice != null) {
            Q2_2.b(service, notice)
            job.onMessageShown()
        }
    }
}
