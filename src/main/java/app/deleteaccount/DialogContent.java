/*
 * Holds the arguments of one of three composables and replays them on recomposition. The
 * constructor used fixes kind, and invoke picks the composable by it. value and extra are stored
 * as Object and cast back in invoke to the types that constructor took, so kind and the field
 * types always agree.
 */
package app.deleteaccount;

import androidx.compose.runtime.Composer;
import app.dispatch.GameSelectRow;
import app.live.ui3.LiveComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    /**
     * 0 for ConfirmDialog, 1 for GameResultContent, 2 for TabButton; only the constructors set it.
     */
    public final int kind;
    public final String title;
    public final Function0 onClick;
    public final boolean enabled;
    /**
     * Holds a String for kinds 0 and 2 and an f9.x_2 for kind 1.
     */
    public final Object value;
    /**
     * Holds a String for kind 0 and an M0.q_2 for kinds 1 and 2.
     */
    public final Object extra;
    public final int changed;
    public final int defaultFlags;

    /**
     * Kind 0 variant: both strings become ConfirmDialog's last text arguments.
     */
    public DialogContent(String title, Function0 onClick, boolean enabled, String value, String extra, int changed,
            int defaultFlags) {
        this.kind = 0;
        this.title = title;
        this.onClick = onClick;
        this.enabled = enabled;
        this.value = value;
        this.extra = extra;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 variant; here onClick comes after enabled, matching GameResultContent's argument
     * order.
     */
    public DialogContent(String title, f9.x_2 value, boolean enabled, Function0 onClick, M0.q_2 extra, int changed,
            int defaultFlags) {
        this.kind = 1;
        this.title = title;
        this.value = value;
        this.enabled = enabled;
        this.onClick = onClick;
        this.extra = extra;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 variant; extra comes before onClick, matching TabButton's argument order.
     */
    public DialogContent(String title, String value, boolean enabled, M0.q_2 extra, Function0 onClick, int changed,
            int defaultFlags) {
        this.kind = 2;
        this.title = title;
        this.value = value;
        this.enabled = enabled;
        this.extra = extra;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) changedArg).intValue();
                // Each branch follows the same pattern: the stored changed value with bit 0 set
                // goes through A0.d_2.updateChangedFlags, and the result is passed along with
                // defaultFlags.
                int updateChangedFlags = A0.d_2.updateChangedFlags(changed | 1);
                GameSelectRow.ConfirmDialog(title, onClick, enabled, (String) value, (String) extra, composer2,
                        updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = A0.d_2.updateChangedFlags(changed | 1);
                LiveComposablesKt.GameResultContent(title, (f9.x_2) value, enabled, onClick, (M0.q_2) extra,
                        composer2, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Reached only for kind 2, since the constructors set no other value.
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = A0.d_2.updateChangedFlags(changed | 1);
                LiveComposablesKt.TabButton(title, (String) value, enabled, (M0.q_2) extra, onClick, composer2,
                        updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
