package app.navigation

import androidx.navigation.NavHostController
import java.net.URLEncoder

/**
 * Navega para a rota de WebView, codificando URL, título e arte
 * como parâmetros da rota.
 */
internal class WebViewNavigator(val navigator: NavHostController) : Function3<String, String, String, Unit> {
    override fun invoke(url: String, title: String, art: String) {
        // URLEncoder escapes "/", "?" and "&" in the URL, so it stays one path segment.
        // RouteContent decodes it again.
        val encodedUrl = URLEncoder.encode(url, "UTF-8")
        val encodedTitle = URLEncoder.encode(title, "UTF-8")
        val encodedArt = URLEncoder.encode(art, "UTF-8")
        // game is always true on this path.
        navigator.navigate("webview/$encodedUrl?game=true&title=$encodedTitle&art=$encodedArt")
    }
}
