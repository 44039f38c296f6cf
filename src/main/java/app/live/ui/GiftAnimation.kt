/*
 * Immutable gift-animation record; id, name, image and animation URL are required, while sender
 * defaults to "You" and quantity to 1.
 */
package app.live.ui

data class GiftAnimation(
    val id: Long,
    val giftName: String,
    val giftImage: String?,
    val animationUrl: String?,
    val senderName: String = "You",
    val senderAvatar: String? = null,
    val quantity: Int = 1,
    val senderFrame: String? = null,
    val senderId: Int? = null,
    val receiverId: Int? = null,
    val receiverName: String? = null,
    val animationType: String? = null
)
