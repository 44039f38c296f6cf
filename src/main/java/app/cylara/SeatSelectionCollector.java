/*
 * A coroutine body that reads a CreateCylaRaUiState from a Compose State once and, if it holds a
 * created room id, passes that id to the captured callback. create makes a fresh instance bound to
 * the given continuation, and invoke runs that instance's body.
 */
package app.cylara;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Passes the created room id to the callback once the UI state holds one. */
public final class SeatSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onSelected;
    public final State $selectedState;

    public SeatSelectionCollector(Function1 onArgFunction, State selectedState, Continuation continuation) {
        super(2, continuation);
        this.$onSelected = onArgFunction;
        this.$selectedState = selectedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeatSelectionCollector(this.$onSelected, this.$selectedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeatSelectionCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before the state is read.
        ResultKt.throwOnFailure(obj);
        // The state is read a single time per run; if the id is still null the body returns
        // without calling the callback or waiting.
        Integer num = ((CreateCylaRaUiState) this.$selectedState.getValue()).getCreatedRoomId();
        if (num != null) {
            this.$onSelected.invoke(num);
        }
        return Unit.INSTANCE;
    }
}
