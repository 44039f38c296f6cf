/*
 * Saved state for a PreferenceMapper.emit call that suspended. Resuming keeps the delivered value
 * in result and re-enters owner.emit with null for the value and this object for the state.
 */
package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PreferenceMapper owner;

    public ValueEmitContinuation(PreferenceMapper preferenceMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspended method's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
