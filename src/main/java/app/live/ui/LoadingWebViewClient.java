package app.live.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoadingWebViewClient extends WebViewClient {
    public final A0.m0_2 loading;

    public LoadingWebViewClient(A0.m0_2 loading) {
        this.loading = loading;
    }

    /**
     * Writes false each time a page finishes. This class never sets the flag back to true.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        this.loading.setValue(Boolean.FALSE);
    }
}
