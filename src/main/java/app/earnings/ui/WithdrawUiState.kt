package app.earnings.ui

import com.evmeto.live.data.remote.dto.RedemptionInfoDto
import com.evmeto.live.data.remote.dto.RedemptionQuoteDto

data class WithdrawUiState(
    val info: RedemptionInfoDto?,
    val diamonds: Long?,
    val quote: RedemptionQuoteDto?,
    val quoteError: String?,
    val loadingInfo: Boolean,
    val submitting: Boolean,
    val done: Boolean,
    val error: String?,
) {
    /** The entered diamonds, else the wallet balance. */
    val effectiveDiamonds: Long get() = diamonds ?: info?.walletBalance ?: 0L

    /**
     * Falls back to 0 until info loads; maxCoins stays null instead.
     */
    val minCoins: Long get() = info?.minRedemptionCoins ?: 0L
    val maxCoins: Long? get() = info?.maxRedemptionCoins

    /** Money value of the balance at the redemption rate; 0 until info loads. */
    val balanceUsd: Double get() = effectiveDiamonds * (info?.ratePerCoin ?: 0.0)

    /** Daily coin allowance left (coins) — the server's figure, else the daily cap minus what's been redeemed today. */
    val remainingDailyCoins: Long? get() = info?.let { dto ->
        dto.remainingTodayCoins
            ?: dto.dailyLimitCoins?.let { limit -> (limit - dto.redeemedTodayCoins).coerceAtLeast(0L) }
    }
}
