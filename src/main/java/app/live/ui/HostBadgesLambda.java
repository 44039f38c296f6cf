/*
 * Works like the single-badge lambda, but calls BadgeUi.HostBadgesRow with a HostBadgesDto, the
 * modifier, size, selection flag, color and flag words. Both branches make the same call, so any
 * variant value renders the same row.
 */
package app.live.ui;

import app.badge.BadgeUi;

import com.evmeto.live.data.remote.dto.HostBadgesDto;

public final class HostBadgesLambda implements F8.e_2 {
    public final HostBadgesDto badges;
    public final int changedFlags;
    public final long color;
    public final boolean selected;
    public final int defaultFlags;
    public final M0.q_2 modifier;
    public final float size;
    public final int variant;

    /**
     * The trailing int is the variant. It is stored, but because the branches are identical it
     * only chooses which copy of the call runs.
     */
    public HostBadgesLambda(HostBadgesDto hostBadgesDto, M0.q_2 modifier, float f, boolean z, long j, int i, int i2, int i3) {
        this.variant = i3;
        this.badges = hostBadgesDto;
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
                // The composer comes from the first invoke argument; the second is unboxed to an
                // Integer and its value is unused.
                changed = A0.d_2.e0(this.changedFlags | 1);
                BadgeUi.HostBadgesRow(this.badges, this.modifier, this.size, this.selected, this.color, composer, changed, this.defaultFlags);
                break;
            default:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                BadgeUi.HostBadgesRow(this.badges, this.modifier, this.size, this.selected, this.color, composer, changed, this.defaultFlags);
                break;
        }
        return r8.B_2.a;
    }
}
