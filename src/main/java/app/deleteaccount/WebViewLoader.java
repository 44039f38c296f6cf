/*
 * Two actions over a pair of Compose states. Kind 0 clears one state and loads text as a URL into
 * the WebView held by the other. Any other kind appends text to a string state and sets the second
 * state to false, so the second state holds a WebView in kind 0 but a Boolean otherwise.
 */
package app.deleteaccount;

import android.webkit.WebView;
import androidx.compose.runtime.MutableState;
import app.live.room.LiveRoomScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewLoader implements Function0 {
    public final int kind;
    public final String text;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public WebViewLoader(String text, MutableState primaryState, MutableState secondaryState, int kind) {
        this.kind = kind;
        this.text = text;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState secondaryState = this.secondaryState;
        String text = this.text;
        MutableState primaryState = this.primaryState;
        switch (this.kind) {
            case 0: {
                // The state is cleared before loading; nothing loads if no WebView is attached
                // yet.
                primaryState.setValue(null);
                WebView webView = (WebView) secondaryState.getValue();
                if (webView != null) {
                    webView.loadUrl(text);
                }
                return unit;
            }
            default: {
                float screenPadding = LiveRoomScreenKt.ScreenPadding;
                // Java concatenation turns a null current value into the word null, so null plus
                // "ab" gives "nullab".
                primaryState.setValue((String) primaryState.getValue() + text);
                secondaryState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
