/*
 * Asks the holder's api for host requests and returns its answer.
 */
package app.remote.api

class LogoutCall(
    private val accountRepository: ApiHolder
) {
    suspend operator fun invoke() = accountRepository.api.getHostRequests()
}
