@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.live.room

import app.compat.ComposeCalls
import com.evmeto.live.data.remote.dto.SeatDto
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff

/**
 * Content of the card shown for a seat: the occupant, follow / message actions,
 * host controls for the occupant, seat lock controls and the join or switch action.
 */
class SeatCardContent(
  val seat: SeatDto,
  val isHost: Boolean,
  val onStage: Boolean,
  val userId: Int?,
  val onViewProfile: () -> Unit,
  val showHideAction: Boolean,
  val actionsEnabled: Boolean,
  val onClose: () -> Unit,
  val canSwitchSeat: Boolean,
  val onSwitch: (Int) -> Unit,
  val onRequestJoin: () -> Unit,
  val isFollowing: Boolean,
  val canFollow: Boolean,
  val followPending: Boolean,
  val onFollow: () -> Unit,
  val onMessage: () -> Unit,
  val onToggleMute: (Int, Boolean) -> Unit,
  val isHidden: Boolean,
  val onToggleHidden: (Int) -> Unit,
  val onRemove: (Int) -> Unit,
  val onMove: (Int, Int) -> Unit,
  val onLockSeat: () -> Unit,
  val onUnlockSeat: () -> Unit,
  val onSetAllLocked: (Boolean) -> Unit,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val modifier = Modifier
      // The card is 268 wide with corners of radius 22, and cardPadding of 16 is reused for the
      // button corner radius and the gap after the follow row.
      val clipped = modifier.width(268.dp).clip(RoundedCornerShape(22.dp))
      val cardColor = SeatCardUi.cardBackground
      val rectangle = RectangleShape
      val cardBackground = clipped.background(cardColor, rectangle)
      val cardPadding = 16f
      val cardModifier = cardBackground.padding(cardPadding.dp)
      val centerHorizontally = Alignment.CenterHorizontally

      // Card column: avatar, name and status
      val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
      val columnKeyHash = composer.compoundKeyHash
      val columnLocals = composer.currentCompositionLocalMap
      val columnModifier = composer.materialize(cardModifier)
      val nodeFactory = ComposeUiNode.Constructor
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
      Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
      val setLocals = ComposeUiNode.SetResolvedCompositionLocals
      Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
      val setKeyHash = ComposeUiNode.SetCompositeKeyHash
      if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        composer.updateRememberedValue(columnKeyHash)
        composer.apply(columnKeyHash, setKeyHash)
      }
      val setModifier = ComposeUiNode.SetModifier
      Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

      val avatarUrl = seat.user?.avatar
      val avatarSize = 52f
      ComposeCalls.userAvatar(avatarUrl, avatarSize, null, true, false, seat.user?.vipFrame, null, composer, 3120, 84)
      val smallGap = 8f
      Spacer(modifier.height(smallGap.dp), composer, 0)

      // A blank or missing name falls back to the seat label for the host, else to "Guest"
      val name = seat.user?.name?.takeIf { it.isNotBlank() }
        ?: if (isHost) "Seat ${seat.seatNumber}" else "Guest"
      // Secondary texts below derive from this color with reduced alpha: 0.55 for status, 0.4 for
      // hints and 0.12 for button fills.
      val textColor = Color.White
      val titleStyle = (composer.consume(LocalTypography) as Typography).titleSmall
      val titleWeight = FontWeight.SemiBold
      Text(
        name, null, textColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle,
        composer, 196992, 3120, 55258,
      )
      val selfOnStage = onStage
      // Checked in priority order: the viewer's own stage state wins, then occupancy. A seat that
      // is both occupied and locked reads "On stage", not "Locked".
      Text(
        if (selfOnStage) "You are on stage"
        else if (seat.isOccupied) "On stage"
        else if (seat.isLocked) "Locked"
        else if (seat.isRequested) "Waiting for you to accept"
        else "Open seat",
        null, textColor.copy(alpha = 0.55f), 11.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 3456, 0, 131058,
      )

      // Follow / message row for another user's seat
      composer.startReplaceGroup(562167375)
      val centerVertically = Alignment.Top
      val targetUserId = userId
      // Follow and message need another user. They are skipped when the viewer is on stage or
      // userId is null.
      if (!selfOnStage && targetUserId != null) {
        Spacer(modifier.height(14.dp), composer, 0)
        val rowModifier = modifier.fillMaxWidth(1.0f)
        val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(smallGap.dp), centerVertically, composer, 6)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
          composer.updateRememberedValue(rowKeyHash)
          composer.apply(rowKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

        val rowScope = RowScopeInstance
        // Each button gets weight 1 with fill, so follow and message split the row width equally.
        val followShape = with(rowScope) { modifier.weight(1.0f, true) }.clip(RoundedCornerShape(cardPadding.dp))
        val following = isFollowing
        // When already following, both gradient stops are the same translucent text color, so the
        // button fills flat. Otherwise it runs from accent to primary.
        val gradient = if (following) {
          listOf(textColor.copy(alpha = 0.12f), textColor.copy(alpha = 0.12f))
        } else {
          listOf(AppColors.accent, AppColors.primary)
        }
        // Follow can only be clicked when canFollow holds and no follow request is pending, which
        // blocks a second tap while one is in flight.
        val followModifier = followShape.background(Brush.horizontalGradient(gradient)).clickable(enabled = canFollow && !followPending, onClick = onFollow)
        val buttonPadding = 9f
        val followButton = followModifier.padding(vertical = buttonPadding.dp)
        val centerArrangement = Arrangement.Center
        val centerAlignment = Alignment.CenterVertically
        val followPolicy = rowMeasurePolicy(centerArrangement, centerAlignment, composer, 54)
        val followKeyHash = composer.compoundKeyHash
        val followLocals = composer.currentCompositionLocalMap
        val followMaterialized = composer.materialize(followButton)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(followPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(followLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != followKeyHash) {
          composer.updateRememberedValue(followKeyHash)
          composer.apply(followKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(followMaterialized, setModifier)
        Text(
          if (following) "Following" else "Follow", null, textColor, 12.sp, null, titleWeight, null, 0L, null,
          null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026,
        )
        composer.endNode()

        val messageButton = with(rowScope) { modifier.weight(1.0f, true) }.clip(RoundedCornerShape(cardPadding.dp)).background(textColor.copy(alpha = 0.12f), rectangle).clickable(onClick = onMessage).padding(vertical = buttonPadding.dp)
        val messagePolicy = rowMeasurePolicy(centerArrangement, centerAlignment, composer, 54)
        val messageKeyHash = composer.compoundKeyHash
        val messageLocals = composer.currentCompositionLocalMap
        val messageMaterialized = composer.materialize(messageButton)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(messagePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(messageLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != messageKeyHash) {
          composer.updateRememberedValue(messageKeyHash)
          composer.apply(messageKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(messageMaterialized, setModifier)
        Text(
          "Message", null, textColor, 12.sp, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          null, composer, 200070, 0, 131026,
        )
        composer.endNode()
        composer.endNode()

        Spacer(modifier.height(smallGap.dp), composer, 0)
        Text(
          "View full profile",
          modifier.clickable(onClick = onViewProfile).padding(4.dp),
          AppColors.accent, 11.sp, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 200070, 0, 131024,
        )
      }
      composer.endReplaceGroup()
      Spacer(modifier.height(cardPadding.dp), composer, 0)

      // Host controls for an occupied seat
      composer.startReplaceGroup(562248186)
      val empty = Composer.Empty
      val canManage = showHideAction
      val enabled = actionsEnabled
      // Host controls need a non-null targetUserId because each lambda below passes it as an Int.
      // An empty seat has no occupant to mute, hide, remove or move.
      if (canManage && enabled && seat.isOccupied && targetUserId != null) {
        val actionSpacing = 10f
        val controlsPolicy = rowMeasurePolicy(Arrangement.spacedBy(actionSpacing.dp), centerVertically, composer, 6)
        val controlsKeyHash = composer.compoundKeyHash
        val controlsLocals = composer.currentCompositionLocalMap
        val controlsModifier = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(controlsPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(controlsLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != controlsKeyHash) {
          composer.updateRememberedValue(controlsKeyHash)
          composer.apply(controlsKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(controlsModifier, setModifier)

        val muteIcon = if (seat.isMuted) Icons.Filled.MicOff else Icons.Filled.Mic
        val muteLabel = if (seat.isMuted) "Unmute" else "Mute"
        val muteColor = if (seat.isMuted) AppColors.danger else AppColors.accent
        composer.startReplaceGroup(-681612513)
        // The mute lambda captures onToggleMute, targetUserId and seat, so all three feed
        // muteChanged. Leaving out seat would keep an old isMuted, and the click would send the
        // already-current state.
        val muteChanged = composer.changed(onToggleMute) or composer.changed(targetUserId) or composer.changed(seat)
        var onMuteClick = composer.rememberedValue()
        if (muteChanged || onMuteClick === empty) {
          // Passes the opposite of the current mute state. The callback gets the state the seat
          // should end in, not a toggle command.
          onMuteClick = { onToggleMute(targetUserId, !seat.isMuted) }
          composer.updateRememberedValue(onMuteClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(muteIcon, muteLabel, muteColor, onMuteClick as () -> Unit, composer, 0)

        val hidden = isHidden
        val hideIcon = if (hidden) Icons.Filled.VideocamOff else Icons.Filled.Videocam
        val hideLabel = if (hidden) "Show" else "Hide"
        val hideColor = if (hidden) AppColors.danger else AppColors.accent
        composer.startReplaceGroup(-681600584)
        val hideChanged = composer.changed(onToggleHidden) or composer.changed(targetUserId)
        var onHideClick = composer.rememberedValue()
        if (hideChanged || onHideClick === empty) {
          onHideClick = { onToggleHidden(targetUserId) }
          composer.updateRememberedValue(onHideClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(hideIcon, hideLabel, hideColor, onHideClick as () -> Unit, composer, 0)

        val removeIcon = Icons.Filled.PersonRemove
        val removeColor = AppColors.danger
        composer.startReplaceGroup(-681592397)
        val removeChanged = composer.changed(onRemove) or composer.changed(targetUserId)
        var onRemoveClick = composer.rememberedValue()
        if (removeChanged || onRemoveClick === empty) {
          onRemoveClick = { onRemove(targetUserId) }
          composer.updateRememberedValue(onRemoveClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(removeIcon, "Remove", removeColor, onRemoveClick as () -> Unit, composer, 432)
        composer.endNode()

        Spacer(modifier.height(12.dp), composer, 0)
        val movePolicy = rowMeasurePolicy(Arrangement.spacedBy(actionSpacing.dp), centerVertically, composer, 6)
        val moveKeyHash = composer.compoundKeyHash
        val moveLocals = composer.currentCompositionLocalMap
        val moveModifier = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(movePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(moveLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != moveKeyHash) {
          composer.updateRememberedValue(moveKeyHash)
          composer.apply(moveKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(moveModifier, setModifier)

        val moveBackIcon = Icons.AutoMirrored.Filled.KeyboardArrowLeft
        val moveColor = AppColors.primary
        composer.startReplaceGroup(-681579720)
        // Both move lambdas capture only onMove and targetUserId, so only these decide whether a
        // lambda is rebuilt.
        val moveBackChanged = composer.changed(onMove) or composer.changed(targetUserId)
        var onMoveBackClick = composer.rememberedValue()
        if (moveBackChanged || onMoveBackClick === empty) {
          // Move back sends -1 as the second argument to onMove, and Move on sends 1.
          onMoveBackClick = { onMove(targetUserId, -1) }
          composer.updateRememberedValue(onMoveBackClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(moveBackIcon, "Move back", moveColor, onMoveBackClick as () -> Unit, composer, 432)

        val moveOnIcon = Icons.AutoMirrored.Filled.KeyboardArrowRight
        composer.startReplaceGroup(-681571369)
        val moveOnChanged = composer.changed(onMove) or composer.changed(targetUserId)
        var onMoveOnClick = composer.rememberedValue()
        if (moveOnChanged || onMoveOnClick === empty) {
          onMoveOnClick = { onMove(targetUserId, 1) }
          composer.updateRememberedValue(onMoveOnClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(moveOnIcon, "Move on", moveColor, onMoveOnClick as () -> Unit, composer, 432)
        composer.endNode()
        Spacer(modifier.height(actionSpacing.dp), composer, 0)

        Text(
          "Drag a card to move it anywhere on screen.", null, textColor.copy(alpha = 0.4f), 10.sp, null, null,
          null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130546,
        )
      }
      composer.endReplaceGroup()

      composer.startReplaceGroup(562314161)
      // Leave is shown only to a viewer who is on stage, and it reuses onClose as its action.
      if (selfOnStage && enabled) {
        SeatCardUi.seatActionButton(Icons.AutoMirrored.Filled.Logout, "Leave", AppColors.danger, onClose, composer, 432)
      }
      composer.endReplaceGroup()

      // Seat lock controls
      composer.startReplaceGroup(562323495)
      // Lock controls need isHost on top of the host-control flags. They also show for an empty
      // seat, unlike the mute, hide and remove row.
      if (canManage && enabled && isHost) {
        composer.startReplaceGroup(562323763)
        // The gap only matters when the occupant controls were drawn above this row, which needs
        // an occupied seat.
        if (seat.isOccupied) {
          Spacer(modifier.height(12.dp), composer, 0)
        }
        composer.endReplaceGroup()
        val lockPolicy = rowMeasurePolicy(Arrangement.spacedBy(10.dp), centerVertically, composer, 6)
        val lockKeyHash = composer.compoundKeyHash
        val lockLocals = composer.currentCompositionLocalMap
        val lockModifier = composer.materialize(modifier)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(nodeFactory)
        } else {
          composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(lockPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(lockLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != lockKeyHash) {
          composer.updateRememberedValue(lockKeyHash)
          composer.apply(lockKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(lockModifier, setModifier)

        val lockIcon = if (seat.isLocked) Icons.Filled.LockOpen else Icons.Filled.Lock
        val lockLabel = if (seat.isLocked) "Unlock" else "Lock"
        val lockColor = AppColors.primary
        composer.startReplaceGroup(-681535922)
        val seatChanged = composer.changed(seat)
        val lockChanged = seatChanged or composer.changed(onLockSeat)
        val unlockChanged = lockChanged or composer.changed(onUnlockSeat)
        var onLockClick = composer.rememberedValue()
        // Rebuilt when seat or either callback changes, or when nothing is stored yet. The lambda
        // reads seat.isLocked at click time, so a stale seat would call the wrong one of
        // onLockSeat or onUnlockSeat.
        if (unlockChanged || onLockClick === empty) {
          onLockClick = { if (seat.isLocked) onUnlockSeat() else onLockSeat() }
          composer.updateRememberedValue(onLockClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(lockIcon, lockLabel, lockColor, onLockClick as () -> Unit, composer, 384)

        val lockAllIcon = Icons.Filled.Lock
        composer.startReplaceGroup(-681527118)
        // Lock all and unlock all capture only onSetAllLocked, passing true and false.
        val lockAllChanged = composer.changed(onSetAllLocked)
        var onLockAllClick = composer.rememberedValue()
        if (lockAllChanged || onLockAllClick === empty) {
          onLockAllClick = { onSetAllLocked(true) }
          composer.updateRememberedValue(onLockAllClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(lockAllIcon, "Lock all", lockColor, onLockAllClick as () -> Unit, composer, 432)

        val unlockAllIcon = Icons.Filled.LockOpen
        composer.startReplaceGroup(-681518989)
        val unlockAllChanged = composer.changed(onSetAllLocked)
        var onUnlockAllClick = composer.rememberedValue()
        if (unlockAllChanged || onUnlockAllClick === empty) {
          onUnlockAllClick = { onSetAllLocked(false) }
          composer.updateRememberedValue(onUnlockAllClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(unlockAllIcon, "Unlock all", lockColor, onUnlockAllClick as () -> Unit, composer, 432)
        composer.endNode()

        // The reservation note only applies when someone is seated, matching its text about the
        // guest staying on stream.
        if (seat.isOccupied) {
          val hintColor = textColor.copy(alpha = 0.4f)
          val hintSize = 10.sp
          val hintAlign = TextAlign.Center
          Text(
            "Locking keeps the seat reserved. The guest stays on stream.", null, hintColor, hintSize, null, null, null,
            0L, null, hintAlign, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130546,
          )
        }
      }
      composer.endReplaceGroup()

      // Join or switch to this seat
      val canSwitch = canSwitchSeat
      // Switching may target any unlocked seat, including an occupied one, while asking to join
      // needs a free seat. Both also need actionsEnabled. For example, an occupied, unlocked seat
      // gives "Move here" when canSwitch is true and no join action when it is false.
      val canJoin = enabled && (if (canSwitch) !seat.isLocked else seat.isFree)
      composer.startReplaceGroup(562385515)
      // Anyone who can manage seats, or who is already on stage, never sees join or switch here.
      // They use the controls above instead.
      if (!canManage && !selfOnStage && canJoin) {
        val joinIcon = Icons.Filled.Mic
        val joinLabel = if (canSwitch) "Move here" else "Ask to join"
        val joinColor = AppColors.accent
        composer.startReplaceGroup(562392795)
        // canSwitch is part of the check because the lambda picks between onSwitch and
        // onRequestJoin by its value.
        val switchChanged = composer.changed(canSwitch)
        val joinChanged = switchChanged or composer.changed(onSwitch) or composer.changed(seat)
        val requestChanged = joinChanged or composer.changed(onRequestJoin)
        var onJoinClick = composer.rememberedValue()
        if (requestChanged || onJoinClick === empty) {
          // A switch sends the target seat number, while a request needs no argument because the
          // seat is implied by the card.
          onJoinClick = { if (canSwitch) onSwitch(seat.seatNumber) else onRequestJoin() }
          composer.updateRememberedValue(onJoinClick)
        }
        composer.endReplaceGroup()
        SeatCardUi.seatActionButton(joinIcon, joinLabel, joinColor, onJoinClick as () -> Unit, composer, 384)
        // The hint follows the same split as canJoin. A request holds the seat until the host
        // answers, a switch onto an occupied seat swaps places, and a switch onto an empty seat
        // shows no hint.
        val joinHint = if (!canSwitch) {
          "Seat ${seat.seatNumber} is held for you until the host answers."
        } else if (seat.isOccupied) {
          "Swaps places with whoever is on seat ${seat.seatNumber}."
        } else {
          null
        }
        if (joinHint != null) {
          Text(
            joinHint, null, textColor.copy(alpha = 0.4f), 10.sp, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
            false, 0, 0, null, null, composer, 3456, 0, 130546,
          )
        }
      }
      composer.endReplaceGroup()
      composer.endNode()
    }
  }
}
