/*
 * Frame object for a suspended AgoraEngine.takeSnapshot call. On resumption it saves the resumed
 * value in result, sets label's sign bit, and re-enters takeSnapshot with itself as continuation.
 */
package app.beauty;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public AgoraEngine spilledEngine;
    public java.lang.Object result;
    public int label;
    public final AgoraEngine engine;

    public ViewModelContinuation(AgoraEngine agoraEngine, Continuation continuation) {
        super(continuation);
        this.engine = agoraEngine;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.engine.takeSnapshot(this);
    }
}
