package app.earnings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.badge.BadgeUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import wallet.WalletScreenKt;

/**
 * Variant selects the target: 0 ActionCard, 1 LabeledRow, 2 BadgeButton, anything else
 * WalletScreenKt.actionButton. All of them receive the same font, label and click handler.
 */
public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final ImageVector fontFamily;
    public final String label;
    public final Function0 onClick;
    public final int changed;

    /**
     * i is changed and i2 is variant, the reverse of the field order.
     */
    public ScreenContentLambda(ImageVector fontFamily, String str, Function0 onClick, int i, int i2) {
        this.variant = i2;
        this.fontFamily = fontFamily;
        this.label = str;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The casts happen before the switch, so a wrong argument type throws in every variant.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ImageVector fontFamily = this.fontFamily;
                String str = this.label;
                Function0 onClick = this.onClick;
                EarningsScreensKt.ActionCard(fontFamily, str, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ImageVector fontFamily2 = this.fontFamily;
                String str2 = this.label;
                Function0 onClick2 = this.onClick;
                BadgeUi.LabeledRow(fontFamily2, str2, onClick2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ImageVector fontFamily3 = this.fontFamily;
                String str3 = this.label;
                Function0 onClick3 = this.onClick;
                BadgeUi.BadgeButton(fontFamily3, str3, onClick3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ImageVector fontFamily4 = this.fontFamily;
                String str4 = this.label;
                Function0 onClick4 = this.onClick;
                WalletScreenKt.actionButton(fontFamily4, str4, onClick4, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
