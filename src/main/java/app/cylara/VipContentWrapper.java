/*
 * Replays one of six composables with a stored value, a selected flag and a changed mask.
 * scopeOrAction holds either a click action or a g0.u_2 scope, and value holds whatever the chosen
 * composable expects. Three constructors fill these fields. The kind must agree with what was
 * stored, because invoke casts both fields to fixed types and a mismatch throws
 * ClassCastException.
 */
package app.cylara;

import app.dispatch2.AppUtils;
import app.gift.sheet.GiftRecipient;
import app.live.ui3.LiveComposablesKt;
import app.ui.screens.ComposeUtils;
import com.evmeto.live.data.remote.dto.VipPlanDto;
import com.evmeto.live.data.remote.dto.VipStatusDto;

public final class VipContentWrapper implements F8.e_2 {

    // Selects which composable this instance restarts.
    public final int kind;

    /**
     * Holds an F8.a_2 action for kinds 0, 3, 4 and 5, and a g0.u_2 scope for kinds 1 and 2.
     */
    public final Object scopeOrAction;

    public final boolean selected;

    public final int changed;

    public final Object value;

    /**
     * Suits kinds 3, 4 and 5, or kind 0 when value is an F8.e_2. With kinds 1 or 2, casting the
     * action to g0.u_2 would throw.
     */
    public VipContentWrapper(Object value, boolean selected, F8.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.selected = selected;
        this.scopeOrAction = action;
        this.changed = changed;
    }

    /**
     * Suits kinds 1 and 2 only. value must be an Integer for kind 1 and a String for kind 2.
     */
    public VipContentWrapper(g0.u_2 scope, Object value, boolean selected, int changed, int kind) {
        this.kind = kind;
        this.scopeOrAction = scope;
        this.value = value;
        this.selected = selected;
        this.changed = changed;
    }

    /**
     * Always sets kind 0, so the action and content go to BadgeImageKt.ActionRow.
     */
    public VipContentWrapper(boolean selected, F8.a_2 action, F8.e_2 content, int changed) {
        this.kind = 0;
        this.selected = selected;
        this.scopeOrAction = action;
        this.value = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                app.components.BadgeImageKt.ActionRow(this.selected, (F8.a_2) this.scopeOrAction, (F8.e_2) this.value, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 1: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                LiveComposablesKt.DiceRollResult((g0.u_2) this.scopeOrAction, (Integer) this.value, this.selected, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 2: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                LiveComposablesKt.CoinFlipResult((g0.u_2) this.scopeOrAction, (String) this.value, this.selected, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 3: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                // Kinds 3 to 5 pass value first and the action third, whereas kind 0 passes
                // selected first.
                AppUtils.GiftRecipientRow((GiftRecipient) this.value, this.selected, (F8.a_2) this.scopeOrAction, composer, updatedChanged);
                return r8.B_2.a;
            }
            case 4: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                ComposeUtils.VipPlanCard((VipPlanDto) this.value, this.selected, (F8.a_2) this.scopeOrAction, composer, updatedChanged);
                return r8.B_2.a;
            }
            // Any kind above 4 or below 0 lands here and casts value to VipStatusDto.
            default: {
                int updatedChanged = A0.d_2.e0(this.changed | 1);
                ComposeUtils.VipStatusCard((VipStatusDto) this.value, this.selected, (F8.a_2) this.scopeOrAction, composer, updatedChanged);
                return r8.B_2.a;
            }
        }
    }
}
