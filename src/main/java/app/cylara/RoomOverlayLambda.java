package app.cylara;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.dispatch.GameSelectRow;
import app.support.SupportTicketViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts GameSelectRow.IconLabel (selector 0) or GameSelectRow.SupportActionRow (any other). The
 * fields $image and $contentDesc hold different types in each branch.
 */
public final class RoomOverlayLambda implements Function2 {
    public final int $r8$classId;
    public final Object $contentDesc;
    public final int $default;
    public final int $defaultImage;
    public final Object $image;
    public final int $nameResId;

    /**
     * The selector comes last in the arguments but is stored first. Argument order does not follow
     * field order.
     */
    public RoomOverlayLambda(int i, Object obj, Object obj2, int i2, int i3, int i4) {
        this.$r8$classId = i4;
        this.$default = i;
        this.$image = obj;
        this.$contentDesc = obj2;
        this.$nameResId = i2;
        this.$defaultImage = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int i2 = this.$defaultImage;
                // Here $image must be a String and $contentDesc a Modifier. $nameResId carries the
                // changed flags and $defaultImage the default mask.
                GameSelectRow.IconLabel(this.$default, (String) this.$image, (Modifier) this.$contentDesc, composer, RecomposeScopeImplKt.updateChangedFlags(this.$nameResId | 1), i2);
                return Unit.INSTANCE;
            default:
                // Here $image must be a Function0 and $contentDesc a SupportTicketViewModel. Any
                // other types fail the cast.
                GameSelectRow.SupportActionRow(this.$default, (Function0) this.$image, (SupportTicketViewModel) this.$contentDesc, composer, RecomposeScopeImplKt.updateChangedFlags(this.$nameResId | 1), this.$defaultImage);
                return Unit.INSTANCE;
        }
    }
}
