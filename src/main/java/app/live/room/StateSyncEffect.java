/*
 * Realigns a selected item with an integer index state. When the held item's index and listState
 * differ, uiState is reset from the items list. It runs at once without suspending, on a copy from
 * create.
 */
package app.live.room;

import A0.IntState;
import A0.MutableState;
import F8.Function2;
import Q8.CoroutineScope;
import java.util.List;
import r8.Unit;
import w8.Continuation;
import x8.CoroutineSingletons;
import y8.SuspendLambda;

public final class StateSyncEffect extends SuspendLambda implements Function2 {
    public final List items;
    public final MutableState uiState;
    public final IntState listState;

    public StateSyncEffect(List items, MutableState uiState, IntState listState, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.uiState = uiState;
        this.listState = listState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState uiState = this.uiState;
        IntState listState = this.listState;
        StateSyncEffect effect = new StateSyncEffect(this.items, uiState, listState, completion);
        return effect;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StateSyncEffect effect = (StateSyncEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.throwOnFailure(result);
        MutableState mutableState = this.uiState;
        AccountApiHolder currentItem = (AccountApiHolder) mutableState.getValue();
        // Example: if uiState holds an item with index 2 and listState holds 3, uiState gets
        // s8.m_2.s0(items); if both are 3, nothing is written. The replacement's own index is not
        // checked against listState.
        if (currentItem.index != this.listState.getIntValue()) {
            mutableState.setValue((AccountApiHolder) s8.m_2.s0(this.items));
        }
        return Unit.INSTANCE;
    }
}
