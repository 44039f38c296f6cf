package com.evmeto.live.data.remote.dto

/**
 * Known `type` values of a store item. Other types may occur; [label] handles them
 * generically.
 */
object StoreItemTypes {
    /**
     * These strings must equal StoreItemDto.type exactly; any other value takes label's fallback,
     * so "gift_box" becomes "Gift box".
     */
    const val AVATAR_FRAME = "avatar_frame"
    const val CHAT_BUBBLE = "chat_bubble"
    const val ENTRANCE_EFFECT = "entrance_effect"
    const val PARTY_THEME = "party_theme"
    /**
     * The only type isEquippable rejects, so every other value, known or unknown, counts as
     * equippable.
     */
    const val STICKER = "sticker"

    /** The known types, in section order. */
    val ALL: List<String> = listOf(AVATAR_FRAME, CHAT_BUBBLE, ENTRANCE_EFFECT, PARTY_THEME, STICKER)

    /** Everything except stickers can be equipped. */
    fun isEquippable(type: String): Boolean = type != STICKER

    /** Human label for a section header. Known types get a friendly plural; unknown
     *  types fall back to a capitalised, de-underscored version of the raw value. */
    fun label(type: String): String = when (type) {
        AVATAR_FRAME -> "Frames"
        CHAT_BUBBLE -> "Bubbles"
        ENTRANCE_EFFECT -> "Entrances"
        PARTY_THEME -> "Themes"
        STICKER -> "Stickers"
        else -> type.replace('_', ' ').replaceFirstChar { it.uppercase() }
    }
}
