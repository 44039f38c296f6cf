package app.remote.api

import com.evmeto.live.data.remote.dto.SendGiftRequest

/** Sends a gift with a [SendGiftRequest] carrying receiver/gift/quantity and optional room/PK-match ids. */
internal suspend fun CatalogRepository.sendGiftCoroutine(
    receiverId: Int,
    itemId: Int,
    quantity: Int,
    sessionId: Int?,
    fanClubItemId: Int?
) = api.sendGift(
    SendGiftRequest(
        receiverId = receiverId,
        giftId = itemId,
        quantity = quantity,
        roomId = sessionId,
        pkMatchId = fanClubItemId
    )
)
