package app.earnings.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.live.room.SeatLayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What content and detail hold depends on variant: 0 is a List and a Function1, 1 is an ImageVector
 * and a String, any other is a BoxScope and a String.
 */
public final class ItemListLambda implements Function2 {
    public final int variant;
    public final Object content;
    public final Object detail;
    public final long value;
    public final int changed;

    /**
     * This constructor always gives variant 0 and stores onSelect in detail.
     */
    public ItemListLambda(List list, long j, Function1 onSelect, int i) {
        this.variant = 0;
        this.content = list;
        this.value = j;
        this.detail = onSelect;
        this.changed = i;
    }

    /**
     * Types are not checked here. A mismatch with variant, such as variant 0 with a String detail,
     * throws ClassCastException only when invoke runs.
     */
    public ItemListLambda(Object obj, String str, long j, int i, int i2) {
        this.variant = i2;
        this.content = obj;
        this.detail = str;
        this.value = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                List list = (List) this.content;
                long j = this.value;
                Function1 onSelect = (Function1) this.detail;
                EarningsScreensKt.PresetAmountRow(list, j, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ImageVector fontFamily = (ImageVector) this.content;
                String str = (String) this.detail;
                long j2 = this.value;
                SeatLayout.renderSeatStatus(fontFamily, str, j2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                BoxScope flash = (BoxScope) this.content;
                String str2 = (String) this.detail;
                long j3 = this.value;
                SeatLayout.showRiseFlash(flash, str2, j3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
