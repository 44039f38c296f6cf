/*
 * Dispatches on a stored index to one of sixteen single-item composables, each taking the captured
 * item, the composer and a derived flag word. The item is held as an Object and cast to the type
 * the chosen branch expects, from GiftAnimation through TransactionDto, so the index and the item
 * type must be chosen together at construction. Every branch follows the same steps: cast the
 * composer, unbox and drop the second argument, set bit 0 of changedFlags, make the call, and
 * return r8.B_2.a.
 */
package app.live.ui;

import app.live.room.RoomChatLine;

import com.evmeto.live.data.remote.dto.AgencyEarningsDto;
import com.evmeto.live.data.remote.dto.CoinSaleRow;
import com.evmeto.live.data.remote.dto.DepositDto;
import com.evmeto.live.data.remote.dto.GiftDto;
import com.evmeto.live.data.remote.dto.HostDashboardDto;
import com.evmeto.live.data.remote.dto.HostRewardDto;
import com.evmeto.live.data.remote.dto.HostRewardsStatusDto;
import com.evmeto.live.data.remote.dto.HostTaskLevelDetailDto;
import com.evmeto.live.data.remote.dto.HostTaskLevelDto;
import com.evmeto.live.data.remote.dto.PkEventDto;
import com.evmeto.live.data.remote.dto.RedemptionQuoteDto;
import com.evmeto.live.data.remote.dto.SupportMessageDto;
import com.evmeto.live.data.remote.dto.TransactionDto;
import com.evmeto.live.data.remote.dto.VipHistoryDto;

import android.support.v4.media.session.b_2;
import app.deposit.LiveUiHelpers;
import app.dispatch.GameSelectRow;
import app.earnings.ui.EarningsScreensKt;
import app.live.room.LiveRoomScreenKt;
import app.liveutil.LiveUiUtilKt;
import app.pkevent.DividerColor;
import app.ui.screens.ComposeUtils;
import wallet.WalletScreenKt;

public final class ScreenContentLambda implements F8.e_2 {
    /**
     * Values 0 to 14 select a specific branch. Anything else, including negatives and 15 upward,
     * renders a TransactionDto row.
     */
    public final int switching_field;
    public final Object item;
    public final int changedFlags;

    /**
     * The argument order is item, flags, index: i becomes changedFlags and i2 becomes
     * switching_field.
     */
    public ScreenContentLambda(Object obj, int i, int i2) {
        this.switching_field = i2;
        this.item = obj;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                // Casts happen inside each case, after the index is matched. A null item passes
                // any cast and reaches the composable as null.
                A0.v_2 composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                // The OR with 1 only sets bit 0 and leaves the rest of changedFlags intact; for
                // example, a stored 6 becomes 7 before it goes to A0.d_2.e0.
                int changed = A0.d_2.e0(this.changedFlags | 1);
                GiftOverlays.showBannerContent((GiftAnimation) this.item, composer, changed);
                return r8.B_2.a;
            case 1:
                A0.v_2 composer2 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = A0.d_2.e0(this.changedFlags | 1);
                // Indexes 1 and 3 pass the item, as an AgencyEarningsDto and a GiftDto
                // respectively, to the static methods i and C of b_2.
                b_2.i((AgencyEarningsDto) this.item, composer2, changed2);
                return r8.B_2.a;
            case 2:
                A0.v_2 composer3 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed3 = A0.d_2.e0(this.changedFlags | 1);
                LiveUiUtilKt.CoinSaleRowItem((CoinSaleRow) this.item, composer3, changed3);
                return r8.B_2.a;
            case 3:
                A0.v_2 composer4 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed4 = A0.d_2.e0(this.changedFlags | 1);
                b_2.C((GiftDto) this.item, composer4, changed4);
                return r8.B_2.a;
            case 4:
                A0.v_2 composer5 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed5 = A0.d_2.e0(this.changedFlags | 1);
                // Indexes 4 through 7, and index 12, all go to GameSelectRow, covering host
                // reward, reward status, task-level detail, task level and support message items.
                GameSelectRow.HostRewardCard((HostRewardDto) this.item, composer5, changed5);
                return r8.B_2.a;
            case 5:
                A0.v_2 composer6 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed6 = A0.d_2.e0(this.changedFlags | 1);
                GameSelectRow.HostRewardsStatusCard((HostRewardsStatusDto) this.item, composer6, changed6);
                return r8.B_2.a;
            case 6:
                A0.v_2 composer7 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed7 = A0.d_2.e0(this.changedFlags | 1);
                GameSelectRow.HostTaskLevelDetailCard((HostTaskLevelDetailDto) this.item, composer7, changed7);
                return r8.B_2.a;
            case 7:
                A0.v_2 composer8 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed8 = A0.d_2.e0(this.changedFlags | 1);
                GameSelectRow.HostTaskLevelCard((HostTaskLevelDto) this.item, composer8, changed8);
                return r8.B_2.a;
            case 8:
                A0.v_2 composer9 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed9 = A0.d_2.e0(this.changedFlags | 1);
                // Indexes 8 and 9 send redemption quotes and host dashboards to EarningsScreensKt.
                EarningsScreensKt.QuoteBreakdown((RedemptionQuoteDto) this.item, composer9, changed9);
                return r8.B_2.a;
            case 9:
                A0.v_2 composer10 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed10 = A0.d_2.e0(this.changedFlags | 1);
                EarningsScreensKt.HostDashboard((HostDashboardDto) this.item, composer10, changed10);
                return r8.B_2.a;
            case 10:
                A0.v_2 composer11 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed11 = A0.d_2.e0(this.changedFlags | 1);
                LiveRoomScreenKt.ViewerCard((RoomChatLine) this.item, composer11, changed11);
                return r8.B_2.a;
            case 11:
                A0.v_2 composer12 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed12 = A0.d_2.e0(this.changedFlags | 1);
                // Index 11 expects a PkEventDto, which is drawn by DividerColor.PkEventRow.
                DividerColor.PkEventRow((PkEventDto) this.item, composer12, changed12);
                return r8.B_2.a;
            case 12:
                A0.v_2 composer13 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed13 = A0.d_2.e0(this.changedFlags | 1);
                GameSelectRow.SupportMessageItem((SupportMessageDto) this.item, composer13, changed13);
                return r8.B_2.a;
            case 13:
                A0.v_2 composer14 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed14 = A0.d_2.e0(this.changedFlags | 1);
                // Indexes 13 and 14 cover VIP history entries and deposit cards.
                ComposeUtils.VipHistoryItem((VipHistoryDto) this.item, composer14, changed14);
                return r8.B_2.a;
            case 14:
                A0.v_2 composer15 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed15 = A0.d_2.e0(this.changedFlags | 1);
                LiveUiHelpers.DepositCard((DepositDto) this.item, composer15, changed15);
                return r8.B_2.a;
            default:
                A0.v_2 composer16 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                int changed16 = A0.d_2.e0(this.changedFlags | 1);
                // In the default branch the item must be a TransactionDto, so an out-of-range
                // index paired with any other non-null item fails with a ClassCastException.
                WalletScreenKt.TransactionRow((TransactionDto) this.item, composer16, changed16);
                return r8.B_2.a;
        }
    }
}
