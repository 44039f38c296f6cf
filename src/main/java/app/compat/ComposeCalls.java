/*
 * Static entry points that let Java code call composables: each method takes the composable's own
 * arguments plus the Composer and the changed and default bit masks that every composable carries
 * on the JVM, and hands them on unchanged to one target function, either a ComposeBridge wrapper
 * or a screen's or component's file class. The class keeps no state. Colours and text units arrive
 * as longs and Dp sizes as floats, the plain values behind those value classes. A caller must
 * build the masks to match the arguments it passes, since a set default bit makes the target use
 * its own default for that parameter.
 */
package app.compat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import cards.NotificationCardKt;
import app.ui.components.UserAvatarKt;
import app.gift.sheet.GiftRecipient;
import app.gift.sheet.RecipientChipKt;
import com.evmeto.live.data.remote.dto.NotificationDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.auth.AuthViewModel;
import app.auth.SessionViewModel;
import app.auth.SplashScreenKt;
import app.auth.WelcomeScreenKt;
import app.live.room.LiveRoomScreenKtKt;
import app.live.room.LiveRoomViewModel;

/**
 * Composable calls for Kotlin compiled forms: plain static methods taking the composer and the
 * changed/default flags, forwarding to ComposeBridge or to the library's own JVM methods.
 */
public final class ComposeCalls {
    /**
     * Only static methods are used, so the class is never instantiated.
     */
    private ComposeCalls() {
    }

    /** material3 Text(String, …) through ComposeBridge.text; colours and text units as longs. */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Text has seventeen parameters, more than one changed mask can describe, so changed1
        // carries the state bits of the later parameters. Overflow travels as the int behind
        // TextOverflow.
        ComposeBridge.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                composer, changed, changed1, defaults);
    }

    /** app.ui.components.UserAvatar; the size in dp as a float. */
    public static void userAvatar(String avatarUrl, float size, Modifier modifier, boolean showBorder, boolean outlined,
            String vipFrame, Function0 onClick, Composer composer, int changed, int defaults) {
        // The avatar needs no bridge because its size is passed as the float behind Dp and
        // forwarded as is; the defaults mask lets showBorder, outlined, vipFrame or onClick fall
        // back to the avatar's own values.
        UserAvatarKt.UserAvatar(avatarUrl, size, modifier, showBorder, outlined, vipFrame, onClick, composer, changed,
                defaults);
    }

    /** cards.NotificationCard. */
    /** HorizontalDivider; a null modifier (defaulted by the caller's mask) stands for Modifier. */
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        // A null modifier is swapped for Modifier.Companion before the call, so the divider never
        // receives null even when the caller's defaults bit leaves the argument unset; thickness
        // and color still follow the defaults mask.
        ComposeBridge.horizontalDivider(modifier == null ? Modifier.Companion : modifier, thickness, color, composer,
                changed, defaults);
    }

    /**
     * No defaults mask is passed, so all three arguments are used exactly as given, including both
     * callbacks.
     */
    public static void notificationCard(NotificationDto notification, Function0 onClick, Function0 onDismiss,
            Composer composer, int changed) {
        NotificationCardKt.NotificationCard(notification, onClick, onDismiss, composer, changed);
    }

    /** app.gift.sheet.RecipientChip. */
    public static void recipientChip(GiftRecipient recipient, boolean selected, boolean enabled, Function0 onClick,
            Composer composer, int changed) {
        // Like the notification card, the chip takes only a changed mask, so recipient, both flags
        // and onClick must all be real values.
        RecipientChipKt.RecipientChip(recipient, selected, enabled, onClick, composer, changed);
    }

    /** app.live.ui.LoadingIndicator(modifier, shape), the pulsing placeholder block; it has no defaults. */
    public static void loadingIndicator(Modifier modifier, androidx.compose.ui.graphics.Shape shape, Composer composer,
            int changed, int defaults) {
        // The defaults argument is dropped because LoadingIndicator takes only a changed mask, so
        // the modifier and shape passed in are the ones it draws with.
        app.live.ui.LoadingIndicatorKt.LoadingIndicator(modifier, shape, composer, changed);
    }
    /** app.live.room.LiveRoomScreen; a null viewModel (defaulted by the caller's mask) is the route's own. */
    public static void liveRoomScreen(int roomId, boolean isPublisher, Function0 onExit, Function0 onRoomClosed,
            Function1 onOpenProfile, Function2 onOpenChat, Function0 onTopUp, Function1 onStartEvriTo,
            Function1 onToolbarAction, LiveRoomViewModel viewModel, Composer composer, int changed, int defaults) {
        // The defaults mask is forwarded so that the screen itself decides how to fill the
        // parameters whose bits are set; the callbacks arrive as raw Function types and are not
        // checked here.
        LiveRoomScreenKtKt.LiveRoomScreen(roomId, isPublisher, onExit, onRoomClosed, onOpenProfile, onOpenChat, onTopUp,
                onStartEvriTo, onToolbarAction, viewModel, composer, changed, defaults);
    }

    /** app.auth.SplashScreen. */
    public static void splashScreen(Function0 onSignedIn, Function0 onSignedOut, SessionViewModel session,
            Composer composer, int changed, int defaults) {
        // The defaults mask lets the splash screen supply its own session model when the caller
        // passes none.
        SplashScreenKt.SplashScreen(onSignedIn, onSignedOut, session, composer, changed, defaults);
    }

    /** app.auth.WelcomeScreen. */
    public static void welcomeScreen(Function0 onSignedIn, Function0 onSignIn, Function0 onRegister,
            AuthViewModel viewModel, Composer composer, int changed, int defaults) {
        // The same applies to the welcome screen, whose AuthViewModel can come from its own
        // default.
        WelcomeScreenKt.WelcomeScreen(onSignedIn, onSignIn, onRegister, viewModel, composer, changed, defaults);
    }
}
