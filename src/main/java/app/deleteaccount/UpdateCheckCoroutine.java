/*
 * Coroutine body that tests a Compose Boolean state and calls a stored action when the state is
 * true. create makes a copy bound to the same action and state, and invoke runs that copy
 * immediately; the body never suspends.
 */
package app.deleteaccount;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.Brush;
import kotlin.ResultKt;

// Runs the action once when the condition state is true.
public final class UpdateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;
    public final State condition;

    public UpdateCheckCoroutine(Function0 action, State condition, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.condition = condition;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every copy shares the action and state, so all copies read the same condition.
        return new UpdateCheckCoroutine(this.action, this.condition, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateCheckCoroutine updateCheckCoroutine = (UpdateCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Unit is returned directly because the body completes in a single call.
        updateCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Brush gradientBrush = SettingsScreenKt.gradientBrush;
        // The state is read once per run: if it turns true later, nothing happens until the
        // coroutine is launched again. A null or non-Boolean value throws at the unboxing cast.
        if ((Boolean) this.condition.getValue()) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
