/*
 * Wraps the holder's getInviteLink request as an argument-free suspending call.
 */
package app.remote.api

internal class FetchStatusCall(
    private val owner: ApiHolder,
) {
    suspend operator fun invoke() = owner.api.getInviteLink()
}
