package app.live.ui;

import androidx.compose.ui.graphics.Brush;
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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Two-argument callback whose behaviour is picked by kind. Each kind casts first and second to the
 * types its target needs, so the kind and the objects must be paired correctly. A mismatch
 * surfaces as a ClassCastException only when invoke runs.
 */
public final class BoundAction implements Function2 {
    public final int kind;
    public final Object first;
    public final int intA;
    public final Object second;
    public final int intB;

    /**
     * This constructor always yields kind 5. first holds the category list, second the selection
     * callback, intA the selected index and intB the flags.
     */
    public BoundAction(int intA, int intB, Function1 second, List first) {
        this.kind = 5;
        this.first = first;
        this.intA = intA;
        this.second = second;
        this.intB = intB;
    }

    /**
     * kind comes straight from selector. Any value outside 0 to 11 falls through to the theme
     * branch.
     */
    public BoundAction(int intA, Object first, Function second, int intB, int selector) {
        this.kind = selector;
        this.intA = intA;
        this.first = first;
        this.second = second;
        this.intB = intB;
    }

    /**
     * kind comes straight from selector. The caller must lay out first and second to match the
     * casts of that kind.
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
        // The first argument is always cast to Composer and forwarded. The second argument is never
        // read.
        Composer parentState = (Composer) input;
        switch (this.kind) {
            case 0 -> {
                Modifier modifier = (Modifier) this.first;
                Brush textStyle = (Brush) this.second;
                // Kinds 0, 2, 3, 6, 8, 9, 10 and the default read their flags from intA and pass
                // intB through unchanged as the last argument. The lowest bit is forced on before
                // updateChangedFlags, so intA 6 becomes 7.
                int nextFlags = intA | 1;
                int hash = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                LoadingIndicator.Spinner(
                    modifier,
                    textStyle,
                    parentState,
                    hash,
                    this.intB
                );
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Here the roles swap: intB holds the flags and intA is an ordinary argument.
                // Kinds 4, 5, 7 and 11 use the same layout.
                int hash = RecomposeScopeImplKt.updateChangedFlags(this.intB | 1);
                GameSelectRow.ActionPair(
                    this.intA,
                    (Function0) this.first,
                    (Function0) this.second,
                    parentState,
                    hash
                );
                return Unit.INSTANCE;
            }
            case 2 -> {
                ComposeUtils.ChangePasswordScreen(
                    (Function0) this.first,
                    (PasswordViewModel) this.second,
                    parentState,
                    RecomposeScopeImplKt.updateChangedFlags(this.intA | 1),
                    this.intB
                );
                return Unit.INSTANCE;
            }
            case 3 -> {
                int hash = RecomposeScopeImplKt.updateChangedFlags(this.intA | 1);
                LiveUiUtilKt.CoinSalesScreen(
                    (Function0) this.first,
                    (CoinSalesViewModel) this.second,
                    parentState,
                    hash,
                    this.intB
                );
                return Unit.INSTANCE;
            }
            case 4 -> {
                String text = (String) this.first;
                String value = (String) this.second;
                int formatFlags = intA;
                int hash = RecomposeScopeImplKt.updateChangedFlags(this.intB | 1);
                GameSelectRow.LabelValueText(
                    text,
                    value,
                    formatFlags,
                    parentState,
                    hash
                );
                return Unit.INSTANCE;
            }
            case 5 -> {
                int selectedIndex = intA;
                int hash = RecomposeScopeImplKt.updateChangedFlags(this.intB | 1);
                GiftSheetKt.categoryTabs(
                    (List) this.first,
                    selectedIndex,
                    (Function1) this.second,
                    parentState,
                    hash
                );
                return Unit.INSTANCE;
            }
            case 6 -> {
                // Unlike the other screen kinds, first must be an Function2 here, not an Function0.
                int flags = RecomposeScopeImplKt.updateChangedFlags(intA | 1);
                BadgeImageKt.ChatScreen(
                    (Function2) this.first,
                    (ChatViewModel) this.second,
                    parentState,
                    flags,
                    this.intB
                );
                return Unit.INSTANCE;
            }
            case 7 -> {
                LeaderboardEntryDto entry = (LeaderboardEntryDto) this.first;
                Function0 onClick = (Function0) this.second;
                int nextFlags = intB | 1;
                int hash = RecomposeScopeImplKt.updateChangedFlags(nextFlags);
                LiveUiHelpers.LeaderboardRow(
                    this.intA,
                    entry,
                    onClick,
                    parentState,
                    hash
                );
                return Unit.INSTANCE;
            }
            case 8 -> {
                int flags = RecomposeScopeImplKt.updateChangedFlags(intA | 1);
                EditProfileScreenKt.EditProfileScreen(
                    (Function0) this.first,
                    (MediaUsersViewModel) this.second,
                    parentState,
                    flags,
                    this.intB
                );
                return Unit.INSTANCE;
            }
            case 9 -> {
                int flags = RecomposeScopeImplKt.updateChangedFlags(intA | 1);
                LiveUiHelpers.BackHandledScreen(
                    (Function0) this.first,
                    (DepositViewModel2) this.second,
                    parentState,
                    flags,
                    this.intB
                );
                return Unit.INSTANCE;
            }
            case 10 -> {
                int flags = RecomposeScopeImplKt.updateChangedFlags(intA | 1);
                DividerColor
                    .TransactionsScreen(
                        (Function0) this.first,
                        (TransactionsViewModel) this.second,
                        parentState,
                        flags,
                        this.intB
                    );
                return Unit.INSTANCE;
            }
            case 11 -> {
                int hash = RecomposeScopeImplKt.updateChangedFlags(this.intB | 1);
                PaymentScreensKt.NumberedStep(
                    this.intA,
                    (String) this.first,
                    (Function3) this.second,
                    parentState,
                    hash
                );
                return Unit.INSTANCE;
            }
            // Reached for kind 12 and for any unmatched value, including negative ones.
            default -> {
                AppThemeKt
                    .AppTheme(
                        (ThemeMode) this.first,
                        (Function2) this.second,
                        parentState,
                        RecomposeScopeImplKt.updateChangedFlags(this.intA | 1),
                        this.intB
                    );
                return Unit.INSTANCE;
            }
        }
    }
}
