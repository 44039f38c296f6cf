/*
 * Hands an open conversation from the room UI state to a callback, then writes a copied state back
 * into the view model. create builds a fresh instance from the captured state holder, callback and
 * view model. invoke runs that instance's invokeSuspend at once with Unit. invokeSuspend finishes
 * its work without suspending. The state is read from stateHolder but written to viewModel.state,
 * so the two holders need not be the same object.
 */
package app.live.room;

import A0.State;
import F8.Function2;
import Q8.CoroutineScope;
import T8.MutableStateFlow;
import r8.Pair;
import r8.Unit;
import w8.Continuation;
import x8.CoroutineSingletons;
import y8.SuspendLambda;

public final class CollectStateEffect extends SuspendLambda implements Function2 {
    public final State stateHolder;
    public final Function2 onEvent;
    public final RoomViewModel viewModel;

    public CollectStateEffect(State stateHolder, Function2 onEvent, RoomViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.onEvent = onEvent;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Function2 onEvent = this.onEvent;
        RoomViewModel viewModel = this.viewModel;
        CollectStateEffect effect = new CollectStateEffect(this.stateHolder, onEvent, viewModel, completion);
        return effect;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CollectStateEffect effect = (CollectStateEffect) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.throwOnFailure(result);

        float initialValue = LoginContinuation.initialValue;
        Pair openConv = ((LiveRoomUiState) stateHolder.getValue()).openConversation;
        // A null openConversation makes the effect a no-op: neither the callback nor the state
        // flow is touched.
        if (openConv != null) {
            int id = ((Number) openConv.first).intValue();
            String title = (String) openConv.second;

            Object idObj = Integer.valueOf(id);
            // The callback runs before the state is rewritten. It gets the id boxed as an Integer
            // and the title cast to String; a second element that is not a String fails with
            // ClassCastException at that cast.
            onEvent.invoke(idObj, title);

            MutableStateFlow stateFlow = viewModel.state;
            // Retry until the copied state is stored atomically
            while (true) {
                Object oldValue = stateFlow.getValue();
                Object newUiValue = LiveRoomUiState.copy((LiveRoomUiState) oldValue, null, false, null, false, null, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, false, false, false, null, null, null, null, null, null, null, null, -67108865, 3);

                // compareAndSet succeeds only if the flow still holds oldValue. If another writer
                // changed it after the read, the copy is rebuilt from the newer value, so that
                // writer's change is kept rather than overwritten.
                if (stateFlow.compareAndSet(oldValue, newUiValue)) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
