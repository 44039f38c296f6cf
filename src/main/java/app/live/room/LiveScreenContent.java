package app.live.room;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.ColorKt;
import app.evrito.BattleButtonStyles2;
import app.profile.edit.EditProfileBadges;
import app.profile.edit.EditProfileStyles;
import app.search.InboxSectionHeader;
import app.shop.ui.ShopStyles;
import app.support.SupportStyles;
import notifications.NotificationStyles;
import kotlin.Unit;
import app.theme.ThemeColors;
import app.compat.ComposeBridge;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import wallet.WalletStyles;
import wallet.WalletStyles2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Renders one of eighteen composable bodies, chosen by screenIndex, around the same content
 * callback. Cases 3, 5, 10, 12, 16 and default build a nested instance with index 2, 4, 9, 11, 15
 * or 17 as their inner body. Renumbering a case breaks the container that refers to it.
 */
public final class LiveScreenContent implements Function2 {
    public final int screenIndex;
    public final Function0 content;

    public LiveScreenContent(Function0 content, int screenIndex) {
        this.screenIndex = screenIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Object finalContent = this.content;
        Unit unit = Unit.INSTANCE;
        // Any index outside 0 to 17 lands in default, so an unknown index still renders the
        // WalletStyles2 container rather than failing.
        switch (screenIndex) {
            case 0:
                // When the low two bits of the changed mask equal 2 and the composer allows
                // skipping, the previous output is kept. Every branch repeats this check, so a new
                // case needs it too.
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = ButtonStyles.defaultStyle;
                    // content must be a Function0 or this cast throws ClassCastException. The same
                    // holds in every branch.
                    ButtonKt.Button((Function0) finalContent, null, false, null, null, null, null, null, null, (Function3) style, (Composer) arg0, 805306368, 510);
                }
                return unit;
            case 1:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = NotificationStyles.style;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 2:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = BattleButtonStyles2.styleB;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 3:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    // Transparent bar with white title and navigation icon; the scrolled
                    // container and action colours (unspecified) take the defaults.
                    TopAppBarColors finalColors = ComposeBridge.topAppBarColors(ColorKt.Color(0x00000000L), 0L,
                            ColorKt.Color(0xFFFFFFFFL), ColorKt.Color(0xFFFFFFFFL), 0L, (Composer) arg0, 0, 18);
                    // The inner body is this class with index 2, so the look of case 3 also
                    // depends on case 2.
                    ComposeBridge.topAppBar(BattleButtonStyles2.styleA, null, ComposableLambdaKt.rememberComposableLambda(881831586, true, new LiveScreenContent((Function0) finalContent, 2), (Composer) arg0, 54), null, 0.0f, null, finalColors, (Composer) arg0, 390, 186);
                }
                return unit;
            case 4:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = EditProfileStyles.buttonStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 5:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    // The inner body is index 4, the EditProfileStyles button.
                    ComposeBridge.topAppBar(EditProfileStyles.containerStyle, null, ComposableLambdaKt.rememberComposableLambda(1408813460, true, new LiveScreenContent((Function0) finalContent, 4), (Composer) arg0, 54), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
            case 6:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = EditProfileBadges.badgeStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 7:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = InboxSectionHeader.headerStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 8:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = ShopStyles.buttonStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 9:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = SupportStyles.footerStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 10:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    // The inner body is index 9, the SupportStyles footer.
                    ComposeBridge.topAppBar(SupportStyles.dialogStyle, null, ComposableLambdaKt.rememberComposableLambda(1397795000, true, new LiveScreenContent((Function0) finalContent, 9), (Composer) arg0, 54), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
            case 11:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = SupportStyles.buttonStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 12:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    // The inner body is index 11, the SupportStyles button.
                    ComposeBridge.topAppBar(SupportStyles.containerStyle, null, ComposableLambdaKt.rememberComposableLambda(-477576847, true, new LiveScreenContent((Function0) finalContent, 11), (Composer) arg0, 54), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
            case 13:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    long containerColor = ThemeColors.surface();
                    long resolvedColor = ColorKt.Color(0xFFFFFFFFL);
                    // Unlike the other branches, content goes in the third position here, after
                    // the two SupportStyles text styles. The colors are fixed: ThemeColors.surface
                    // and white.
                    ComposeBridge.extendedFloatingActionButton(SupportStyles.titleText, SupportStyles.subtitleText, (Function0) finalContent, null, false, null, containerColor, resolvedColor, null, null, (Composer) arg0, 14155830, 824);
                }
                return unit;
            case 14:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = SupportStyles.linkStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 15:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = WalletStyles.buttonStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 16:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    // The inner body is index 15, the WalletStyles button.
                    ComposeBridge.topAppBar(WalletStyles.containerStyle, null, ComposableLambdaKt.rememberComposableLambda(-954892171, true, new LiveScreenContent((Function0) finalContent, 15), (Composer) arg0, 54), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
            case 17:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = WalletStyles2.buttonStyle;
                    IconButtonKt.IconButton((Function0) finalContent, null, false, null, null, (Function2) style, (Composer) arg0, 196608, 30);
                }
                return unit;
            default:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    // The inner body is index 17, the WalletStyles2 button.
                    ComposeBridge.topAppBar(WalletStyles2.containerStyle, null, ComposableLambdaKt.rememberComposableLambda(388706102, true, new LiveScreenContent((Function0) finalContent, 17), (Composer) arg0, 54), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
        }
    }
}
