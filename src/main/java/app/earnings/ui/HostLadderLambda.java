/*
 * A restart lambda shared by two composables that take the same argument list. Variant 0 calls
 * EarningsScreensKt.LadderStep again, and any other variant calls BadgeUi.TierStepCard. Both get
 * the captured title, ladder, amount, modifier, click callback and defaults mask, plus changed
 * with bit 1 set, passed through A0.d_2.e0.
 */
package app.earnings.ui;

import app.badge.BadgeUi;
import com.evmeto.live.data.remote.dto.HostLadderDto;

public final class HostLadderLambda implements F8.e_2 {
    public final int variant;
    public final String title;
    public final HostLadderDto ladder;
    public final long amount;
    public final M0.q_2 modifier;
    public final F8.a_2 onClick;
    public final int changed;
    public final int defaults;

    public HostLadderLambda(String str, HostLadderDto hostLadderDto, long j, M0.q_2 modifier, F8.a_2 onClick, int i, int i2, int i3) {
        // The constructor's order differs from the field order: the variant comes last as i3, i
        // becomes changed and i2 becomes defaults.
        this.variant = i3;
        this.title = str;
        this.ladder = hostLadderDto;
        this.amount = j;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0, including negative values, falls through to TierStepCard.
        switch (this.variant) {
            case 0:
                A0.v_2 composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                String str = this.title;
                HostLadderDto hostLadderDto = this.ladder;
                long j = this.amount;
                M0.q_2 modifier = this.modifier;
                F8.a_2 onClick = this.onClick;
                int i = this.changed;
                // Only changed is altered before the call. The defaults mask goes through as
                // captured, so the restart keeps the original defaulted-parameter mask.
                EarningsScreensKt.LadderStep(str, hostLadderDto, j, modifier, onClick, composer, A0.d_2.e0(i | 1), this.defaults);
                return r8.B_2.a;
            default:
                A0.v_2 composer2 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                String str2 = this.title;
                HostLadderDto hostLadderDto2 = this.ladder;
                long j2 = this.amount;
                M0.q_2 modifier2 = this.modifier;
                F8.a_2 onClick2 = this.onClick;
                int i2 = this.changed;
                BadgeUi.TierStepCard(str2, hostLadderDto2, j2, modifier2, onClick2, composer2, A0.d_2.e0(i2 | 1), this.defaults);
                return r8.B_2.a;
        }
    }
}
