/*
 * Hosts a web page in a WebView inside Compose and draws a loading banner or an error view over
 * it. The caller owns all the state: the WebView's clients write the progress, loading and error
 * values, and each recomposition reads them to choose what to show. The factory runs once and
 * hands its WebView to webViewState, which the error view's retry then uses.
 */
package app.deleteaccount

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import app.dispatch.LoadingBanner
import app.live.ui.ErrorRetryView

@Composable
fun DeleteAccountScreen(
    padding: PaddingValues,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    url: String,
    showLabel: Boolean,
    label: String?,
    title: String,
    progressState: MutableIntState,
    webViewState: MutableState<WebView?>,
) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Scripts and DOM storage are turned on before loadUrl, so the first load
                    // already uses them.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true

                    webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView?, newProgress: Int) {
                            progressState.intValue = newProgress
                        }
                    }
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(webView: WebView?, url: String?) {
                            // Clears loading when any page finishes, which hides the banner.
                            loadingState.value = false
                        }

                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                            // Only main-frame failures set the error, so a failed image or script
                            // leaves the page shown; a null description stores null and shows no
                            // error view.
                            if (request?.isForMainFrame == true) {
                                errorState.value = error?.description?.toString()
                            }
                        }
                    }
                    // Kept so the retry action can reload the page.
                    webViewState.value = this
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        // The banner shows only while the page is loading and no error is set.
        if (showLabel && loadingState.value && errorState.value == null)
            LoadingBanner(
                heading = label.orEmpty(),
                title = title,
                progressVal = progressState.intValue
            )
        // Copied to a local so the smart cast to non-null holds; the background covers the WebView
        // behind the retry view.
        val error = errorState.value
        if (error != null) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.colorScheme.background,
                        shape = RectangleShape
                    )
            ) {
                // Retry clears the error first, which hides this cover, then reloads the original
                // url rather than the page last visited.
                ErrorRetryView(error = error, onRetry = {
                    errorState.value = null
                    webViewState.value?.loadUrl(url)
                })
            }
        }
    }
}
