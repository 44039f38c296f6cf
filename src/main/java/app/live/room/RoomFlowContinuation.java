/*
 * On resume, the incoming value is stored in the value field and Integer.MIN_VALUE is OR-ed into
 * flags, which makes flags negative. It then re-enters RoomViewModel.enforceFaceCheck with
 * viewModel2 and itself, returning whatever that call returns.
 */
package app.live.room;

public final class RoomFlowContinuation extends y8.c_2 {
    public final RoomViewModel viewModel2;

    public RoomViewModel viewModel;

    public Object value;

    public String key;

    public Object result;

    public T8.W_2 flow;

    public LiveRoomUiState cached;

    public int flags;

    public RoomFlowContinuation(RoomViewModel viewModel2, w8.d_2 continuation) {
        super(continuation);
        this.viewModel2 = viewModel2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        return RoomViewModel.enforceFaceCheck(this.viewModel2, this);
    }
}
