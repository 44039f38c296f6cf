/*
 * Requests the invite link from the holder's api when invoked.
 */
package app.remote.api

class LogoutSuspendLambda(private val repository: ApiHolder) {
    suspend operator fun invoke() = repository.api.getInviteLink()
}
