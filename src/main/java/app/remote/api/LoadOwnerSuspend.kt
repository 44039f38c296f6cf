/*
 * Calls getAgencyInvites on the owner's api and returns the result as Any.
 */
package app.remote.api

suspend fun loadOwnerSuspend(owner: UserRepository): Any {
    return owner.api.getAgencyInvites()
}
