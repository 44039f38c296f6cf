/*
 * On each resume, this object records the result and sets the top bit of flags with
 * Integer.MIN_VALUE. It then calls viewModel.onSeatsUpdated again, passing null for the first two
 * arguments and itself last.
 */
package app.live.room;

public final class RoomContinuation extends y8.c_2 {
    public final RoomViewModel viewModel;

    public RoomViewModel cachedVm;

    public Object result;

    public int flags;

    public RoomContinuation(RoomViewModel viewModel, w8.d_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.onSeatsUpdated(null, null, this);
    }
}
