/*
 * Continuation frame for DividerColor.fetchResult. It keeps the label and the latest result
 * between resumes and, on resume, calls fetchResult again with itself.
 */
package app.auth;

import app.ui.theme.DividerColor;
import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import r8.n_2;

public final class StepContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public StepContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        Serializable serializable = DividerColor.fetchResult(null, this);
        // COROUTINE_SUSPENDED is passed straight back up; any other value is wrapped in a new n_2
        // before it is returned.
        if (serializable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return serializable;
        }
        return new n_2(serializable);
    }
}
