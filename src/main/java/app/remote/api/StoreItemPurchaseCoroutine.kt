package app.remote.api

import com.evmeto.live.data.remote.dto.StoreItemRequest

/** Purchases a store item with purchaseItem, passing the id in a [StoreItemRequest]. */
internal suspend fun SessionRepository.storeItemPurchaseCoroutine(itemId: Int) =
    api.purchaseItem(StoreItemRequest(itemId = itemId))
