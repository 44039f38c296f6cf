package app.net

import app.datastore.SessionRepository
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the JSON accept header and, for our API hosts, the bearer token and the app version code header. */
class AuthInterceptor(private val session: SessionRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Only hosts listed in AccountApiHolder.hosts get the token and version headers; every
        // other host gets just the Accept header.
        val isOurApi = original.url.host in AccountApiHolder.hosts
        val request = original.newBuilder()
            .header("Accept", "application/json")
            .apply {
                // With no saved token the Authorization header is left off, but the version header
                // is still sent.
                if (isOurApi) {
                    // Header identifies "Bearer <rawToken>"
                    session.cachedToken?.let { header("Authorization", "Bearer $it") }
                    header("X-App-Version-Code", "2")
                }
            }
            .build()
        return chain.proceed(request)
    }
}
