package app.earnings.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final HostWithdrawViewModel viewModel;

    public TimerCoroutine(HostWithdrawViewModel hostWithdrawViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = j;
        this.viewModel = hostWithdrawViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimerCoroutine(this.viewModel, this.delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A delay of zero or less becomes null. With 0 the state is updated at once below; with
        // 1500 a delayed job is scheduled instead.
        Long l = new Long(this.delayMillis);
        if (l.longValue() <= 0) {
            l = null;
        }
        HostWithdrawViewModel viewModel = this.viewModel;
        // Any earlier job is cancelled first, so at most one job started here is pending at a
        // time.
        Job job = viewModel.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        if (l == null || l.longValue() <= 0) {
            MutableStateFlow stateFlow = viewModel.state;
            // Compare-and-set until the update is applied
            while (true) {
                Object value = stateFlow.getValue();
                // Mask 243 is binary 11110011. Under Kotlin's copy$default rule a set bit keeps
                // the current value, so only the third and fourth parameters, both null, are
                // applied.
                if (stateFlow.compareAndSet(value, WithdrawUiState.copy$default((WithdrawUiState) value, null, null, null, null, false, false, false, null, 243))) {
                    break;
                }
            }
        } else {
            // The job is stored so that the next run can cancel it.
            viewModel.loadJob = BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new ClearErrorAfterDelayCoroutine(viewModel, l, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
