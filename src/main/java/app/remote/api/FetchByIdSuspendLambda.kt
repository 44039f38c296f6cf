/*
 * Loads the hosts for the given id from the holder's api on invoke.
 */
package app.remote.api

class FetchByIdSuspendLambda(private val repository: ApiHolder, private val id: Int) {
    suspend operator fun invoke() = repository.api.getAgencyHosts(id)
}
