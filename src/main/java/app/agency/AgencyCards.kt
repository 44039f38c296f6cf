package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.AgencyDto
import com.evmeto.live.data.remote.dto.AgencyInviteDto
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import com.evmeto.live.data.remote.dto.InvitedAgencyDto

/**
 * Row cards of the agency manager's lists: hosts and join requests ([MembershipCard]), agency
 * invites received or sent ([InviteCard]) and the agencies linked under this one
 * ([InvitedAgencyCard]). A card's buttons are shown only for the labels it is given, and are
 * disabled while [interactive] is false (the view model is working).
 */
object AgencyCards {
    /** A host (or a host asking to join): avatar, name, @username and status. */
    @Composable
    fun MembershipCard(
        membership: AgencyMembershipDto,
        interactive: Boolean,
        primaryLabel: String? = null,
        secondaryLabel: String? = null,
        onPrimary: () -> Any? = {},
        onSecondary: () -> Any? = {},
    ) {
        val member = membership.member
        CardColumn {
            Row(verticalAlignment = Alignment.CenterVertically) {
                UserAvatar(member?.avatar, 44.dp, vipFrame = member?.vipFrame)
                Spacer(Modifier.width(12.dp))
                CardTitle(
                    member?.displayName ?: member?.username ?: "",
                    listOfNotNull(member?.username?.takeIf { it.isNotEmpty() }?.let { "@$it" }, membership.status),
                )
            }
            CardButtons(interactive, primaryLabel, secondaryLabel, onPrimary, onSecondary)
        }
    }

    /** An agency-to-agency invite: the other agency's logo, name, code and status. */
    @Composable
    fun InviteCard(
        invite: AgencyInviteDto,
        interactive: Boolean,
        primaryLabel: String? = null,
        secondaryLabel: String? = null,
        onPrimary: () -> Any? = {},
        onSecondary: () -> Any? = {},
    ) {
        val agency = invite.agency
        CardColumn {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (agency != null) {
                    AgencyLogo(agency, 44.dp)
                    Spacer(Modifier.width(12.dp))
                }
                CardTitle(agency?.name ?: "", listOfNotNull(agency?.code, invite.status))
            }
            CardButtons(interactive, primaryLabel, secondaryLabel, onPrimary, onSecondary)
        }
    }

    /** An agency linked under this one: logo, name, code, its host count and earnings, and Remove ([onRemove]). */
    @Composable
    fun InvitedAgencyCard(invited: InvitedAgencyDto, onRemove: () -> Unit) {
        CardColumn {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AgencyLogo(AgencyDto(id = invited.agencyId, name = invited.agencyName, code = invited.agencyCode, logo = invited.agencyLogo), 44.dp)
                Spacer(Modifier.width(12.dp))
                CardTitle(invited.agencyName, listOfNotNull(invited.agencyCode, "${invited.hostCount} hosts", "${invited.earnings} coins"))
            }
            CardButtons(true, null, "Remove", {}, onRemove)
        }
    }

    /** A card's [title] over its [details], joined by " · " (none shown when there are none). */
    @Composable
    private fun RowScope.CardTitle(title: String, details: List<String>) {
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            if (details.isNotEmpty()) {
                Text(
                    details.joinToString(" · "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

    /** The agency screens' list card: a rounded, shadowed surface with padding round its [content]. */
    @Composable
    fun CardColumn(content: @Composable ColumnScope.() -> Unit) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .shadow(3.dp, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(14.dp)
        ) {
            content()
        }
    }

    /** The secondary (outlined) button, then the primary (filled) one, sharing the row equally. */
    @Composable
    private fun CardButtons(
        enabled: Boolean,
        primaryLabel: String?,
        secondaryLabel: String?,
        onPrimary: () -> Any?,
        onSecondary: () -> Any?,
    ) {
        if (primaryLabel == null && secondaryLabel == null) return
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            if (secondaryLabel != null) {
                CardButton(secondaryLabel, enabled, filled = false, onSecondary)
            }
            if (primaryLabel != null) {
                CardButton(primaryLabel, enabled, filled = true, onPrimary)
            }
        }
    }

    @Composable
    private fun RowScope.CardButton(label: String, enabled: Boolean, filled: Boolean, onClick: () -> Any?) {
        val base = Modifier.weight(1f).clip(CircleShape)
        Text(
            label,
            modifier = (if (filled) base.background(accentBrush) else base.border(1.dp, MaterialTheme.colorScheme.outline, CircleShape))
                .clickable(enabled = enabled) { onClick() }
                .padding(vertical = 10.dp),
            color = if (filled) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
