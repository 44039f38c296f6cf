package app.remote.api

import com.evmeto.live.data.remote.dto.SendGiftRequest

/** Sends a gift with a [SendGiftRequest] carrying receiver/item/quantity and optional session/fan-club ids. */
internal suspend fun GiftRepository.sendGiftCoroutine(
    receiverId: Int,
    itemId: Int,
    quantity: Int,
    sessionId: Int?,
    fanClubItemId: Int?
) = api.sendGift(
    SendGiftRequest(
        receiverId = receiverId,
        itemId = itemId,
        quantity = quantity,
        sessionId = sessionId,
        fanClubItemId = fanClubItemId
    )
)
