/*
 * Emits one of nineteen button or dialog layouts around a single lambda, chosen by screenIndex.
 * Plain branches pass the lambda to R0_2.f or R0_2.j together with a style lambda from a style
 * holder. Wrapper branches call v_2.b with an outer style and, as inner content, a new
 * LiveScreenContent that holds the same lambda at a lower index. That way the lambda reaches the
 * inner button. Every branch first checks whether the composer may skip, and emits nothing if so.
 */
package app.live.room;

import A0.Composer;
import F8.Function0;
import F8.Function2;
import I0.ComposableLambdaImpl;
import T0.Color;
import app.evrito.BattleButtonStyles2;
import app.profile.edit.EditProfileBadges;
import app.profile.edit.EditProfileStyles;
import app.search.InboxSectionHeader;
import app.shop.ui.ShopStyles;
import app.support.SupportStyles;
import notifications.NotificationStyles;
import r8.Unit;
import theme.ThemeColors;
import w0.E0_2;
import w0.R0_2;
import w0.T3_2;
import w0.U3_2;
import w0.V_2;
import w0.X_2;
import w0.v_2;
import wallet.WalletStyles;
import wallet.WalletStyles2;

public final class LiveScreenContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 17 each have a case, and any other value, negative
     * ones included, takes the default wrapper branch. Wrapper indices pair with inner ones as 3
     * to 2, 5 to 4, 10 to 9, 12 to 11, 16 to 15 and default to 17.
     */
    public final int screenIndex;
    /**
     * Lambda handed unchanged to the layout call of the chosen branch, and copied into each nested
     * LiveScreenContent.
     */
    public final Function0 content;

    /**
     * Parameter order is content then index, the reverse of the field order.
     */
    public LiveScreenContent(Function0 content, int screenIndex) {
        this.screenIndex = screenIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg0 is cast to Composer and arg1 to Number in every branch, so a wrong type fails with
        // ClassCastException. Each branch returns Unit.
        Object finalContent = this.content;
        Unit unit = Unit.INSTANCE;
        switch (screenIndex) {
            case 0:
                // When the low two bits of the changed value equal 2 and the composer reports
                // skipping, the branch only calls skipToGroupEnd. For example, a value of 6
                // (binary 110) with skipping true emits nothing, while 7 always emits.
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = ButtonStyles.defaultStyle;
                    // Only case 0 uses R0_2.j. It takes its own argument list, with
                    // ButtonStyles.defaultStyle in the tenth position.
                    R0_2.j((Function0) finalContent, null, false, null, null, null, null, null, null, style, (Composer) arg0, 805306368, 510);
                }
                return unit;
            case 1:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = NotificationStyles.style;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 2:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = BattleButtonStyles2.styleB;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 3:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    float alphaDefault = U3_2.a;
                    long baseColor = Color.g;
                    long contentColor = Color.d;
                    long accentColor = Color.h;
                    // Case 3 resolves five colours for v_2.b. The fallback set comes from U3_2.a
                    // applied to the value the composer returns for X_2.a, and three constants
                    // fill the five slots.
                    T3_2 colors2 = U3_2.a((V_2) ((Composer) arg0).consume(X_2.a));

                    // Unspecified colors (0x10) fall back to the defaults
                    long resolvedContentColorA = baseColor;
                    // Each slot keeps its constant unless that constant equals 0x10, in which case
                    // it takes the matching field of colors2. For example, if Color.g is not 0x10,
                    // slot a stays Color.g and colors2.a goes unused.
                    if (baseColor == 0x10) {
                        resolvedContentColorA = colors2.a;
                    }

                    long resolvedContentColorB = accentColor;
                    if (accentColor == 0x10) {
                        resolvedContentColorB = colors2.b;
                    }

                    long resolvedContainerColor = contentColor;
                    if (contentColor == 0x10) {
                        resolvedContainerColor = colors2.c;
                    }

                    // Color.d feeds both the third and fourth slots, and Color.h feeds both the
                    // second and fifth. Each pair therefore falls back together, but to different
                    // fields of colors2.
                    long resolvedContainerColorDisabled = contentColor;
                    if (contentColor == 0x10) {
                        resolvedContainerColorDisabled = colors2.d;
                    }

                    long resolvedBorderColor = accentColor;
                    if (accentColor == 0x10) {
                        resolvedBorderColor = colors2.e;
                    }

                    T3_2 finalColors = new T3_2(resolvedContentColorA, resolvedContentColorB, resolvedContainerColor, resolvedContainerColorDisabled, resolvedBorderColor);
                    // The inner lambda is LiveScreenContent at index 2. The content therefore runs
                    // inside R0_2.f with BattleButtonStyles2.styleB, wrapped by styleA and the
                    // resolved colours.
                    v_2.b(BattleButtonStyles2.styleA, null, I0.c_2.c(881831586, new LiveScreenContent((Function0) finalContent, 2), (Composer) arg0), null, 0.0f, null, finalColors, (Composer) arg0, 390, 186);
                }
                return unit;
            case 4:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = EditProfileStyles.buttonStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 5:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    // Unlike case 3, this wrapper and the later ones pass null for the colour
                    // argument instead of a T3_2.
                    v_2.b(EditProfileStyles.containerStyle, null, I0.c_2.c(1408813460, new LiveScreenContent((Function0) finalContent, 4), (Composer) arg0), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
            case 6:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = EditProfileBadges.badgeStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 7:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = InboxSectionHeader.headerStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 8:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = ShopStyles.buttonStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 9:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = SupportStyles.footerStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 10:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    v_2.b(SupportStyles.dialogStyle, null, I0.c_2.c(1397795000, new LiveScreenContent((Function0) finalContent, 9), (Composer) arg0), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
            case 11:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = SupportStyles.buttonStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 12:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    // For screenIndex 12, v_2.b gets SupportStyles.containerStyle and an inner
                    // LiveScreenContent at 11. Invoking that inner lambda reaches case 11, which
                    // passes the same content to R0_2.f with SupportStyles.buttonStyle.
                    v_2.b(SupportStyles.containerStyle, null, I0.c_2.c(-477576847, new LiveScreenContent((Function0) finalContent, 11), (Composer) arg0), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
            case 13:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    long containerColor = ThemeColors.surface;
                    long resolvedColor = Color.d;
                    // Case 13 is the only branch that calls E0_2.a. It passes the two support text
                    // lambdas, the content, ThemeColors.surface and Color.d, and nests no
                    // LiveScreenContent.
                    E0_2.a(SupportStyles.titleText, SupportStyles.subtitleText, (Function0) finalContent, null, false, null, containerColor, resolvedColor, null, null, (Composer) arg0, 14155830, 824);
                }
                return unit;
            case 14:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = SupportStyles.linkStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 15:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = WalletStyles.buttonStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            case 16:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    v_2.b(WalletStyles.containerStyle, null, I0.c_2.c(-954892171, new LiveScreenContent((Function0) finalContent, 15), (Composer) arg0), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
            case 17:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    ComposableLambdaImpl style = WalletStyles2.buttonStyle;
                    R0_2.f((Function0) finalContent, null, false, null, null, style, (Composer) arg0, 196608, 30);
                }
                return unit;
            // Every index outside 0 to 17 lands here and wraps index 17. An out-of-range value
            // therefore still renders the WalletStyles2 container layout rather than failing.
            default:
                if ((((Number) arg1).intValue() & 3) == 2 && ((Composer) arg0).getSkipping()) {
                    ((Composer) arg0).skipToGroupEnd();
                } else {
                    v_2.b(WalletStyles2.containerStyle, null, I0.c_2.c(388706102, new LiveScreenContent((Function0) finalContent, 17), (Composer) arg0), null, 0.0f, null, null, (Composer) arg0, 390, 250);
                }
                return unit;
        }
    }
}
