/*
 * Forwards WebView console output to logcat and writes page load progress into Compose int state,
 * so the UI recomposes as a page loads.
 */
package app.deleteaccount;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.compose.runtime.MutableIntState;

/** Logs game WebView console messages and reports page load progress. */
public final class GameChromeClient extends WebChromeClient {
    public final MutableIntState progressHandler;

    public GameChromeClient(MutableIntState intState) {
        this.progressHandler = intState;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        if (message != null) {
            // An example line is "[ERROR] x is undefined (game.js:12)"; a null message is not
            // logged but is still handed to the superclass.
            Log.d("WebViewConsole", "[" + message.messageLevel() + "] " + message.message() + " (" + message.sourceId() + ":" + message.lineNumber() + ")");
        }
        return super.onConsoleMessage(message);
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // WebView reports progress from 0 to 100.
        this.progressHandler.setIntValue(progress);
    }
}
