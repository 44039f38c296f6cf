package app.live.room;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * One-shot effect that replaces the selected holder when its index no longer matches listState.
 */
public final class StateSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(result);
        MutableState mutableState = this.uiState;
        // A null value in uiState throws NullPointerException on the index read.
        AccountApiHolder currentItem = (AccountApiHolder) mutableState.getValue();
        // A matching index leaves uiState untouched, so repeated runs write only on a mismatch.
        if (currentItem.index != this.listState.getIntValue()) {
            // items must yield an AccountApiHolder or the cast throws.
            mutableState.setValue((AccountApiHolder) CollectionsKt.first(this.items));
        }
        return Unit.INSTANCE;
    }
}
