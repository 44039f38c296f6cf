/*
 * Copies the title from the current GiftScreenState into the $title state, then clears the gift
 * store view model's error, but only when that title is non-null. invoke builds a fresh instance
 * through create and runs the body at once. With no suspension point, the body completes before
 * invoke returns Unit.
 */
package app.live.room;

import app.gift.sheet.GiftScreenState;
import app.gift.sheet.GiftStoreViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class HostTitleCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ A0.l1_2 $state;
    public final /* synthetic */ MutableState $title;
    public final /* synthetic */ GiftStoreViewModel $viewModel;

    public HostTitleCoroutine(A0.l1_2 state, GiftStoreViewModel giftStoreViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.$viewModel = giftStoreViewModel;
        this.$title = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new HostTitleCoroutine(this.$state, this.$viewModel, this.$title, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HostTitleCoroutine hostTitleCoroutine = (HostTitleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hostTitleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.j0(obj);
        float baseDimension = LiveRoomScreenKt.baseDimension;
        // The state is read when the body runs, so it sees the latest value. A null title leaves
        // both $title and the error untouched; a title of "Weekend" sets $title to "Weekend" and
        // then calls clearError.
        String str = ((GiftScreenState) this.$state.getValue()).title;
        if (str != null) {
            this.$title.setValue(str);
            this.$viewModel.clearError();
        }
        return Unit.INSTANCE;
    }
}
