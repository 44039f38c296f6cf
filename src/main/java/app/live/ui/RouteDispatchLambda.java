/*
 * Holds three arguments and two flag ints. When invoked with an A0.v_2 first argument, it forwards
 * them to one of 24 composables chosen by mode, ranging from heart and gift animations to account,
 * earnings, VIP and payment screens. The four constructors only store values, each with its own
 * parameter order. invoke casts each stored Object to the type its target expects, so a mode
 * paired with the wrong arguments throws ClassCastException at call time. Every branch returns
 * r8.B_2.a.
 */
package app.live.ui;

import android.net.Uri;
import app.agency.AgencyBrowseHost;
import app.agency.AgencyComposablesKt;
import app.agency.MembershipInviteHost;
import app.cylara.CreateCylaRaViewModel;
import app.auth.AuthViewModel;
import app.auth.RegistrationScreensKt;
import app.auth.SessionViewModel;
import app.badge.BadgeUi;
import app.composables.EvriToComponents;
import app.deleteaccount.DeleteAccountViewModel;
import app.deleteaccount.LegalDocument;
import app.deleteaccount.LegalViewModel;
import app.dispatch.GameSelectRow;
import app.dispatch2.AppUtils;
import app.earnings.ui.EarningsScreensKt;
import app.earnings.ui.HostTasksViewModel;
import app.earnings.ui.HostWithdrawViewModel;
import app.earnings.ui.WithdrawViewModel;
import app.helpers.LiveUiHelpers;
import app.host.ui.UiUtils;
import app.live.room.LiveRoomViewModel2;
import app.live.ui3.LiveComposablesKt;
import app.evrito.PkMatchmakingViewModel;
import app.shop.ui.ShopViewModel;
import app.support.SupportViewModel;
import app.ui.screens.ComposeUtils;
import app.uiutil.LiveUiUtilKt;
import app.vip.VipViewModel;
import leaderboard.LeaderboardViewModel;
import wallet.DepositViewModel;
import wallet.PaymentScreensKt;
import com.evmeto.live.data.remote.dto.DepositDto;
import com.evmeto.live.data.remote.dto.LiveRoomDto;

public final class RouteDispatchLambda implements F8.e_2 {
    // Selects which composable this lambda calls.
    public final int mode;
    /**
     * In most modes firstArg holds an F8.a_2; only modes 4 and 17 put an M0.q_2 or a String here.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int flags;
    public final int changedFlags;

    /**
     * The values are typed only as F8.a_2, r8.e_2 and androidx.lifecycle.Y_2. The branch picked by
     * mode casts them further, so the mode must be one whose target accepts those values.
     */
    public RouteDispatchLambda(F8.a_2 firstArg, r8.e_2 secondArg, androidx.lifecycle.Y_2 thirdArg, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Always builds mode 0, the HeartItem branch, where flags is forwarded as a plain argument
     * rather than as a flag value.
     */
    public RouteDispatchLambda(g0.u_2 secondArg, FloatingHeart thirdArg, int flags, F8.a_2 firstArg, int changedFlags) {
        this.mode = 0;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Only firstArg is typed, as F8.a_2, and the parameter order is second, first, third.
     */
    public RouteDispatchLambda(Object secondArg, F8.a_2 firstArg, Object thirdArg, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * All three values are untyped, in the order second, third, first. This makes it the only
     * constructor that can store a non-F8.a_2 firstArg, as modes 4 and 17 need.
     */
    public RouteDispatchLambda(Object secondArg, Object thirdArg, Object firstArg, int flags, int changedFlags, int mode) {
        this.mode = mode;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        A0.v_2 composer = (A0.v_2) composerArg;
        int obfuscatedBit = changedFlags;
        // Apart from modes 0 and 17, each branch ORs 1 into flags before A0.d_2.e0 and forwards
        // changedFlags as the last argument. Any unlisted mode, 23 or above or negative, reaches
        // DepositStatusCard.
        switch (mode) {
            case 0: {
                // Here the low bit goes into changedFlags instead (0 becomes 1) and the result is
                // the last argument; flags itself is passed unchanged as HeartItem's third
                // argument.
                int flags2 = A0.d_2.e0(obfuscatedBit | 1);
                HeartAnimations.HeartItem((g0.u_2) secondArg, 
                    (FloatingHeart) thirdArg, flags, (F8.a_2) firstArg, composer, flags2);
                break;
            }
            case 1: {
                int flags2 = A0.d_2.e0(flags | 1);
                // Modes 1, 2 and 8 share one layout, secondArg then firstArg then thirdArg (an
                // M0.q_2), which matches the third constructor's parameter order.
                GiftOverlays.showGiftAnimation((GiftAnimation)secondArg, (F8.a_2)firstArg, (M0.q_2)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 2: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveUiHelpers.LiveRoomCard((LiveRoomDto)secondArg, (F8.a_2)firstArg, (M0.q_2)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 3: {
                int flags2 = A0.d_2.e0(flags | 1);
                // The three b_2 calls differ in shape. Modes 3 and 9 take two F8.a_2 values
                // followed by an AgencyBrowseHost or a SessionViewModel, while mode 4 takes two
                // Strings and an M0.q_2.
                android.support.v4.media.session.b_2.d((F8.a_2)firstArg, (F8.a_2)secondArg, (AgencyBrowseHost)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 4: {
                int flags2 = A0.d_2.e0(flags | 1);
                // secondArg and thirdArg must be Strings (null passes the cast) and firstArg an
                // M0.q_2, so only the fourth constructor can build this mode.
                android.support.v4.media.session.b_2.w((String)secondArg, (String)thirdArg, (M0.q_2) firstArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 5: {
                int flags2 = A0.d_2.e0(flags | 1);
                AgencyComposablesKt.AgencyScreen((F8.a_2)firstArg, (F8.a_2)secondArg, (MembershipInviteHost)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 6: {
                int flags2 = A0.d_2.e0(flags | 1);
                // secondArg is cast to F8.c_2 here, unlike the F8.a_2 expected in modes 5, 7, 9
                // and 10.
                GameSelectRow.SelectGame((F8.a_2)firstArg, (F8.c_2)secondArg, (CreateCylaRaViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 7: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveUiHelpers.ResetPasswordScreen((F8.a_2)firstArg, (F8.a_2)secondArg, (AuthViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 8: {
                int flags2 = A0.d_2.e0(flags | 1);
                // secondArg must be a Uri or null; any other value fails the cast.
                RegistrationScreensKt.ProfileAvatar((Uri)secondArg, (F8.a_2)firstArg, (M0.q_2)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 9: {
                int flags2 = A0.d_2.e0(flags | 1);
                android.support.v4.media.session.b_2.z((F8.a_2)firstArg, (F8.a_2)secondArg, (SessionViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 10: {
                int flags2 = A0.d_2.e0(flags | 1);
                AppUtils.ManagedScreen((F8.a_2)firstArg, (F8.a_2)secondArg, (DeleteAccountViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 11: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveUiUtilKt.TermsScreen((LegalDocument)secondArg, (F8.a_2)firstArg, (LegalViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 12: {
                int flags2 = A0.d_2.e0(flags | 1);
                GameSelectRow.SelectTasks((F8.a_2)firstArg, (F8.a_2)secondArg, (HostTasksViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 13: {
                int flags2 = A0.d_2.e0(flags | 1);
                EarningsScreensKt.WithdrawalFormScreen((F8.a_2)firstArg, (F8.a_2)secondArg, (HostWithdrawViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 14: {
                int flags2 = A0.d_2.e0(flags | 1);
                UiUtils.RankingScreen((String)secondArg, (F8.a_2)firstArg, (WithdrawViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 15: {
                int flags2 = A0.d_2.e0(flags | 1);
                // Modes 6, 15, 16, 18 and 20 share one shape: an F8.a_2 first, an F8.c_2 second,
                // then an object specific to the target, cast from thirdArg.
                BadgeUi.HostScreen((F8.a_2)firstArg, (F8.c_2)secondArg, (LeaderboardViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 16: {
                int flags2 = A0.d_2.e0(flags | 1);
                LiveComposablesKt.LiveSetupScreen((F8.a_2)firstArg, (F8.c_2)secondArg, (LiveRoomViewModel2)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 17: {
                // Like mode 0, this branch ORs 1 into changedFlags (2 becomes 3) and passes flags
                // unchanged as a fourth data argument. The two Strings come from secondArg and
                // firstArg, with thirdArg as the F8.c_2.
                int flags2 = A0.d_2.e0(obfuscatedBit | 1);
                LiveComposablesKt.TitleInputField((String)secondArg, (F8.c_2)thirdArg, (String)firstArg, flags, composer, flags2);
                break;
            }
            case 18: {
                int flags2 = A0.d_2.e0(flags | 1);
                EvriToComponents.EvriToScreen((F8.a_2)firstArg, (F8.c_2)secondArg, (PkMatchmakingViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 19: {
                int flags2 = A0.d_2.e0(flags | 1);
                // Modes 19, 21 and 22 pass two F8.a_2 values and then a ShopViewModel,
                // VipViewModel or DepositViewModel respectively.
                ComposeUtils.VipScreen((F8.a_2)firstArg, (F8.a_2)secondArg, (ShopViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 20: {
                int flags2 = A0.d_2.e0(flags | 1);
                GameSelectRow.SelectSupport((F8.a_2)firstArg, (F8.c_2)secondArg, (SupportViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 21: {
                int flags2 = A0.d_2.e0(flags | 1);
                ComposeUtils.VipPlanScreen((F8.a_2)firstArg, (F8.a_2)secondArg, (VipViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            case 22: {
                int flags2 = A0.d_2.e0(flags | 1);
                PaymentScreensKt.CoinsScreen((F8.a_2)firstArg, (F8.a_2)secondArg, (DepositViewModel)thirdArg, composer, flags2, obfuscatedBit);
                break;
            }
            default: {
                int flags2 = A0.d_2.e0(flags | 1);
                // The default order is secondArg (a DepositDto) first, thirdArg (an M0.q_2) second
                // and firstArg (an F8.a_2) last.
                PaymentScreensKt.DepositStatusCard((DepositDto)secondArg, (M0.q_2)thirdArg, (F8.a_2)firstArg, composer, flags2, obfuscatedBit);
                break;
            }
        }
        return r8.B_2.a;
    }
}
