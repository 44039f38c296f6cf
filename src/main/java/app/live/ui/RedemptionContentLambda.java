/*
 * Stores the inputs for one of three composables and calls it with the composer on invoke. Variant
 * 0 calls GameSelectRow.RedemptionCard, variant 1 calls SeatUi.drawSeatLabel, and any other
 * variant calls EarningsScreensKt.WithdrawScreen. The content and extra fields are Object so they
 * can hold either a Z0.f_2 and a String (variants 0 and 1) or a RedemptionInfoDto and a second
 * action (variant 2).
 */
package app.live.ui;

import app.dispatch.GameSelectRow;
import app.earnings.ui.EarningsScreensKt;
import app.live.room.SeatUi;

import com.evmeto.live.data.remote.dto.RedemptionInfoDto;

public final class RedemptionContentLambda implements F8.e_2 {
    public final Object content;
    public final long value;
    public final F8.a_2 action;
    public final Object extra;
    public final int changedFlags;
    public final int variant;

    /**
     * Always sets variant 2, matching the WithdrawScreen branch, which casts content to
     * RedemptionInfoDto and extra to F8.a_2.
     */
    public RedemptionContentLambda(long j, RedemptionInfoDto redemptionInfoDto, F8.a_2 action, F8.a_2 action2, int i) {
        this.variant = 2;
        this.value = j;
        this.content = redemptionInfoDto;
        this.action = action;
        this.extra = action2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer;
        int changed;
        switch (this.variant) {
            case 0:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                GameSelectRow.RedemptionCard((Z0.f_2) this.content, (String) this.extra, this.value, this.action, composer, changed);
                break;
            case 1:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                SeatUi.drawSeatLabel((Z0.f_2) this.content, (String) this.extra, this.value, this.action, composer, changed);
                break;
            default:
                composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                changed = A0.d_2.e0(this.changedFlags | 1);
                EarningsScreensKt.WithdrawScreen(this.value, (RedemptionInfoDto) this.content, this.action, (F8.a_2) this.extra, composer, changed);
                break;
        }
        return r8.B_2.a;
    }

    /**
     * The variant comes from the caller. Only 0 and 1 fit these field types, because any other
     * value reaches the default branch and its RedemptionInfoDto cast.
     */
    public RedemptionContentLambda(Z0.f_2 content, String str, long j, F8.a_2 action, int i, int i2) {
        this.variant = i2;
        this.content = content;
        this.extra = str;
        this.value = j;
        this.action = action;
        this.changedFlags = i;
    }
}
