/*
 * Closes the support ticket with the given id each time it is invoked.
 */
package app.remote.api

class FetchByIdSuspendLambda1(private val repository: AttachmentRepository, private val id: Int) {
    suspend operator fun invoke() = repository.api.closeSupportTicket(id)
}
