/*
 * Wraps itemId in a StoreItemRequest and sends it to equipItem on the api.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.StoreItemRequest

suspend fun SessionRepository.purchaseItemCall(itemId: Int) =
    api.equipItem(StoreItemRequest(itemId))
