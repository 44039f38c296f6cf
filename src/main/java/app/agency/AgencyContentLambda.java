/*
 * Kind 0 redraws AppUtils.SubAgencyApplicationCard, kind 1 redraws
 * ChatComposables.renderMessageInput, and every other kind redraws BadgeImageKt.UserItem. Because
 * subject and extra are untyped and cast per branch, the constructor arguments must match the
 * kind. The five-argument constructor fixes kind 0 and takes the application and the second action
 * with their real types.
 */
package app.agency;

import com.evmeto.live.data.remote.dto.SimpleUserDto;
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto;
import A0.d_2;
import A0.v_2;
import app.badge.BadgeImageKt;
import app.chat.ChatComposables;
import app.dispatch2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that recomposes one of several agency-related composables with its captured arguments. */
public final class AgencyContentLambda implements Function2 {
    public final int kind;
    public final Function0 onAction;
    /**
     * Cast to SubAgencyApplicationDto, String or SimpleUserDto depending on kind.
     */
    public final Object subject;
    /**
     * Cast to Function0 for kind 0, Function1 for kind 1 and String otherwise; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object extra;
    public final int changed;
    public final boolean flag;

    public AgencyContentLambda(Object subject, Object extra, boolean flag, Function0 onAction, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.flag = flag;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                v_2 composer = (v_2) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 sets the lowest bit before d_2.e0, so for example 2 becomes 3.
                int flags = d_2.e0(this.changed | 1);
                AppUtils.SubAgencyApplicationCard((SubAgencyApplicationDto) this.subject, this.flag, this.onAction, (Function0) this.extra, composer, flags);
                return Unit.INSTANCE;
            case 1:
                v_2 composer2 = (v_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = d_2.e0(this.changed | 1);
                ChatComposables.renderMessageInput((String) this.subject, (Function1) this.extra, this.flag, this.onAction, composer2, flags2);
                return Unit.INSTANCE;
            // Kinds 2 and above, and negative kinds, all reach UserItem.
            default:
                v_2 composer3 = (v_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags3 = d_2.e0(this.changed | 1);
                BadgeImageKt.UserItem((SimpleUserDto) this.subject, (String) this.extra, this.flag, this.onAction, composer3, flags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the six-argument constructor called with kind 0, storing
     * secondAction in extra.
     */
    public AgencyContentLambda(SubAgencyApplicationDto application, boolean flag, Function0 onAction, Function0 secondAction, int changed) {
        this.kind = 0;
        this.subject = application;
        this.flag = flag;
        this.onAction = onAction;
        this.extra = secondAction;
        this.changed = changed;
    }
}
