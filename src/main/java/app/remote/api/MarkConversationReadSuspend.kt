/*
 * Sends conversationId to markConversationRead on the owner's api and returns the untyped result.
 */
package app.remote.api

suspend fun markConversationReadSuspend(owner: LiveApiHolder, conversationId: Int): Any {
    return owner.api.markConversationRead(conversationId)
}
