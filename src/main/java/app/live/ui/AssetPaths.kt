/*
 * Builds Android asset URLs for the live UI's images and exposes them as constants, keyed maps and
 * two lookup functions. Every URL comes from assetPath, and the object's properties and init
 * blocks run once, top to bottom, when the object is first accessed.
 */
package app.live.ui

import java.util.Locale

object AssetPaths {
    fun assetPath(path: String): String = "file:///android_asset/$path"

    val logoPath = assetPath("ic_logo.png")
    val iconPath = assetPath("ic_icon.png")

    init {
        assetPath("app_header_bg.png")
        assetPath("ic_auth_background.png")
    }

    init {
        (1..4).map { assetPath("sliders/img_$it.png") }
    }

    init {
        assetPath("images/audio_room_background.png")
    }

    val livePkIconVs = assetPath("images/live_pk_icon_vs.png")
    val pkBackground = assetPath("images/pk_bg_fot.webp")
    val livePkSearch = assetPath("images/live_pk_search.png")
    val livePkInvite = assetPath("images/live_pk_invite.png")

    init {
        assetPath("images/live_pk_multi_vs_icon.png")
    }

    init {
        assetPath("vip_bg.png")
    }

    val coinsIcon = assetPath("ic_coins.png")

    init {
        assetPath("ic_points.png")
        assetPath("ic_reward.png")
        assetPath("img_envelope.png")
        assetPath("ic_video.png")
    }

    val hostApplicationIcon = assetPath("ic_host_application.png")

    val rankFirstIcon = assetPath("ic_rank_first.png")
    val rankSecondIcon = assetPath("ic_rank_second.png")
    val rankThirdIcon = assetPath("ic_rank_third.png")
    val rankHostBackground = assetPath("bg_rank_host.png")
    val rankRichBackground = assetPath("bg_rank_rich.png")

    val paymentIcons = mapOf(
        "paypal" to assetPath("ic_logo_paypal.png"),
        "usdt" to assetPath("ic_logo_usdt.png"),
        "payoneer" to assetPath("ic_logo_payoneer.png"),
        "binance" to assetPath("ic_logo_bnb_binance.png")
    )

    /**
     * Values are bare file names, not assetPath URLs, and singular and plural keys such as "game"
     * and "games" share one file.
     */
    val giftTabIcons = mapOf(
        "love" to "ic_gift_tab_love.png",
        "classic" to "ic_gift_tab_classic.png",
        "vip" to "ic_gift_tab_vip.png",
        "games" to "ic_gift_tab_games.png",
        "game" to "ic_gift_tab_games.png",
        "moods" to "ic_gift_tab_moods.png",
        "mood" to "ic_gift_tab_moods.png",
        "family" to "ic_gift_tab_family.png",
        "artist" to "ic_gift_tab_artist.png",
        "collectibles" to "ic_gift_tab_collectibles.png",
        "collectible" to "ic_gift_tab_collectibles.png",
        "3b" to "ic_gift_tab_3b.png"
    )

    fun vipBadgePath(level: Int): String {
        // Any level at or below zero becomes 0, so -5 yields icon_vip_0.png, while 7 falls to the
        // else branch and yields icon_vip_3.webp; only level 0 uses the png extension.
        val safeLevel = if (level <= 0) 0 else level
        return when (safeLevel) {
            0 -> assetPath("icon_vip_0.png")
            1 -> assetPath("icon_vip_1.webp")
            2 -> assetPath("icon_vip_2.webp")
            else -> assetPath("icon_vip_3.webp")
        }
    }

    fun countryFlagPath(countryCode: String): String {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "US" always
        // becomes "us" and the path is countries/us.png.
        val code = countryCode.lowercase(Locale.ROOT)
        return assetPath("countries/$code.png")
    }
}
