package app.earnings.ui;

import app.host.ui.UiUtils;
import com.evmeto.live.data.remote.dto.HostLadderDto;

/**
 * Forwards the captured ladder, selection flag and modifier to UiUtils.HostLadderCard. Bit 0 of
 * changed is set and defaults passes unchanged.
 */
public final class LadderRowLambda implements F8.e_2 {
    public final HostLadderDto ladder;
    public final boolean selected;
    public final M0.q_2 modifier;
    public final int changed;
    public final int defaults;

    public LadderRowLambda(HostLadderDto hostLadderDto, boolean z, M0.q_2 modifier, int i, int i2) {
        this.ladder = hostLadderDto;
        this.selected = z;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        UiUtils.HostLadderCard(this.ladder, this.selected, this.modifier, composer, A0.d_2.e0(this.changed | 1), this.defaults);
        return r8.B_2.a;
    }
}
