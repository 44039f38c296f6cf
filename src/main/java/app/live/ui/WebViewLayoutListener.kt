/*
 * Defers a WebView load until a layout gives the view a positive height, then detaches itself so
 * the URL loads once.
 */
package app.live.ui

import android.view.View
import android.webkit.WebView

/**
 * Loads [url] into [webView] after its first layout with a non-zero height.
 */
class WebViewLayoutListener(
    val webView: WebView,
    val url: String,
    val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int,
        i6: Int,
        i7: Int,
    ) {
        // Kind 0 and every other kind run the same check.
        when (kind) {
            0 -> {
                // i1 and i3 are the new top and bottom, so a layout from 0 to 640 loads while 0 to
                // 0 keeps waiting; removing the listener first stops later layouts from loading
                // again.
                if (i3 - i1 > 0) {
                    webView.removeOnLayoutChangeListener(this)
                    webView.loadUrl(url)
                }
            }
            else -> {
                if (i3 - i1 > 0) {
                    webView.removeOnLayoutChangeListener(this)
                    webView.loadUrl(url)
                }
            }
        }
    }
}
