/*
 * Resumption state for RoomViewModel.isRoomEnded; resuming stores the result and calls that static
 * method again with the view model and this object.
 */
package app.live.room;

import w8.Continuation;
import y8.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RoomViewModel viewModel;

    public ViewModelContinuation(RoomViewModel viewModel, Continuation delegate) {
        super(delegate);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return RoomViewModel.isRoomEnded(viewModel, this);
    }
}
