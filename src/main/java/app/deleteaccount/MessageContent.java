/*
 * Replays one of two composables that take an icon, title, item list and click action: kind 0
 * calls SettingsRow, and any other kind calls gradientChip. Both pass the stored changed value
 * with bit 0 set after A0.d_2.updateChangedFlags, and the incoming change argument is ignored.
 */
package app.deleteaccount;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import wallet.WalletScreenKt;

public final class MessageContent implements Function2 {
    public final int kind;
    public final Z0.f_2 icon;
    public final String title;
    public final List items;
    public final Function0 onClick;
    public final int changed;

    /**
     * kind comes last; every other value is forwarded in the same order to either composable.
     */
    public MessageContent(Z0.f_2 icon, String title, List items, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.title = title;
        this.items = items;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) changedArg).intValue();
                // For example, a stored 6 becomes 7 before the update call.
                int updateChangedFlags = A0.d_2.updateChangedFlags(changed | 1);
                SettingsScreenKt.SettingsRow(icon, title, items, onClick, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = A0.d_2.updateChangedFlags(changed | 1);
                WalletScreenKt.gradientChip(icon, title, items, onClick, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
