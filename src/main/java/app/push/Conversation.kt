package app.push

/**
 * Open the chat of a conversation.
 */
data class Conversation(
    /** The backend conversation id. */
    val conversationId: Int,
    /** Display name of the other party. */
    val peerName: String,
) : DeepLinkState
