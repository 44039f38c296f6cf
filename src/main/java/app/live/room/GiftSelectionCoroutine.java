/*
 * Sends the gift chosen in the gift sheet once the sheet state holds one. It reads the GiftDto
 * from $giftState, finds the entry in $gifts whose id matches the state's recipientId, and passes
 * a GiftAnimation built from both to the view model's sendGift. After sending, it sets $loading to
 * false and calls clearError on the gift store view model. invoke creates a fresh instance and
 * runs the body to completion without suspending.
 */
package app.live.room;

import app.gift.sheet.GiftRecipient;
import app.gift.sheet.GiftScreenState;
import app.gift.sheet.GiftStoreViewModel;
import app.live.ui.GiftAnimation;

import com.evmeto.live.data.remote.dto.GiftDto;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class GiftSelectionCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ A0.l1_2 $giftState;
    public final /* synthetic */ MutableState $loading;
    public final /* synthetic */ List $gifts;
    public final /* synthetic */ GiftStoreViewModel $onSelected;
    public final /* synthetic */ A0.l1_2 $selectedId;
    public final /* synthetic */ LiveRoomViewModel $viewModel;

    public GiftSelectionCoroutine(A0.l1_2 giftState, List list, LiveRoomViewModel liveRoomViewModel, GiftStoreViewModel giftStoreViewModel, A0.l1_2 selectedId, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$giftState = giftState;
        this.$gifts = list;
        this.$viewModel = liveRoomViewModel;
        this.$onSelected = giftStoreViewModel;
        this.$selectedId = selectedId;
        this.$loading = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new GiftSelectionCoroutine(this.$giftState, this.$gifts, this.$viewModel, this.$onSelected, this.$selectedId, this.$loading, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        GiftSelectionCoroutine giftSelectionCoroutine = (GiftSelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        giftSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        H8.a_2.j0(obj);
        float baseDimension = LiveRoomScreenKt.baseDimension;
        // With no gift selected, nothing is sent, and $loading and the error are left as they are.
        GiftDto giftDto = ((GiftScreenState) this.$giftState.getValue()).gift;
        if (giftDto != null) {
            Iterator it = this.$gifts.iterator();
            Object recipient;
            // Linear search for the first recipient with a matching id. If recipientId is null or
            // no id matches, the loop ends with recipient set to null. For example, ids [3, 7]
            // with recipientId 7 stop on the second element.
            while (true) {
                if (!it.hasNext()) {
                    recipient = null;
                    break;
                }
                recipient = it.next();
                int id = ((GiftRecipient) recipient).id;
                // recipientId is read again from the state on each pass rather than held in a
                // local.
                Integer recipientId = ((GiftScreenState) this.$giftState.getValue()).recipientId;
                if (recipientId != null && id == recipientId.intValue()) {
                    break;
                }
            }
            GiftRecipient giftRecipient = (GiftRecipient) recipient;
            // The animation is stamped with the current wall-clock time, and the sender is
            // myUserId from the LiveRoomUiState in $selectedId. The recipient name is null when
            // the search found no match, but the raw recipientId is still passed.
            this.$viewModel.sendGift(new GiftAnimation(System.currentTimeMillis(), giftDto.getName(), giftDto.getImage(), giftDto.getAnimationUrl(), ((LiveRoomUiState) this.$selectedId.getValue()).myUserId, ((GiftScreenState) this.$giftState.getValue()).recipientId, giftRecipient != null ? giftRecipient.name : null, giftDto.getAnimationType(), 128));
            this.$loading.setValue(Boolean.FALSE);
            this.$onSelected.clearError();
        }
        return Unit.INSTANCE;
    }
}
