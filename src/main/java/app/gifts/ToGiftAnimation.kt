package app.gifts

import app.beauty.realtimeJson
import app.live.ui.GiftAnimation
import com.evmeto.live.data.remote.dto.RoomGiftDto
import kotlinx.serialization.json.JsonObject

/**
 * The payload of a room's gift.sent event, a room gift as the room sync lists it, as the overlay
 * that plays it. Missing keys fall back as in [RoomGiftDto]; a payload that does not decode gives an
 * empty gift with no sender.
 */
fun JsonObject.toGiftAnimation(): GiftAnimation {
    val g = runCatching { realtimeJson.decodeFromJsonElement(RoomGiftDto.serializer(), this) }.getOrElse { RoomGiftDto() }
    return GiftAnimation(
        id = g.id.toLong(),
        giftName = g.gift?.name ?: "",
        giftImage = g.gift?.image,
        animationUrl = g.gift?.animationUrl,
        senderName = g.sender?.name ?: "",
        senderAvatar = g.sender?.avatar,
        quantity = g.quantity,
        senderFrame = g.sender?.vipFrame,
        senderId = g.senderId ?: g.sender?.id,
        receiverId = g.receiver?.id,
        receiverName = g.receiver?.name,
        animationType = g.gift?.animationType,
    )
}
