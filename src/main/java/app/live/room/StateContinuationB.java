/*
 * Holds the resume state for a suspended LiveRoomViewModel.refreshSeatLayout call. On resume, it
 * records the result, sets the sign bit of label while keeping its lower bits, and re-enters
 * refreshSeatLayout with the same view model and itself.
 */
package app.live.room;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuationB extends ContinuationImpl {
    public int label;
    public Object result;
    public final /* synthetic */ LiveRoomViewModel this$0;
    public LiveRoomViewModel viewModel;

    public StateContinuationB(LiveRoomViewModel liveRoomViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = liveRoomViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LiveRoomViewModel.refreshSeatLayout(this.this$0, this);
    }
}
