/*
 * Captures a host badge, modifier, size, selection flag, color and two flag words. On invoke it
 * calls BadgeUi.HostBadge with them and with the composer taken from the first argument. Variant
 * 0, variant 1 and the default branch all make the identical call, so the variant value has no
 * effect on the output.
 */
package app.live.ui;

import app.badge.BadgeUi;

import com.evmeto.live.data.remote.dto.HostBadgeDto;

public final class HostBadgeLambda implements F8.e_2 {
    public final HostBadgeDto badge;
    public final int changedFlags;
    public final long color;
    public final boolean selected;
    public final int defaultFlags;
    public final M0.q_2 modifier;
    public final float size;
    public final int variant;

    /**
     * Parameters follow the composable's own order, with the variant last; i is stored as
     * changedFlags and i2 as defaultFlags.
     */
    public HostBadgeLambda(HostBadgeDto hostBadgeDto, M0.q_2 modifier, float f, boolean z, long j, int i, int i2, int i3) {
        this.variant = i3;
        this.badge = hostBadgeDto;
        this.modifier = modifier;
        this.size = f;
        this.selected = z;
        this.color = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer;
        int changed;
        switch (this.variant) {
            case 0:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                // Only bit 0 of changedFlags is set before it goes through A0.d_2.e0, and
                // defaultFlags is forwarded exactly as stored.
                changed = A0.d_2.e0(this.changedFlags | 1);
                BadgeUi.HostBadge(this.badge, this.modifier, this.size, this.selected, this.color, composer, changed, this.defaultFlags);
                break;
            case 1:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                BadgeUi.HostBadge(this.badge, this.modifier, this.size, this.selected, this.color, composer, changed, this.defaultFlags);
                break;
            default:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                BadgeUi.HostBadge(this.badge, this.modifier, this.size, this.selected, this.color, composer, changed, this.defaultFlags);
                break;
        }
        return r8.B_2.a;
    }
}
