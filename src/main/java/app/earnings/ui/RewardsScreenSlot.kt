/*
 * Supplies fixed top-bar pieces for the rewards, host, earnings and withdrawal screens as enum
 * constants. Each constant can be passed anywhere a composable lambda is expected. All constants
 * render through a single when in invoke. Each one draws a title text, a back arrow icon, or a
 * circular tinted badge holding a small glyph.
 */
package app.earnings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.ComposeUtils
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.theme.ThemeColors

enum class RewardsScreenSlot(
    val screenIndex: Int,
) : @Composable () -> Unit {
    liveRewardsTitle(0),
    backToRewards(1),
    becomeHostTitle(2),
    diamondLabel(3),
    backToHost(4),
    earningsTitle(5),
    backToEarnings(6),
    earningsDetail(7),
    withdrawalsTitle(8),
    enterDiamondsTitle(9),
    backButtonDefault(10);

    @Composable
    override operator fun invoke() {
        // The when names every constant, so a new constant needs its own branch here or the when
        // is no longer exhaustive and fails to compile.
        when (this) {
            liveRewardsTitle -> {
                Text(
                    text = "Live Rewards",
                )
            }

            backToRewards -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                )
            }

            becomeHostTitle -> {
                Text(
                    text = "Become a host",
                )
            }

            // The badge is a 22dp circle filled with the accent color at 25% alpha, with an 11sp
            // glyph centered in it.
            diamondLabel -> {
                Box(
                    modifier = Modifier.size(22.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.accent.copy(alpha = 0.25f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "\uD83D\uDC8E",
                        fontSize = 11.sp,
                    )
                }
            }

            backToHost -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                )
            }

            earningsTitle -> {
                Text(
                    text = "Earnings",
                )
            }

            backToEarnings -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                )
            }

            // earningsDetail renders the same Earnings text as earningsTitle, and the four back
            // constants likewise draw identical icons.
            earningsDetail -> {
                Text(
                    text = "Earnings",
                )
            }

            withdrawalsTitle -> {
                Text(
                    text = "Withdrawals",
                )
            }

            enterDiamondsTitle -> {
                Text(
                    text = "Enter diamonds to withdraw",
                )
            }

            backButtonDefault -> {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                )
            }
        }
    }

}
