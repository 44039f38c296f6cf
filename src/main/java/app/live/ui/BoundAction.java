/*
 * Packs the arguments of one of thirteen composable calls into a single two-argument callback, and
 * the kind field picks which call. A constructor stores two objects and two ints. Later, invoke
 * casts its first argument to A0.v_2, casts the stored objects to the types the chosen target
 * needs, and forwards them. In every branch one of the two ints gets its lowest bit set and passes
 * through A0.d_2.e0, while the other is passed unchanged; which int plays which role depends on
 * the kind.
 */
package app.live.ui;

import app.auth.PasswordViewModel;
import app.chat.ChatViewModel;
import app.coins.sales.CoinSalesViewModel;
import app.datastore.ThemeMode;
import app.dispatch.GameSelectRow;
import app.gift.sheet.GiftSheetKt;
import app.image.BadgeImageKt;
import app.live.helpers.LiveUiHelpers;
import app.live.util.LiveUiUtilKt;
import app.profile.edit.EditProfileScreenKt;
import app.profile.edit.MediaUsersViewModel;
import app.theme.AppThemeKt;
import app.ui.common.DividerColor;
import app.ui.screens.ComposeUtils;
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto;
import java.util.List;
import wallet.DepositViewModel2;
import wallet.PaymentScreensKt;
import wallet.TransactionsViewModel;

public final class BoundAction implements F8.e_2 {
    /**
     * Selects the branch in invoke: 0 to 11 match explicit cases, and any other value, negative
     * included, falls to the AppTheme branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type the chosen branch needs, so an object of another type fails only
     * there, with a ClassCastException.
     */
    public final Object first;
    /**
     * For kinds 0, 2, 3, 6, 8, 9, 10 and the default branch this is the int that gets its lowest
     * bit set. For kinds 1, 4, 5, 7 and 11 it is an ordinary argument, passed first or in a middle
     * position.
     */
    public final int intA;
    public final Object second;
    /**
     * The counterpart of intA: it is passed unchanged as the last argument where intA carries the
     * set bit, and it carries the set bit itself otherwise.
     */
    public final int intB;

    /**
     * Always builds kind 5, the GiftSheetKt.categoryTabs branch, with the list stored as first and
     * the F8.c_2 as second.
     */
    public BoundAction(int intA, int intB, F8.c_2 second, List first) {
        this.kind = 5;
        this.first = first;
        this.intA = intA;
        this.second = second;
        this.intB = intB;
    }

    /**
     * Takes the kind from selector, so a selector that does not match the stored values pairs them
     * with another branch's casts.
     */
    public BoundAction(int intA, Object first, r8.e_2 second, int intB, int selector) {
        this.kind = selector;
        this.intA = intA;
        this.first = first;
        this.second = second;
        this.intB = intB;
    }

    /**
     * General form: the caller must supply objects matching the casts of the branch that selector
     * picks.
     */
    public BoundAction(Object first, Object second, int intA, int intB, int selector) {
        this.kind = selector;
        this.first = first;
        this.second = second;
        this.intA = intA;
        this.intB = intB;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        // The first argument must be an A0.v_2; no branch reads the second.
        A0.v_2 parentState = (A0.v_2) input;
        switch (this.kind) {
            case 0 -> {
                M0.q_2 modifier = (M0.q_2) this.first;
                T0.U_2 textStyle = (T0.U_2) this.second;
                // Example: an intA of 4 becomes 5 here before reaching A0.d_2.e0, and intB is
                // forwarded untouched.
                int nextFlags = intA | 1;
                int hash = A0.d_2.e0(nextFlags);
                LoadingIndicator.Spinner(
                    modifier,
                    textStyle,
                    parentState,
                    hash,
                    this.intB
                );
                return r8.B_2.a;
            }
            case 1 -> {
                // The roles swap here: intB gets the set bit, and intA becomes the leading int
                // argument.
                int hash = A0.d_2.e0(this.intB | 1);
                GameSelectRow.ActionPair(
                    this.intA,
                    (F8.a_2) this.first,
                    (F8.a_2) this.second,
                    parentState,
                    hash
                );
                return r8.B_2.a;
            }
            case 2 -> {
                ComposeUtils.ChangePasswordScreen(
                    (F8.a_2) this.first,
                    (PasswordViewModel) this.second,
                    parentState,
                    A0.d_2.e0(this.intA | 1),
                    this.intB
                );
                return r8.B_2.a;
            }
            case 3 -> {
                int hash = A0.d_2.e0(this.intA | 1);
                LiveUiUtilKt.CoinSalesScreen(
                    (F8.a_2) this.first,
                    (CoinSalesViewModel) this.second,
                    parentState,
                    hash,
                    this.intB
                );
                return r8.B_2.a;
            }
            case 4 -> {
                String text = (String) this.first;
                String value = (String) this.second;
                // Here intA is an ordinary third argument, not the int that gets the set bit.
                int formatFlags = intA;
                int hash = A0.d_2.e0(this.intB | 1);
                GameSelectRow.LabelValueText(
                    text,
                    value,
                    formatFlags,
                    parentState,
                    hash
                );
                return r8.B_2.a;
            }
            case 5 -> {
                // intA is the second argument, and intB carries the set bit.
                int selectedIndex = intA;
                int hash = A0.d_2.e0(this.intB | 1);
                GiftSheetKt.categoryTabs(
                    (List) this.first,
                    selectedIndex,
                    (F8.c_2) this.second,
                    parentState,
                    hash
                );
                return r8.B_2.a;
            }
            case 6 -> {
                int flags = A0.d_2.e0(intA | 1);
                BadgeImageKt.ChatScreen(
                    (F8.e_2) this.first,
                    (ChatViewModel) this.second,
                    parentState,
                    flags,
                    this.intB
                );
                return r8.B_2.a;
            }
            case 7 -> {
                LeaderboardEntryDto entry = (LeaderboardEntryDto) this.first;
                F8.a_2 onClick = (F8.a_2) this.second;
                int nextFlags = intB | 1;
                int hash = A0.d_2.e0(nextFlags);
                LiveUiHelpers.LeaderboardRow(
                    this.intA,
                    entry,
                    onClick,
                    parentState,
                    hash
                );
                return r8.B_2.a;
            }
            case 8 -> {
                int flags = A0.d_2.e0(intA | 1);
                EditProfileScreenKt.EditProfileScreen(
                    (F8.a_2) this.first,
                    (MediaUsersViewModel) this.second,
                    parentState,
                    flags,
                    this.intB
                );
                return r8.B_2.a;
            }
            case 9 -> {
                int flags = A0.d_2.e0(intA | 1);
                LiveUiHelpers.BackHandledScreen(
                    (F8.a_2) this.first,
                    (DepositViewModel2) this.second,
                    parentState,
                    flags,
                    this.intB
                );
                return r8.B_2.a;
            }
            case 10 -> {
                int flags = A0.d_2.e0(intA | 1);
                DividerColor
                    .TransactionsScreen(
                        (F8.a_2) this.first,
                        (TransactionsViewModel) this.second,
                        parentState,
                        flags,
                        this.intB
                    );
                return r8.B_2.a;
            }
            case 11 -> {
                int hash = A0.d_2.e0(this.intB | 1);
                PaymentScreensKt.NumberedStep(
                    this.intA,
                    (String) this.first,
                    (F8.f_2) this.second,
                    parentState,
                    hash
                );
                return r8.B_2.a;
            }
            // Reached for kind 12 and for any value outside 0 to 11; the stored objects must then
            // be a ThemeMode and an F8.e_2.
            default -> {
                AppThemeKt
                    .AppTheme(
                        (ThemeMode) this.first,
                        (F8.e_2) this.second,
                        parentState,
                        A0.d_2.e0(this.intA | 1),
                        this.intB
                    );
                return r8.B_2.a;
            }
        }
    }
}
