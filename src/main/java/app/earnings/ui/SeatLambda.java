package app.earnings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.host.ui.UiUtils;
import app.live.room.SeatLayout;
import com.evmeto.live.data.remote.dto.HostTierStepDto;
import com.evmeto.live.data.remote.dto.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 expects item to be a HostTierStepDto and any other variant expects a SeatDto. A
 * mismatch throws ClassCastException when invoked.
 */
public final class SeatLambda implements Function2 {
    public final int variant;
    public final Object item;
    public final long value;
    public final int changed;

    /**
     * i is changed and i2 is variant.
     */
    public SeatLambda(Object obj, long j, int i, int i2) {
        this.variant = i2;
        this.item = obj;
        this.value = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object item = this.item;
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                UiUtils.HostTierStepRow((HostTierStepDto) item, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SeatLayout.renderSeat((SeatDto) item, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
