/*
 * Re-invokes one of ten label composables from several screens, passing the single captured string
 * and the captured change flags. $r8$classId picks the target: ids 0 to 8 each name one
 * composable, and any other id, negative or above 8, falls to GameSelectRow.Section. Every branch
 * casts the first argument to Composer and sets bit 0 of the flags before updateChangedFlags, so a
 * stored 2 is passed as 3.
 */
package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispatch.GameSelectRow;
import app.gifts.GiftBoxScreenKt;
import app.help.SupportTicketScreenKt;
import app.media.MediaShareScreenKt;
import app.messages.MessagesScreenKt;
import app.notifications.NotificationsScreenKt;
import app.profile.EditProfileScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts a composable that takes a single text argument. */
public final class RoomContentLambda implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final String $label;

    /**
     * The string argument comes first but the selector last; i is the flag value and i2 the branch
     * selector.
     */
    public RoomContentLambda(String str, int i, int i2) {
        this.$r8$classId = i2;
        this.$label = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // The cast and the Integer unboxing run before the switch, so a wrong argument type fails
        // whichever id is set.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int e0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GameSelectRow.GameWebViewTitle(this.$label, composer, e0);
                return Unit.INSTANCE;
            case 1:
                int e02 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EditProfileScreenKt.MediaSlotRow(this.$label, composer, e02);
                return Unit.INSTANCE;
            case 2:
                int e03 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EditProfileScreenKt.TagChip(this.$label, composer, e03);
                return Unit.INSTANCE;
            case 3:
                int e04 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NotificationsScreenKt.SectionHeader(this.$label, composer, e04);
                return Unit.INSTANCE;
            case 4:
                int e05 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MediaShareScreenKt.MediaShareLabel(this.$label, composer, e05);
                return Unit.INSTANCE;
            case 5:
                int e06 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GiftBoxScreenKt.GiftBoxTitle(this.$label, composer, e06);
                return Unit.INSTANCE;
            case 6:
                int e07 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SupportTicketScreenKt.HelpItem(this.$label, composer, e07);
                return Unit.INSTANCE;
            // Ids 7 and 8 call the same MessagesScreenKt.TabButton with the same arguments, so
            // they behave identically.
            case 7:
                int e08 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MessagesScreenKt.TabButton(this.$label, composer, e08);
                return Unit.INSTANCE;
            case 8:
                int e09 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MessagesScreenKt.TabButton(this.$label, composer, e09);
                return Unit.INSTANCE;
            // An id not listed above renders GameSelectRow.Section rather than throwing.
            default:
                int e010 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GameSelectRow.Section(this.$label, composer, e010);
                return Unit.INSTANCE;
        }
    }
}
