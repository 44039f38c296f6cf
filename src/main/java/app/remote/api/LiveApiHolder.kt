/*
 * Wraps the conversation API in suspend functions that each return an ApiResult. Paged reads go
 * through safePagedCall, single-object calls through safeApiCall, and calls with no useful body
 * through safeEmptyApiCall. The class holds no state besides the api, so its methods can be called
 * in any order.
 */
package app.remote.api

import api.ConversationApi
import app.network.safeApiCall
import app.network.safeEmptyApiCall
import app.network.safePagedCall
import app.result.ApiResult
import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.MessageDto
import com.evmeto.live.data.remote.dto.ReportRequest
import com.evmeto.live.data.remote.dto.SendMessageRequest

class LiveApiHolder(val api: ConversationApi) {

    /** One page of the user's conversations, with its paging meta. */
    suspend fun fetchConversations(page: Int = 1): ApiResult<PagedResponse<ConversationDto>> =
        safePagedCall { fetchPagedCoroutine(this, page) }

    /** Starts a conversation with [userId], or gets the existing one. */
    suspend fun startConversation(userId: Int): ApiResult<ConversationDto> =
        safeApiCall { startConversationContinuation(api, userId) }

    /** One page of a conversation's messages; the backend sends newest first. */
    suspend fun loadPage(conversationId: Int, page: Int): ApiResult<PagedResponse<MessageDto>> =
        safePagedCall { api.getMessages(conversationId, page) }

    /**
     * The content and mediaUrl values go into the request body as given, null included.
     */
    suspend fun sendMessage(conversationId: Int, type: String, content: String?, mediaUrl: String?): ApiResult<MessageDto> =
        safeApiCall { api.sendMessage(conversationId, SendMessageRequest(type, content, mediaUrl)) }

    /**
     * Success carries only Unit, so the caller learns the outcome but gets no response data.
     */
    suspend fun markRead(conversationId: Int): ApiResult<Unit> =
        safeEmptyApiCall { api.markConversationRead(conversationId) }

    /**
     * Wraps the reason text in a ReportRequest sent for the given message id.
     */
    suspend fun sendReport(messageId: Int, reason: String): ApiResult<Unit> =
        safeEmptyApiCall { api.reportMessage(messageId, ReportRequest(reason)) }

    /**
     * Goes through fetchListCoroutine; like markRead, a success carries no data.
     */
    suspend fun deleteMessage(messageId: Int): ApiResult<Unit> =
        safeEmptyApiCall { fetchListCoroutine(this, messageId) }
}
