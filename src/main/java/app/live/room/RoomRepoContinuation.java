/*
 * Each resume saves the result and sets the sign bit of flags, so flags becomes negative whatever
 * it held before. It then calls LiveRoomViewModel2.updateRoomState with repo and this object, and
 * returns that call's result unchanged.
 */
package app.live.room;

public final class RoomRepoContinuation extends y8.c_2 {
    public final LiveRoomViewModel2 repo;

    public GoLiveUiState roomState;

    public Long roomId;

    public T8.B_2 mutex;

    public Object lock;

    public int attempt;

    public Object result;

    public int flags;

    public LiveRoomViewModel2 cachedRepo;

    public RoomRepoContinuation(LiveRoomViewModel2 repo, w8.d_2 continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return LiveRoomViewModel2.updateRoomState(this.repo, this);
    }
}
