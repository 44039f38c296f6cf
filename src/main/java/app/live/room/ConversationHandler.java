/*
 * Defers one of four composable calls until a composer is supplied. invoke takes a composer and an
 * Integer, drops the Integer's value, and forwards the stored arguments plus $$changed with bit 0
 * set to the function that $kind chooses. The Object fields are shared slots whose meaning depends
 * on the kind, so each constructor fills them in the order the matching branch reads them back.
 * Kind 0 and the fallback kind share the first constructor, while kinds 1 and 2 have their own.
 */
package app.live.room;

import app.messages.BadgeImageKt;

import com.evmeto.live.data.remote.dto.ConversationDto;
import com.evmeto.live.data.remote.dto.SimpleUserDto;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import wallet.PaymentScreensKt;

public final class ConversationHandler implements Function2 {
    public final /* synthetic */ int $kind;
    public final /* synthetic */ Object subject;
    public final /* synthetic */ Object detail;
    public final /* synthetic */ Object extra;
    public final /* synthetic */ Object selection;
    public final /* synthetic */ Function callback;
    public final /* synthetic */ int $$changed;

    /**
     * Used for kind 0 (participantsSheet) and every other kind (UpiPaymentSection). The second
     * argument goes to selection and the Number goes to detail, which matches the casts in invoke.
     */
    public /* synthetic */ ConversationHandler(Object obj, Object obj2, Number number, Function0 function0, Function function, int i, int i2) {
        this.$kind = i2;
        this.subject = obj;
        this.selection = obj2;
        this.detail = number;
        this.callback = function0;
        this.extra = function;
        this.$$changed = i;
    }

    /**
     * Kind 1 constructor for conversationRow: detail holds the user, extra the String, and
     * selection the Integer.
     */
    public /* synthetic */ ConversationHandler(ConversationDto conversationDto, SimpleUserDto simpleUserDto, String str, Integer num, Function0 function0, int i) {
        this.$kind = 1;
        this.subject = conversationDto;
        this.detail = simpleUserDto;
        this.extra = str;
        this.selection = num;
        this.callback = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                A0.v_2 composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                // $$changed | 1 sets the lowest bit before it is passed on; for example, 6 becomes
                // 7 and 7 stays 7.
                LiveRoomScreenKt.participantsSheet((List) this.subject, (Integer) this.selection, (Integer) this.detail, (Function0) this.callback, (Function1) this.extra, composer, A0.d_2.e0(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                A0.v_2 composer2 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                BadgeImageKt.conversationRow((ConversationDto) this.subject, (SimpleUserDto) this.detail, (String) this.extra, (Integer) this.selection, (Function0) this.callback, composer2, A0.d_2.e0(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                A0.v_2 composer3 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                BadgeImageKt.selectionList((List) this.subject, (Function1) this.extra, (Function1) this.detail, (Integer) this.selection, (Function1) this.callback, composer3, A0.d_2.e0(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                A0.v_2 composer4 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                PaymentScreensKt.UpiPaymentSection((String) this.subject, (String) this.selection, (Double) this.detail, (Function0) this.callback, (Function0) this.extra, composer4, A0.d_2.e0(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2 constructor for selectionList. extra and detail both hold a Function1, and the branch
     * reads them back in that order.
     */
    public /* synthetic */ ConversationHandler(List list, Function1 function1, Function1 function12, Integer num, Function1 function13, int i) {
        this.$kind = 2;
        this.subject = list;
        this.extra = function1;
        this.detail = function12;
        this.selection = num;
        this.callback = function13;
        this.$$changed = i;
    }
}
