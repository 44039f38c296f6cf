/*
 * Wraps a composable that takes a title and a click callback into a Function2 that receives a
 * Composer and an int. Kind 0 draws a navigation button, kind 1 a stepper button and any other
 * kind a section header.
 */
package app.game;

import A0.d_2;
import androidx.compose.runtime.Composer;
import app.dispatch.GameSelectRow;
import app.gift.sheet.GiftSheetKt;
import app.home.DiscoverLiveKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationContent implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 onClick;
    public final int flags;

    /**
     * The first int is the flags and the second is the kind, so the argument order is the reverse
     * of the field order.
     */
    public NavigationContent(int i, int i2, Function0 onClick, String str) {
        this.kind = i2;
        this.title = str;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The low bit is forced on in the flags passed to d_2.e0, and the int argument is
                // unboxed and ignored.
                GameSelectRow.NavigationButton(this.title, this.onClick, (Composer) obj, d_2.e0(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                GiftSheetKt.stepperButton(this.title, this.onClick, (Composer) obj, d_2.e0(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                DiscoverLiveKt.SectionHeader(this.title, this.onClick, (Composer) obj, d_2.e0(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
