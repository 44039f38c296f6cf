package app.net

import okhttp3.HttpUrl.Companion.toHttpUrl

/** The backend's base URL and the hosts that AuthInterceptor treats as our API. */
object AccountApiHolder {
    /**
     * Every API interface is created against this URL; it must end in "/". The setting
     * `evmeto.api.baseUrl` (a system property) points the app at another backend, e.g. the
     * stand-in on this machine.
     */
    val BASE_URL: String = System.getProperty("evmeto.api.baseUrl") ?: "https://backend.example/api/v1/"

    /** Only the base URL's own host gets the bearer token and the version header. */
    val hosts: Set<String> = setOf(BASE_URL.toHttpUrl().host)
}
