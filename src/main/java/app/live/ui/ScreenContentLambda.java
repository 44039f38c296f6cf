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

import app.deposit.LiveUiHelpers;
import app.dispatch.GameSelectRow;
import app.earnings.ui.EarningsScreensKt;
import app.live.room.LiveRoomScreenKt;
import app.liveutil.LiveUiUtilKt;
import app.pkevent.DividerColor;
import app.ui.screens.ComposeUtils;
import wallet.WalletScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call that renders one item with a fixed renderer. switching_field picks the renderer,
 * and item must be of that branch's type, or its cast throws ClassCastException.
 */
public final class ScreenContentLambda implements Function2 {
    public final int switching_field;
    public final Object item;
    public final int changedFlags;

    /**
     * The argument order is easy to swap by mistake: i becomes changedFlags and i2 becomes the
     * selector.
     */
    public ScreenContentLambda(Object obj, int i, int i2) {
        this.switching_field = i2;
        this.item = obj;
        this.changedFlags = i;
    }

    /**
     * Each branch casts the first argument to Composer and unboxes the second as Integer. A null
     * second argument throws NullPointerException even though its value is never used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of the stored flags is always set before updateChangedFlags sees them. For
                // example, stored 6 becomes 7, and 7 stays 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GiftOverlays.showBannerContent((GiftAnimation) this.item, composer, changed);
                // Every branch returns Unit.INSTANCE, never anything taken from the renderer.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveUiUtilKt.AgencyEarningsRow((AgencyEarningsDto) this.item, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveUiUtilKt.CoinSaleRowItem((CoinSaleRow) this.item, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveUiUtilKt.GiftItemRow((GiftDto) this.item, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GameSelectRow.HostRewardCard((HostRewardDto) this.item, composer5, changed5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GameSelectRow.HostRewardsStatusCard((HostRewardsStatusDto) this.item, composer6, changed6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GameSelectRow.HostTaskLevelDetailCard((HostTaskLevelDetailDto) this.item, composer7, changed7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GameSelectRow.HostTaskLevelCard((HostTaskLevelDto) this.item, composer8, changed8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EarningsScreensKt.QuoteBreakdown((RedemptionQuoteDto) this.item, composer9, changed9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EarningsScreensKt.HostDashboard((HostDashboardDto) this.item, composer10, changed10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveRoomScreenKt.ViewerCard((RoomChatLine) this.item, composer11, changed11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DividerColor.PkEventRow((PkEventDto) this.item, composer12, changed12);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GameSelectRow.SupportMessageItem((SupportMessageDto) this.item, composer13, changed13);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeUtils.VipHistoryItem((VipHistoryDto) this.item, composer14, changed14);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveUiHelpers.DepositCard((DepositDto) this.item, composer15, changed15);
                return Unit.INSTANCE;
            // Any selector outside 0 to 14, including a negative one, lands here and treats item
            // as a TransactionDto. A new renderer needs its own case above this default.
            default:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WalletScreenKt.TransactionRow((TransactionDto) this.item, composer16, changed16);
                return Unit.INSTANCE;
        }
    }
}
