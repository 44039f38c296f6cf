package app.dispatch2

import app.push.Conversation
import app.push.DeepLinkState
import app.push.LiveViewerTarget
import app.push.Link
import app.push.ProfileTarget
import org.json.JSONObject

object AppUtils {
    /**
     * Reads the deep-link target of a push from its additionalData; null when there is none.
     * [pushKey] is the push's title, which names the sender of a chat message.
     */
    fun parseDeepLinkFromJson(data: JSONObject?, pushKey: String?): DeepLinkState? {
        if (data == null) return null
        val values = data.keys().asSequence().associateWith { data.optString(it) }
        return parseDeepLink(pushKey, values)
    }

    /**
     * The first of conversation_id, room_id, user_id and url that holds a usable value picks the
     * target: a chat (its peer named by [pushKey]), a live room, a profile or a web page. Ids that
     * are not numbers and blank urls count as absent.
     */
    fun parseDeepLink(pushKey: String?, data: Map<String, String>): DeepLinkState? {
        data["conversation_id"]?.toIntOrNull()?.let { return Conversation(it, pushKey.orEmpty()) }
        data["room_id"]?.toIntOrNull()?.let { return LiveViewerTarget(it) }
        data["user_id"]?.toIntOrNull()?.let { return ProfileTarget(it) }
        return data["url"]?.takeIf { it.isNotBlank() }?.let { Link(it) }
    }
}
