package app.live.room;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RoomRepoContinuation extends ContinuationImpl {
    public final LiveRoomViewModel2 repo;

    public GoLiveUiState roomState;

    public Long roomId;

    public Mutex mutex;

    public Object lock;

    public int attempt;

    public Object result;

    public int flags;

    public LiveRoomViewModel2 cachedRepo;

    public RoomRepoContinuation(LiveRoomViewModel2 repo, Continuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resume value, sets the sign bit of flags while keeping other bits, then
        // re-enters updateRoomState with this object.
        this.flags |= Integer.MIN_VALUE;
        return LiveRoomViewModel2.updateRoomState(this.repo, this);
    }
}
