/*
 * Lays out a user's profile header as one centred column and hands every tap back to the caller
 * through the lambdas it takes, keeping no state of its own. Three private helpers draw the
 * pieces: Stat for each count, TierChip for each host ladder and Chip for the seller tag. What
 * appears depends on the flags: canSellCoins adds the tag, isHost together with tiers adds the
 * ladder chips, and isMe swaps the follow and message pair for the top-up button.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.format.formatCount
import app.theme.AccentColor
import app.theme.Gold
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.HostLadderDto
import com.evmeto.live.data.remote.dto.HostTiersDto
import com.evmeto.live.data.remote.dto.UserDto

/**
 * Profile header: avatar, name, id and bio; the follower, following, friend and visitor counts
 * (each opens its list); for hosts the level and rank tiers (a tap passes 1 for the level, 2 for
 * the rank to [onTierClick]). The own profile gets a top-up button, another user's profile the
 * follow and message buttons.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileHeader(
    user: UserDto,
    isHost: Boolean?,
    tiers: HostTiersDto?,
    isMe: Boolean,
    canSellCoins: Boolean,
    onFollow: () -> Unit,
    onMessage: () -> Unit,
    onTopUp: () -> Unit,
    onFollowers: () -> Unit,
    onFollowing: () -> Unit,
    onFriends: () -> Unit,
    onVisitors: () -> Unit,
    onTierClick: Function1<*, *>,
) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UserAvatar(user.avatar, 88.dp, vipFrame = user.vipFrame)
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(user.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            // The seller tag sits beside the name only when canSellCoins is true; otherwise the
            // name row holds just the name.
            if (canSellCoins) {
                Spacer(Modifier.width(6.dp))
                Chip("Coin seller", Gold)
            }
        }
        Text(
            "ID ${user.id}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        // A null, empty or whitespace-only bio is skipped together with its spacer, so no extra
        // gap is left under the id line.
        user.bio?.takeIf { it.isNotBlank() }?.let {
            Spacer(Modifier.height(6.dp))
            Text(it, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(14.dp))
        // SpaceEvenly spreads the four counts across the full width with equal gaps, so the order
        // of these calls is the order on screen.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Stat(user.followersCount, "Followers", onFollowers)
            Stat(user.followingCount, "Following", onFollowing)
            Stat(user.friendsCount, "Friends", onFriends)
            Stat(user.visitorsCount, "Visitors", onVisitors)
        }
        // isHost is nullable and only true shows the tiers, so null counts as false; a host whose
        // tiers are still null gets no chip row either.
        if (isHost == true && tiers != null) {
            Spacer(Modifier.height(12.dp))
            // onTierClick arrives as Function1<*, *>, which cannot be called with an argument;
            // casting it to (Int) -> Unit lets the chips pass 1 or 2, and the annotation on the
            // function silences the unchecked-cast warning.
            val onTier = onTierClick as (Int) -> Unit
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TierChip("Level", tiers.level) { onTier(1) }
                TierChip("Rank", tiers.rank) { onTier(2) }
            }
        }
        Spacer(Modifier.height(16.dp))
        // The own profile never shows follow or message, and another user's profile never shows
        // top-up.
        if (isMe) {
            PrimaryButton(text = "Top up coins", onClick = onTopUp)
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Both buttons carry weight 1f, so they split the row equally after the 10dp gap.
                // The label reads user.isFollowing, but onFollow is the same for both labels, so
                // the caller decides what a tap does in each case.
                PrimaryButton(
                    text = if (user.isFollowing) "Following" else "Follow",
                    onClick = onFollow,
                    modifier = Modifier.weight(1f),
                )
                SecondaryButton(text = "Message", onClick = onMessage, modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun Stat(count: Int, label: String, onClick: () -> Unit) {
    // clip comes before clickable so the ripple stays inside the rounded shape, and padding comes
    // after it so the padded area around the number also takes the tap.
    Column(
        Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Int count is widened to Long because formatCount takes a Long, as the wallet card's
        // amounts do.
        Text(formatCount(count.toLong()), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
private fun TierChip(label: String, ladder: HostLadderDto, onClick: () -> Unit) {
    // With no current level or rank, the chip shows the placeholder character after the label
    // instead of a name.
    Text(
        "$label: ${ladder.current?.name ?: "\u2014"}",
        modifier = Modifier
            .clip(CircleShape)
            .background(AccentColor.copy(alpha = 0.12f))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 5.dp),
        color = AccentColor,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable
private fun Chip(text: String, color: Color) {
    // The tag's background is its text colour at 18% alpha, so the one colour argument tints both
    // the text and the fill.
    Text(
        text,
        modifier = Modifier.clip(CircleShape).background(color.copy(alpha = 0.18f)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = color,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
    )
}
