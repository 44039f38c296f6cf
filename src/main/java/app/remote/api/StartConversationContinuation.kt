package app.remote.api

import api.ConversationApi
import com.evmeto.live.data.remote.dto.StartConversationRequest

/**
 * Sends the given user id as the other member of the new conversation.
 */
suspend fun startConversationContinuation(api: ConversationApi, userId: Int) =
    api.startConversation(StartConversationRequest(userId = userId))
