package app.cylara;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispatch2.AppUtils;
import app.gift.sheet.GiftRecipient;
import app.live.ui3.LiveComposablesKt;
import app.ui.screens.ComposeUtils;
import com.evmeto.live.data.remote.dto.VipPlanDto;
import com.evmeto.live.data.remote.dto.VipStatusDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by six composables. The kind decides both the target and how scopeOrAction
 * and value are cast.
 */
public final class VipContentWrapper implements Function2 {

    // Selects which composable this instance restarts.
    public final int kind;

    public final Object scopeOrAction;

    public final boolean selected;

    public final int changed;

    public final Object value;

    /**
     * scopeOrAction holds an action here, so the kind must be one whose branch casts it to
     * Function0: 0, 3, 4 or 5.
     */
    public VipContentWrapper(Object value, boolean selected, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.selected = selected;
        this.scopeOrAction = action;
        this.changed = changed;
    }

    /**
     * scopeOrAction holds a scope here, matching kinds 1 and 2. Those kinds also expect value to
     * be an Integer and a String respectively.
     */
    public VipContentWrapper(BoxScope scope, Object value, boolean selected, int changed, int kind) {
        this.kind = kind;
        this.scopeOrAction = scope;
        this.value = value;
        this.selected = selected;
        this.changed = changed;
    }

    /**
     * Always kind 0. value holds the row's content lambda.
     */
    public VipContentWrapper(boolean selected, Function0 action, Function2 content, int changed) {
        this.kind = 0;
        this.selected = selected;
        this.scopeOrAction = action;
        this.value = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // A kind that disagrees with the stored types fails with ClassCastException at the cast,
        // not at construction.
        switch (kind) {
            case 0: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.components.BadgeImageKt.ActionRow(this.selected, (Function0) this.scopeOrAction, (Function2) this.value, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LiveComposablesKt.DiceRollResult((BoxScope) this.scopeOrAction, (Integer) this.value, this.selected, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LiveComposablesKt.CoinFlipResult((BoxScope) this.scopeOrAction, (String) this.value, this.selected, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // value comes before selected and the action here, unlike ActionRow in case 0.
                AppUtils.GiftRecipientRow((GiftRecipient) this.value, this.selected, (Function0) this.scopeOrAction, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 4: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtils.VipPlanCard((VipPlanDto) this.value, this.selected, (Function0) this.scopeOrAction, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 4 draws the VIP status card.
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeUtils.VipStatusCard((VipStatusDto) this.value, this.selected, (Function0) this.scopeOrAction, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
