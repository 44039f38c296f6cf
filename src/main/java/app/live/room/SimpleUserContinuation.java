package app.live.room;

import com.evmeto.live.data.remote.dto.SimpleUserDto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SimpleUserContinuation extends ContinuationImpl {
    public final RoomViewModel viewModel;

    public SimpleUserDto user;

    public long userId;

    public String name;

    public boolean isOnline;

    public Object result;

    public int flags;

    public SimpleUserContinuation(RoomViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Saves the resume value and sets the sign bit of flags, then re-enters buildComment with
        // this object as its continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.buildComment(0L, null, null, false, false, this);
    }
}
