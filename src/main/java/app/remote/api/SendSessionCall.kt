/*
 * Passes the stored sessionId unchanged to getSubAgencyApplications on each invoke.
 */
package app.remote.api

internal class SendSessionCall(
    private val owner: ApiHolder,
    private val sessionId: String,
) {
    suspend operator fun invoke() = owner.api.getSubAgencyApplications(sessionId)
}
