package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for SessionRepository.restore across suspensions. Besides label and result it
 * has a source slot, and resuming re-enters restore.
 */
public final class RefreshUserIdContinuation extends ContinuationImpl {

    public SessionRepository source;
    public Object result;
    public int label;
    public final SessionRepository owner;

    public RefreshUserIdContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspended method's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.restore(this);
    }
}
