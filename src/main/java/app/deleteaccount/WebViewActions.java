/*
 * Click and back handlers in three variants, fixed by the constructor used. source, value and
 * target are Object fields whose real types depend on kind and are cast back in invoke. Kind 0
 * handles back presses in a WebView screen, kind 1 sets a selection set, and kind 2 handles a seat
 * tap.
 */
package app.deleteaccount;

import android.webkit.WebView;
import androidx.compose.runtime.MutableState;
import app.gift.sheet.GiftRecipient;
import app.host.ui.UiUtils;
import com.evmeto.live.data.remote.dto.SeatDto;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebViewActions implements Function0 {
    public final int kind;
    public final boolean flag;
    /**
     * A Function0 for kinds 0 and 2, and a List of GiftRecipient for kind 1.
     */
    public final Object source;
    /**
     * A MutableState for kind 0, a Set for kind 1 and a SeatDto for kind 2.
     */
    public final Object value;
    /**
     * A MutableState for kinds 0 and 1, and a possibly null Function1 for kind 2.
     */
    public final Object target;

    public WebViewActions(boolean flag, Function0 source, MutableState target, MutableState value) {
        this.kind = 0;
        this.flag = flag;
        this.source = source;
        this.target = target;
        this.value = value;
    }

    public WebViewActions(MutableState target, List source, Set value, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.source = source;
        this.value = value;
        this.target = target;
    }

    public WebViewActions(boolean flag, Function1 target, SeatDto value, Function0 source) {
        this.kind = 2;
        this.flag = flag;
        this.target = target;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                WebView webView = (WebView) ((MutableState) this.target).getValue();
                // Order matters. A true flag wins and only sets the value state to true; otherwise
                // the WebView goes back a page, and only when it cannot go back, or is absent,
                // does the source action run.
                if (this.flag) {
                    Boolean bool = Boolean.TRUE;
                    ((MutableState) value).setValue(bool);
                } else if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    ((Function0) source).invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // With the flag set, the selection becomes just the first recipient's id, and
                // first throws NoSuchElementException on an empty list; otherwise the given set is
                // used as is.
                Set set = this.flag
                        ? UiUtils.singletonSet(Integer.valueOf(((GiftRecipient) kotlin.collections.CollectionsKt.first((List) source)).getId()))
                        : (Set) value;
                ((MutableState) this.target).setValue(set);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onSeatClick;
                // A null target falls through to the source action even when the flag is true.
                if (this.flag && (onSeatClick = (Function1) this.target) != null) {
                    onSeatClick.invoke(((SeatDto) value).getSeatNumber());
                } else {
                    ((Function0) source).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
