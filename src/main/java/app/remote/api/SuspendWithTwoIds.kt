/*
 * Calls getMessages with firstId then secondId, in that order, returning the result as Any.
 */
package app.remote.api

suspend fun suspendWithTwoIds(owner: LiveApiHolder, firstId: Int, secondId: Int): Any {
    return owner.api.getMessages(firstId, secondId)
}
