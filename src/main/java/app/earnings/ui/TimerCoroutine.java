/*
 * A coroutine body that cancels the view model's pending loadJob. It then either replaces the
 * state right away with WithdrawUiState.copy$default of it, or, for a positive delay, launches a
 * ClearErrorAfterDelayCoroutine through Q8.H_2.y and stores it as the new loadJob. It does not
 * suspend itself.
 */
package app.earnings.ui;

public final class TimerCoroutine extends y8.i_2 implements F8.e_2 {
    public final long delayMillis;
    public final HostWithdrawViewModel viewModel;

    public TimerCoroutine(HostWithdrawViewModel hostWithdrawViewModel, long j, w8.d_2 continuation) {
        super(2, continuation);
        this.delayMillis = j;
        this.viewModel = hostWithdrawViewModel;
    }

    @Override
    public final w8.d_2 create(Object obj, w8.d_2 continuation) {
        return new TimerCoroutine(this.viewModel, this.delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimerCoroutine) create((Q8.F_2) obj, (w8.d_2) obj2)).invokeSuspend(r8.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x8.a_2 coroutineSingletons = x8.a_2.COROUTINE_SUSPENDED;
        H8.a_2.j0(obj);
        Long l = new Long(this.delayMillis);
        // A zero or negative delay becomes null here, so both 0 and -5 take the immediate branch
        // below.
        if (l.longValue() <= 0) {
            l = null;
        }
        HostWithdrawViewModel viewModel = this.viewModel;
        Q8.z0_2 job = viewModel.loadJob;
        // Cancelling the previous job before starting another keeps a quick second call from
        // leaving the first delayed job running alongside the new one.
        if (job != null) {
            job.cancel(null);
        }
        if (l == null || l.longValue() <= 0) {
            T8.W_2 stateFlow = viewModel.state;
            // Compare-and-set until the update is applied
            while (true) {
                Object value = stateFlow.getValue();
                if (stateFlow.g(value, WithdrawUiState.copy$default((WithdrawUiState) value, null, null, null, null, false, false, false, null, 243))) {
                    break;
                }
            }
        } else {
            // The delay is handed to the new coroutine, which decides what happens after it. The
            // returned job is kept so the next call can cancel it.
            viewModel.loadJob = Q8.H_2.y(androidx.lifecycle.S_2.l(viewModel), null, null, new ClearErrorAfterDelayCoroutine(viewModel, l, null), 3);
        }
        return r8.B_2.a;
    }
}
