/*
 * Clears a Compose loading flag once a WebView finishes a page, by writing false into the
 * MutableState passed at construction.
 */
package app.live.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.compose.runtime.MutableState;

public final class LoadingWebViewClient extends WebViewClient {
    public final MutableState loading;

    public LoadingWebViewClient(MutableState loading) {
        this.loading = loading;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.loading.setValue(Boolean.FALSE);
    }
}
