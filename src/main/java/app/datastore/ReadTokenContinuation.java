/*
 * Remembers where SessionRepository.readToken paused. Resuming puts the delivered value in result
 * and calls readToken again with this object, which reads label to pick the next step.
 */
package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadTokenContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SessionRepository owner;

    public ReadTokenContinuation(SessionRepository sessionRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspended method's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readToken(this);
    }
}
