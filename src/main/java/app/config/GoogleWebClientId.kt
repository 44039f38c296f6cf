package app.config

import android.content.Context

/**
 * The OAuth web client id Google sign-in asks ID tokens for: the app's default_web_client_id
 * string resource, or "" when the app has none, which leaves Google sign-in off.
 */
fun googleWebClientId(context: Context): String {
    val id = context.resources.getIdentifier("default_web_client_id", "string", context.packageName)
    return if (id == 0) "" else context.getString(id)
}
