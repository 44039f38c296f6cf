/*
 * Carries a suspended BeautySource.emit call. On resume it saves the delivered value in result and
 * re-enters owner.emit with null as the value and this continuation as the state.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final BeautySource owner;

    public ResumingContinuation(BeautySource beautySource, Continuation continuation) {
        super(continuation);
        this.owner = beautySource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspended method's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
