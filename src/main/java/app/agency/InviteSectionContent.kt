/*
 * Holds fixed Compose content as top-level lambda values: the LazyItemScope lambdas are list
 * entries (section headings, an explanatory note, a loading placeholder and the share-link block),
 * and the RowScope lambdas are button label slots. None takes parameters or keeps state, so each
 * value can be passed as it is to a lazy list item or to a button's content argument.
 */
package app.agency

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.live.ui.LoadingIndicator
import app.ui.components.SectionHeader

/** Composable lambdas for the list items and button labels of the agency invite screens. */
internal val joinRequestsItem: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("Join requests")
}

/**
 * The RowScope receiver matches the content slot of Material 3 buttons, so this lambda can be
 * passed directly as a button's trailing content.
 */
internal val sendInviteTextButton: @Composable RowScope.() -> Unit = {
    Text("Send invite")
}

internal val cancelTextButton: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

internal val sendInviteTextButtonAlt: @Composable RowScope.() -> Unit = {
    Text("Send invite")
}

internal val cancelTextButtonAlt: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

internal val sentInvitesItem: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("Sent invites")
}

/**
 * This is an explanatory note, not a heading: it uses labelMedium in onSurfaceVariant with 4 dp
 * vertical padding, against the 6 dp used by the bold headings below.
 */
internal val agencyLinkItem: @Composable LazyItemScope.() -> Unit = {
    Text("Invite another agency's manager to link them under yours. This is an organisational link only — every agency earns the same flat rate on its own hosts.",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * This heading is drawn inline with Text instead of SectionHeader, and sentAwaitingItem repeats
 * the same style and padding, so the two should be changed together.
 */
internal val invitationsItem: @Composable LazyItemScope.() -> Unit = {
    Text("Invitations for you", style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
}

internal val sentAwaitingItem: @Composable LazyItemScope.() -> Unit = {
    Text("Sent, awaiting response", style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
}

/**
 * This is the only label that sets its own colour, the scheme's error colour; rejectOutlinedButton
 * leaves the colour to the surrounding button.
 */
internal val rejectTextButton: @Composable RowScope.() -> Unit = {
    Text("Reject", color = MaterialTheme.colorScheme.error)
}

internal val cancelTextButtonOther: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

/**
 * The full-width box is fixed at 200 dp tall, so the list keeps that height while loading; no
 * contentAlignment is set, so LoadingIndicator's own modifiers decide where it sits.
 */
internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().height(200.dp)) {
        LoadingIndicator()
    }
}

internal val shareSectionItem: @Composable LazyItemScope.() -> Unit = {
    ShareLinkSection()
}

/**
 * Compact button labels use labelMedium instead of the button's default text style.
 */
internal val shareButton: @Composable RowScope.() -> Unit = {
    Text("Share", style = MaterialTheme.typography.labelMedium)
}

internal val newLinkOutlinedButton: @Composable RowScope.() -> Unit = {
    Text("New link", style = MaterialTheme.typography.labelMedium)
}

internal val approveButton: @Composable RowScope.() -> Unit = {
    Text("Approve", style = MaterialTheme.typography.labelMedium)
}

internal val rejectOutlinedButton: @Composable RowScope.() -> Unit = {
    Text("Reject", style = MaterialTheme.typography.labelMedium)
}
