package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A purchasable store item, bought with coins. [owned] / [isEquipped] describe the
 * signed-in viewer.
 */
@Serializable
data class StoreItemDto(
    val id: Int = 0,
    val name: String = "",
    val type: String = "",
    @SerialName("category_id") val categoryId: Int? = null,
    val description: String? = null,
    @SerialName("coin_price") val coinPrice: Long = 0,
    val icon: String? = null,
    val asset: String? = null,
    @SerialName("sort_order") val sortOrder: Int = 0,
    @SerialName("is_active") val isActive: Boolean = true,
    val owned: Boolean = false,
    @SerialName("is_equipped") val isEquipped: Boolean = false,
    val equipped: Boolean = false
) {
    /** Whether this type can be worn (stickers can't). */
    val equippable: Boolean get() = StoreItemTypes.isEquippable(type)

    /** Whether this item is currently worn — either field may be set. */
    val equippedNow: Boolean get() = isEquipped || equipped
}
