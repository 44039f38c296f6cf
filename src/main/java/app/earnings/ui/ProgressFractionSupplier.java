/*
 * Supplies the ladder's progress as a fraction from 0 to 1 by dividing getProgressPct by 100 and
 * clamping the result. Every variant runs the same computation, so the id passed in does not
 * affect the result.
 */
package app.earnings.ui;

import app.host.ui.UiUtils;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import com.evmeto.live.data.remote.dto.HostLadderDto;

public final class ProgressFractionSupplier implements Function0 {
    public final int variant;
    public final HostLadderDto ladder;

    public ProgressFractionSupplier(HostLadderDto ladder, int id) {
        this.variant = id;
        this.ladder = ladder;
    }

    @Override
    public final Object invoke() {
        Object result;
        float pctRaw;
        float fraction;
        switch (this.variant) {
            case 0:
                pctRaw = this.ladder.getProgressPct();
                fraction = pctRaw / 100.0F;
                // Example: 45 becomes 0.45, 130 clamps to 1.0 and -5 clamps to 0.0. The float is
                // returned boxed as an Object.
                result = RangesKt.coerceIn(fraction, 0.0F, 1.0F);
                break;
            case 1:
                pctRaw = this.ladder.getProgressPct();
                fraction = pctRaw / 100.0F;
                result = RangesKt.coerceIn(fraction, 0.0F, 1.0F);
                break;
            default:
                pctRaw = this.ladder.getProgressPct();
                fraction = pctRaw / 100.0F;
                result = RangesKt.coerceIn(fraction, 0.0F, 1.0F);
        }
        return result;
    }
}
