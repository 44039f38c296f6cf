/*
 * A restart lambda for two composables that take an item and a long. Variant 0 calls
 * UiUtils.HostTierStepRow with the item as a HostTierStepDto. Any other variant calls
 * SeatLayout.renderSeat with the item as a SeatDto.
 */
package app.earnings.ui;

import app.host.ui.UiUtils;
import app.live.room.SeatLayout;
import com.evmeto.live.data.remote.dto.HostTierStepDto;
import com.evmeto.live.data.remote.dto.SeatDto;

public final class SeatLambda implements F8.e_2 {
    public final int variant;
    public final Object item;
    public final long value;
    public final int changed;

    /**
     * The item's runtime type must match the variant passed last, or the cast in invoke throws
     * ClassCastException.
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
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                UiUtils.HostTierStepRow((HostTierStepDto) item, this.value, composer, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
            default:
                SeatLayout.renderSeat((SeatDto) item, this.value, composer, A0.d_2.e0(this.changed | 1));
                return r8.B_2.a;
        }
    }
}
