/*
 * Reports WebView page results into two Compose states. A finished page sets the loading state to
 * true, and a main-frame failure writes a user-facing message into the error state.
 */
package app.deleteaccount;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.compose.runtime.MutableState;

public final class GameWebViewClient extends WebViewClient {
    public final MutableState errorState;
    public final MutableState loadingState;

    public GameWebViewClient(MutableState mutableState, MutableState mutableState2) {
        this.errorState = mutableState;
        this.loadingState = mutableState2;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Set on every finished page; nothing in this class sets it back to false.
        this.loadingState.setValue(Boolean.TRUE);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are ignored, and only the main
        // document sets the error.
        if (request != null && request.isForMainFrame()) {
            this.errorState.setValue("This page could not be loaded. Check your connection and try again.");
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        if (request != null && request.isForMainFrame()) {
            // A 404 response gives "(error 404)"; a null response shows 0.
            this.errorState.setValue("The game could not be opened (error " + (response != null ? response.getStatusCode() : 0) + "). Please try again later.");
        }
    }
}
