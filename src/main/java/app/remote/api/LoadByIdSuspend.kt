/*
 * Passes id straight to the owner's api.rejectAgencyInvite and returns the result as Any.
 */
package app.remote.api

suspend fun loadByIdSuspend(owner: UserRepository, id: Int): Any {
    return owner.api.rejectAgencyInvite(id)
}
