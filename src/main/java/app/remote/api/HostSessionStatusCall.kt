/*
 * Each invoke sends toggleInviteLink, so repeated invokes issue repeated toggle requests.
 */
package app.remote.api

internal class HostSessionStatusCall(
    private val owner: ApiHolder,
) {
    suspend operator fun invoke() = owner.api.toggleInviteLink()
}
