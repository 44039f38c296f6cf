/*
 * Replays one of two composables that take a Uri and two actions: kind 0 calls BadgeImage, and any
 * other kind calls PickerRow. Both derive their flags the same way, from the stored changed value
 * with bit 0 set, passed through A0.d_2.updateChangedFlags.
 */
package app.deleteaccount;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import app.dispatch.GameSelectRow;
import badge.BadgeImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UriContent implements Function2 {
    public final int kind;
    public final Uri uri;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changed;

    /**
     * Arguments follow the field order, except that kind comes last.
     */
    public UriContent(Uri uri, Function0 primaryAction, Function0 secondaryAction, int changed, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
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
                // For example, a stored changed value of 0 becomes 1 before the update call.
                BadgeImageKt.BadgeImage(uri, primaryAction, secondaryAction, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = A0.d_2.updateChangedFlags(changed | 1);
                GameSelectRow.PickerRow(uri, primaryAction, secondaryAction, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
