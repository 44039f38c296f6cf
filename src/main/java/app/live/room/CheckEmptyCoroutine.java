/*
 * Runs a one-shot coroutine body that calls $onClear only when the Boolean in $topState is true
 * and the liveRewards list of the current LiveRoomUiState is empty. invoke builds a fresh instance
 * for the given scope and continuation through create, then runs invokeSuspend at once. The body
 * has no suspension point, so it finishes before invoke returns Unit.
 */
package app.live.room;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckEmptyCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ Function0 $onClear;
    public final /* synthetic */ MutableState $topState;
    public final /* synthetic */ A0.l1_2 $uiState;

    public CheckEmptyCoroutine(Function0 function0, MutableState mutableState, A0.l1_2 uiState, Continuation continuation) {
        super(2, continuation);
        this.$onClear = function0;
        this.$topState = mutableState;
        this.$uiState = uiState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckEmptyCoroutine(this.$onClear, this.$topState, this.$uiState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CheckEmptyCoroutine checkEmptyCoroutine = (CheckEmptyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        checkEmptyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.j0(obj);
        float baseDimension = LiveRoomScreenKt.baseDimension;
        // Both states are read when the body runs, not at construction, so the check sees their
        // latest values. $topState must hold a Boolean and $uiState a LiveRoomUiState, or the
        // casts throw.
        if (((Boolean) this.$topState.getValue()).booleanValue() && ((LiveRoomUiState) this.$uiState.getValue()).liveRewards.isEmpty()) {
            this.$onClear.invoke();
        }
        return Unit.INSTANCE;
    }
}
