package app.deleteaccount

import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Variant 0 loads [html] into a WebView, any other variant marks a semantics node as an image described by [html]. */
class HtmlLoaderAction(
    val html: String,
    val variant: Int
) : Function1<Any?, Unit> {
    /**
     * view must be a WebView for variant 0 and a SemanticsPropertyReceiver otherwise; any other
     * type throws ClassCastException.
     */
    override fun invoke(view: Any?) {
        if (variant == 0) {
            (view as WebView).loadDataWithBaseURL(null, this.html, "text/html", "utf-8", null)
        } else {
            val receiver = view as SemanticsPropertyReceiver
            receiver.contentDescription = this.html
            receiver.role = Role.Image
        }
    }
}
