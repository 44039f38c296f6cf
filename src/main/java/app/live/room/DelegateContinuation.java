/*
 * Holds the resume state for a suspended PreferenceMapper.emit call. When resumed, it stores the
 * result, sets the sign bit of label, and re-enters emit with a null value and itself.
 */
package app.live.room;

import app.datastore.PreferenceMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final /* synthetic */ PreferenceMapper this$0;

    public DelegateContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = preferenceMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
