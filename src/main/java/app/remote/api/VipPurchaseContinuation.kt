/*
 * Buys a VIP plan by wrapping the plan id in a purchase request.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.VipPurchaseRequest

suspend fun VipRepository.purchaseVip(planId: Int) = api.purchaseVip(VipPurchaseRequest(planId))
