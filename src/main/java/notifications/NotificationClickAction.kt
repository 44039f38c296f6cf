/*
 * Handles a tap on one notification. It first starts a mark-read job on the view model scope
 * without waiting for it. It then flattens the notification's JSON data to strings and passes
 * them, with the title, to the deep-link parser. If the parser returns null, a target is built
 * from actionType and actionValue instead. The result is sent to exactly one of the four
 * callbacks, or to none.
 */
package notifications

import androidx.lifecycle.viewModelScope
import com.evmeto.live.data.remote.dto.NotificationDto
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import app.push.Conversation
import app.push.Link
import app.push.LiveViewerTarget
import app.push.ProfileTarget
import app.dispatch2.AppUtils

class NotificationClickAction(
    val viewModel: NotificationViewModel,
    val notification: NotificationDto,
    val onLiveRoom: (Int) -> Unit,
    val onUserProfile: (Int) -> Unit,
    val onCustomAction: (Int?, String?) -> Unit,
    val onExternalUrl: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val notificationDto = notification
        val id = notificationDto.id
        // The job is launched and not awaited, so navigation below starts while the mark-read call
        // may still be running.
        viewModel.viewModelScope.launch(block = MarkReadJob(viewModel, id))
        val data = notificationDto.data
        val parsed = AppUtils.parseDeepLink(
            notificationDto.title,
            data?.mapValues { (_, jsonElement) ->
                (jsonElement as? JsonPrimitive)?.content ?: jsonElement.toString()
            } ?: emptyMap()
        )
        var that: Any? = parsed
        if (parsed == null) {
            // Fall back to the notification's own action fields.
            that = null
            // Only three action types are recognised; any other value, or a null actionValue,
            // leaves that null, so no callback runs.
            when (notificationDto.actionType) {
                "external_url" -> {
                    val value = notificationDto.actionValue
                    if (value != null) {
                        // A blank URL such as a single space is treated like a missing one.
                        val url = if (value.isBlank()) null else value
                        if (url != null) {
                            that = Link(url)
                        }
                    }
                }

                "live_room" -> {
                    val value = notificationDto.actionValue
                    if (value != null) {
                        // For example, "42" gives LiveViewerTarget(42) and then onLiveRoom(42),
                        // while "abc" gives null and nothing is called.
                        val roomId = value.toIntOrNull()
                        if (roomId != null) {
                            that = LiveViewerTarget(roomId)
                        }
                    }
                }

                "user_profile" -> {
                    val value = notificationDto.actionValue
                    if (value != null) {
                        val userId = value.toIntOrNull()
                        if (userId != null) {
                            that = ProfileTarget(userId)
                        }
                    }
                }
            }
        }
        when (that) {
            is Conversation -> onCustomAction.invoke(that.conversationId, that.peerName)
            is LiveViewerTarget -> onLiveRoom.invoke(that.roomId)
            is Link -> onExternalUrl.invoke(that.url)
            is ProfileTarget -> onUserProfile.invoke(that.userId)
            else -> if (that != null) {
                // A parsed result of any type other than the four handled ones throws here. A null
                // result simply returns.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
