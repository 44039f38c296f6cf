/*
 * Frame object for a suspended RoomSyncPoller.poll call. On resumption it saves the resumed value
 * in result, sets label's sign bit, and re-enters poll with false and itself as continuation.
 */
package app.beauty;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public RoomSyncPoller spilledPoller;
    public java.lang.Object result;
    public final RoomSyncPoller poller;
    public int label;

    public RepositoryContinuation(RoomSyncPoller repository, Continuation continuation) {
        super(continuation);
        this.poller = repository;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RoomSyncPoller.poll(this.poller, false, this);
    }
}
