/*
 * Replays one of two composables that take a single content argument: kind 0 calls SettingsCard,
 * and any other kind calls ScreenContainer. Both pass the stored changed value with bit 0 set,
 * after A0.d_2.updateChangedFlags.
 */
package app.deleteaccount;

import androidx.compose.runtime.Composer;
import app.earnings.ui.EarningsScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final int kind;
    public final F8.f_2 content;
    public final int changed;

    /**
     * kind comes last; both composables receive the same content object.
     */
    public FlagContent(F8.f_2 content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int updateChangedFlags = A0.d_2.updateChangedFlags(changed | 1);
                SettingsScreenKt.SettingsCard(content, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = A0.d_2.updateChangedFlags(changed | 1);
                EarningsScreensKt.ScreenContainer(content, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
