package app.live.room;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomContinuation extends ContinuationImpl {
    public final RoomViewModel viewModel;

    public RoomViewModel cachedVm;

    public Object result;

    public int flags;

    public RoomContinuation(RoomViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Records the resume value, sets the sign bit of flags, then re-enters onSeatsUpdated with
        // this object.
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.onSeatsUpdated(null, null, this);
    }
}
