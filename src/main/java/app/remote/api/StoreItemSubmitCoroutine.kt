package app.remote.api

import com.evmeto.live.data.remote.dto.StoreItemRequest

/** Unequips a store item with unequipItem, passing the id in a [StoreItemRequest]. */
internal suspend fun SessionRepository.storeItemSubmitCoroutine(itemId: Int) =
    api.unequipItem(StoreItemRequest(itemId = itemId))
