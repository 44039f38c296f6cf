/*
 * Requests agency earnings from the holder's api each time it is invoked.
 */
package app.remote.api

class FetchSuspendLambda(private val repository: ApiHolder) {
    suspend operator fun invoke() = repository.api.getAgencyEarnings()
}
