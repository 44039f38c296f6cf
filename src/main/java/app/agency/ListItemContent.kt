/*
 * Renders one row of a lazy list or grid for several screens, choosing the layout and the casts of
 * its four references from kind. The list calls invoke with an item index, its composer and change
 * flags. invoke forwards them to a composable lambda, which calls Item. Item reads items at that
 * index and, for each kind, interprets extra, stateRef and actionHolder differently: a view model,
 * a callback, a plain value or observed screen state. Click handlers are built inside remember,
 * keyed on the item and its collaborators, so they keep their identity across recompositions until
 * one of those keys changes.
 */
package app.agency

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.buttons.InviteButton
import app.chat.ChatUiState
import app.chat.renderDateDivider
import app.chat.ChatComposables.renderMessageItem
import app.components.RemoteImage
import app.components.UserRow
import app.live.ui.AssetPaths
import app.country.Country
import app.entries.EntryAction
import app.game.GameClickCallback
import app.game.GameListUiState
import app.game.GameStateHolder
import app.game.GamesViewModel
import app.leaderboard.LeaderboardRow
import app.ranking.RankingUiState
import app.ranking.RankingViewModel
import app.evrito.UserNameUpdater
import app.rows.ConversationRowItem
import app.rows.GameClickRow
import app.subagency.SubAgencyApplicationCard
import app.dispatch.GameSelectRow
import app.result.DateUtils
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.GameDto
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto
import com.evmeto.live.data.remote.dto.MessageDto
import com.evmeto.live.data.remote.dto.ParticipantDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.composition.composableAs

/**
 * Item content shared by several lazy lists and grids; [kind] selects the list it renders.
 */
class ListItemContent(
    @JvmField val items: List<*>,
    @JvmField val extra: Any?,
    @JvmField val stateRef: Any?,
    @JvmField val actionHolder: Any?,
    @JvmField val kind: Int,
) : Function4<Any?, Int, Composer, Int, Unit> {

    // Same fields, with the last two references passed in the other order.
    constructor(
        items: List<*>,
        extra: Any?,
        actionHolder: Any?,
        stateRef: Any?,
        kind: Int,
        @Suppress("UNUSED_PARAMETER") swapped: Boolean,
    ) : this(items, extra, stateRef, actionHolder, kind)

    /**
     * Wrapping Item in a two-parameter composable lambda lets invoke pass the list's composer and
     * change flags straight through, so Item runs inside the caller's composition.
     */
    private val content: @Composable (Any?, Int) -> Unit = { _, index -> Item(index) }

    // The list hands in its composer and change flags; the composable body runs through them.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        composableAs<Function4<Any?, Int, Composer, Int, Unit>>(content).invoke(scope, index, composer, changed)
    }

    /**
     * Each branch casts the shared references to the types its list expects; a kind paired with
     * references of other types fails with a ClassCastException at the first cast. Kinds 0 to 6
     * have their own branches, and every other value renders a leaderboard entry.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Item(index: Int) {
        val item = items[index]

        when (kind) {
            0 -> {
                val app = item as SubAgencyApplicationDto
                val viewModel = extra as AgencyBrowseHost
                // Reading the state value here subscribes this item to it, so the card recomposes
                // and is enabled only while the screen is not busy.
                val isAg = !(stateRef as State<AgencyManagerUiState>).value.isBusy

                // Keyed on both the view model and the application, so a new handler is built only
                // when either changes.
                val onRemove = remember(viewModel, app) {
                    ItemAction(0, viewModel, app)
                }
                // Keyed only on the application, so a new actionHolder passed for the same
                // application is not picked up until the application itself changes.
                val onEdit = remember(app) {
                    ItemAction(app, actionHolder as MutableState<SubAgencyApplicationDto?>)
                }

                SubAgencyApplicationCard(app, isAg, onRemove, onEdit)
            }
            1 -> {
                val country = item as Country

                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(
                            onClick = remember(extra, country) {
                                // The handler is rebuilt when extra or the country changes, but
                                // not when actionHolder changes.
                                ItemSelectAction(extra as Function1<*, *>, country, actionHolder as MutableState<*>, 1)
                            }
                        )
                        .padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RemoteImage(
                        AssetPaths.countryFlagPath(country.code),
                        modifier = Modifier.size(28.dp, 20.dp).clip(RoundedCornerShape(3.dp))
                    )

                    Spacer(Modifier.width(14.dp))

                    Text(
                        text = country.name,
                        modifier = Modifier.weight(1f)
                    )

                    // stateRef holds the selected country code; the comparison ignores case, so
                    // "us" matches "US". A null selection matches no row, so no check mark is
                    // shown.
                    if (country.code.equals(stateRef as String?, ignoreCase = true)) {
                        Text(
                            text = "\u2713",
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
            2 -> {
                val game = item as GameDto
                // A row is selected when its slug equals the selected slug in the state; a null
                // selected slug matches only a game whose slug is also null.
                val selectedSlug = (stateRef as State<GameListUiState>).value.selectedSlug
                val isSelected = selectedSlug == game.slug
                val viewModel = extra as GamesViewModel
                val onClick = remember(game, viewModel) {
                    ItemSelectAction(game, viewModel, actionHolder as MutableState<*>, 2)
                }

                GameClickRow(game, isSelected, onClick)
            }
            3 -> {
                val game = item as GameDto
                // The same selection rule as kind 2, read from a different state type and reported
                // through a different callback.
                val selectedSlug = (stateRef as State<GameStateHolder>).value.selectedSlug
                val isSelected = selectedSlug == game.slug
                val cb = extra as GameClickCallback
                val onClick = remember(game, cb) {
                    ItemSelectAction(game, cb, actionHolder as MutableState<*>, 3)
                }

                GameClickRow(game, isSelected, onClick)
            }
            4 -> {
                val participant = item as ParticipantDto
                val meId = extra as Int?
                val isMe = meId != null && participant.userId == meId
                val tag = if (isMe) {
                    "You"
                } else {
                    participant.name
                }
                // The label is chosen in order: host first, then "On stage" for guests, then
                // "Moderator". A host whose kind is guest is therefore labelled "Host", and any
                // other kind gets no label.
                val hosting = participant.isHostOf(stateRef as Int?)
                val label = if (hosting) {
                    "Host"
                } else if (participant.kind == "guest") {
                    "On stage"
                } else if (participant.kind == "moderator") {
                    "Moderator"
                } else {
                    null
                }

                val callback = actionHolder as Function1<*, *>
                val onClick = remember(participant, meId, callback) {
                    ItemSelectAction(participant, meId, callback, 4)
                }

                UserRow(
                    name = tag,
                    user = participant.handle,
                    avatarUrl = participant.avatarUrl,
                    frameUrl = participant.frameUrl,
                    emblemUrl = participant.badgeUrl,
                    badges = participant.badges,
                    level = participant.levelValue,
                    hostLabel = label,
                    onSelect = onClick
                )
            }
            5 -> {
                val msg = item as MessageDto
                val state = stateRef as State<ChatUiState>
                // The neighbours come from the state's message list, not from items, so this
                // assumes both lists hold the same messages in the same order. Index 0 has no
                // previous message, and the last index has no next one.
                val peek1 = state.value.messages.getOrNull(index - 1)
                val mine = state.value.myUserId?.let { msg.senderId == it } ?: false
                // A run of bubbles starts at the first message, after a change of sender, or on a
                // new day. For example, two messages from one sender on different days each start
                // their own run.
                val startOfRun = peek1 == null || peek1.senderId != msg.senderId ||
                    !DateUtils.isSameDay(peek1.createdAt, msg.createdAt)
                val peek2 = state.value.messages.getOrNull(index + 1)
                // A run ends at the last message, before a change of sender, or before a new day,
                // matching the start rule.
                val endOfRun = if (peek2 != null) peek2.senderId != msg.senderId ||
                    !DateUtils.isSameDay(msg.createdAt, peek2.createdAt) else true

                // A date divider is drawn above the first message and above each message that
                // begins a new day; it uses the same day test as startOfRun.
                if (peek1 == null || !DateUtils.isSameDay(peek1.createdAt, msg.createdAt)) {
                    val d = DateUtils.parseDate(msg.createdAt)
                    // If the timestamp cannot be parsed, the divider is still drawn, with empty
                    // text.
                    val text = if (d == null) {
                        ""
                    } else {
                        // Days are compared as year-month-day keys in the device's time zone, so
                        // the result depends on the calendar day and not on elapsed hours. A
                        // message from just before midnight shows "Yesterday" a few minutes later.
                        val sdf: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
                        val now = Date()
                        // Yesterday is taken as exactly one day of milliseconds before now and
                        // then reduced to its day key.
                        val yesterday = Date(now.time - TimeUnit.DAYS.toMillis(1L))
                        val key = sdf.format(d)
                        if (key == sdf.format(now)) {
                            "Today"
                        } else if (key == sdf.format(yesterday)) {
                            "Yesterday"
                        } else {
                            // Older days show the day of the month and a short month name in the
                            // device's locale, without a year.
                            SimpleDateFormat("d MMM", Locale.getDefault()).format(d)
                        }
                    }
                    renderDateDivider(text)
                }
                val user = extra as SimpleUserDto?
                val avatar = user?.avatar
                // Keyed only on the message, so this handler keeps the actionHolder it was first
                // built with.
                val del = remember(msg) {
                    ItemAction(13, msg, actionHolder as MutableState<*>)
                }

                renderMessageItem(msg, mine, avatar, startOfRun, endOfRun, del)
            }
            6 -> {
                val conv = item as ConversationDto
                val me = extra as Int?
                val state = stateRef as State<*>
                // The peer name, title and unread flag all depend on the current user id, which
                // may be null.
                val name = conversationPeer(me, state, conv)
                val ctx = conversationTitle(me, state, conv)
                val unread = conv.hasUnread(me)
                val callback = actionHolder as Function1<*, *>
                // The open handler is rebuilt when the callback or the conversation changes.
                val open = remember(callback, conv) { ItemAction(14, callback, conv) }
                ConversationRowItem(name, ctx, unread, open)
            }
            else -> {
                val entry = item as LeaderboardEntryDto

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.weight(1f)) {
                        // The rank shown is one-based: index 0 is shown as rank 1.
                        val key = index + 1
                        val board = extra as Function1<*, *>
                        val onTap = remember(entry, board) { EntryAction(entry, board, 1) }

                        LeaderboardRow(key, entry, onTap)
                    }

                    val entryUser = entry.user
                    val uid = entryUser?.id

                    // The invite button appears only for entries with a user id; entries without a
                    // user keep the full-width row alone.
                    if (uid != null) {
                        val targetUid = uid.toInt()
                        // The button is disabled while the ranking state reports that it is busy,
                        // and it re-enables when that flag clears.
                        val canInvite = !(stateRef as State<RankingUiState>).value.isBusy
                        val viewModel = actionHolder as RankingViewModel
                        // Keyed on the view model, the converted id and the entry, so the handler
                        // follows changes to any of them.
                        val onInvite = remember(viewModel, targetUid, entry) {
                            UserNameUpdater(viewModel, targetUid, entry)
                        }
                        InviteButton(canInvite, onInvite)
                    }
                }
            }
        }
    }
}
