/*
 * Resumption state for RoomViewModel.updateStageState: resuming stores the result and re-enters
 * that method with this object.
 */
package app.live.room;

import w8.Continuation;
import y8.ContinuationImpl;

public final class SetStateContinuation extends ContinuationImpl {
    public RoomViewModel viewModel;
    public Object result;
    public int label;
    public final RoomViewModel owner;

    public SetStateContinuation(RoomViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label marks this as a resumed call before re-entry. null is
        // passed as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateStageState(null, this);
    }
}
