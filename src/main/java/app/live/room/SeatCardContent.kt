/*
 * Draws the card for one seat when invoked with a composer and a change mask. It builds one
 * column: the occupant's avatar, a name line and a status line, followed by optional blocks chosen
 * from the constructor flags. The card keeps no state of its own beyond seat and the flags it was
 * built with, and every user action leaves through one of the constructor callbacks. Each click
 * lambda is either built fresh and passed to composer.l0, or taken back from composer.Q() when
 * none of its checked inputs changed. The follow row needs a userId, host controls also need
 * showHideAction, actionsEnabled and an occupied seat, lock controls need isHost, and the join
 * action appears only for viewers without showHideAction who are not on stage.
 */
package app.live.room

import avatar.UserAvatarUi
import com.evmeto.live.data.remote.dto.SeatDto
import theme.AppColors
import w0.O3_2
import w0.V3_2
import w0.W3_2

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
) : (A0.v_2, Int) -> Unit {
  /**
   * The whole card is emitted from this one method, reading only the constructor values, so a new
   * SeatCardContent instance is how changed seat data or flags reach the card.
   */
  override fun invoke(composer: A0.v_2, changed: Int) {
    // Only the low two bits of changed are tested: with changed = 6, 6 and 3 gives 2, so if
    // composer.G() is also true the method calls composer.V() and emits nothing else; with changed
    // = 1 the full card is built.
    if ((changed and 3) == 2 && composer.G()) {
      composer.V()
    } else {
      // This base modifier is the starting point for almost every modifier below, including the
      // rows, spacers and the profile link.
      val modifier = M0.n_2.a
      val clipped = H8.a_2.z(androidx.compose.foundation.layout.d_2.r(modifier, 268f), n0.e_2.a(22f))
      val cardColor = SeatCardUi.cardBackground
      val rectangle = T0.O_2.a
      val cardBackground = androidx.compose.foundation.a_2.b(clipped, cardColor, rectangle)
      // cardPadding is reused beyond the card edge: it is the corner value for the follow and
      // message shapes and is passed to A0.o_2.r after the follow block, so changing it alters all
      // three.
      val cardPadding = 16f
      val cardModifier = androidx.compose.foundation.layout.a_2.k(cardBackground, cardPadding)
      val centerHorizontally = M0.b_2.d0

      // Card column: avatar, name and status
      val columnPolicy = g0.w_2.a(g0.l_2.c, centerHorizontally, composer, 48)
      // The key hash is read before f0 and compared with composer.Q() once the policy and locals
      // are set; V8.o_2.u runs only when they differ or composer.O is true, and the same sequence
      // repeats for every nested row below.
      val columnKeyHash = composer.P
      val columnLocals = composer.n()
      val columnModifier = M0.a_2.d(composer, cardModifier)
      // nodeFactory and the four setter values read here are shared by all nested rows in this
      // method, so they must stay in scope for the whole else branch.
      val nodeFactory = l1.j_2.b
      composer.f0()
      if (composer.O) {
        composer.m(nodeFactory)
      } else {
        composer.o0()
      }
      val setMeasurePolicy = l1.j_2.f
      A0.d_2.a0(composer, setMeasurePolicy, columnPolicy)
      val setLocals = l1.j_2.e
      A0.d_2.a0(composer, setLocals, columnLocals)
      val setKeyHash = l1.j_2.g
      if (composer.O || composer.Q() != columnKeyHash) {
        V8.o_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      val setModifier = l1.j_2.d
      A0.d_2.a0(composer, setModifier, columnModifier)

      // A missing user gives a null avatar URL and a null vipFrame; the avatar is still drawn at
      // size 52f.
      val avatarUrl = seat.user?.avatar
      val avatarSize = 52f
      UserAvatarUi.userAvatar(avatarUrl, avatarSize, null, true, false, seat.user?.vipFrame, null, composer, 3120, 84)
      val smallGap = 8f
      g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, smallGap))

      // A blank or missing name falls back to the seat label for the host, else to "Guest"
      val name = seat.user?.name?.takeIf { it.isNotBlank() }
        ?: if (isHost) "Seat ${seat.seatNumber}" else "Guest"
      val textColor = T0.w_2.d
      val titleStyle = (composer.l(W3_2.a) as V3_2).i
      val titleWeight = z1.k.f
      O3_2.b(
        name, null, textColor, 0L, null, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle,
        composer, 196992, 3120, 55258,
      )
      val selfOnStage = onStage
      // The checks run in order and the first match wins: a seat that is both occupied and locked
      // shows "On stage", and "Locked" appears only for an empty seat; when the viewer is on stage
      // nothing about the seat itself is shown.
      O3_2.b(
        if (selfOnStage) "You are on stage"
        else if (seat.isOccupied) "On stage"
        else if (seat.isLocked) "Locked"
        else if (seat.isRequested) "Waiting for you to accept"
        else "Open seat",
        null, T0.w_2.c(textColor, 0.55f), E.p_2.J(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 3456, 0, 131058,
      )

      // Follow / message row for another user's seat
      composer.b0(562167375)
      val centerVertically = M0.b_2.Z
      // After the null check below, the click lambdas read this local as Int and pass it to the
      // callbacks as the occupant's id.
      val targetUserId = userId
      // The viewer's own seat never gets follow, message or profile actions, and neither does a
      // card with no userId.
      if (!selfOnStage && targetUserId != null) {
        val rowModifier = A0.o_2.d(modifier, 14f, composer, modifier, 1.0f)
        val rowPolicy = g0.o0_2.b(g0.l_2.g(smallGap), centerVertically, composer, 6)
        val rowKeyHash = composer.P
        val rowLocals = composer.n()
        val rowMaterialized = M0.a_2.d(composer, rowModifier)
        composer.f0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.o0()
        }
        A0.d_2.a0(composer, setMeasurePolicy, rowPolicy)
        A0.d_2.a0(composer, setLocals, rowLocals)
        if (composer.O || composer.Q() != rowKeyHash) {
          V8.o_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        A0.d_2.a0(composer, setModifier, rowMaterialized)

        val rowScope = g0.r0_2.a
        // The follow and message buttons are built from the same rowScope.b(modifier, 1.0f, true)
        // call and the same corner value, so they match each other in the row.
        val followShape = H8.a_2.z(rowScope.b(modifier, 1.0f, true), n0.e_2.a(cardPadding))
        val following = isFollowing
        // When following, both gradient stops are the same faint text colour (12% alpha), giving a
        // flat fill; otherwise the fill runs from accent to primary.
        val gradient = if (following) {
          listOf(T0.w_2(T0.w_2.c(textColor, 0.12f)), T0.w_2(T0.w_2.c(textColor, 0.12f)))
        } else {
          listOf(T0.w_2(AppColors.accent), T0.w_2(AppColors.primary))
        }
        // The Boolean passed next to onFollow is canFollow && !followPending, so while a follow
        // request is pending it is false whatever canFollow says.
        val followModifier = androidx.compose.foundation.a_2.f(
          androidx.compose.foundation.a_2.a(followShape, T0.q_2.g(gradient, 0.0f, 0.0f, 14), null, 6),
          canFollow && !followPending, null, onFollow, 6,
        )
        val buttonPadding = 9f
        val followButton = androidx.compose.foundation.layout.a_2.m(followModifier, 0.0f, buttonPadding, 1)
        val centerArrangement = g0.l_2.e
        val centerAlignment = M0.b_2.a0
        val followPolicy = g0.o0_2.b(centerArrangement, centerAlignment, composer, 54)
        val followKeyHash = composer.P
        val followLocals = composer.n()
        val followMaterialized = M0.a_2.d(composer, followButton)
        composer.f0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.o0()
        }
        A0.d_2.a0(composer, setMeasurePolicy, followPolicy)
        A0.d_2.a0(composer, setLocals, followLocals)
        if (composer.O || composer.Q() != followKeyHash) {
          V8.o_2.u(followKeyHash, composer, followKeyHash, setKeyHash)
        }
        A0.d_2.a0(composer, setModifier, followMaterialized)
        O3_2.b(
          if (following) "Following" else "Follow", null, textColor, E.p_2.J(12), null, titleWeight, null, 0L, null,
          null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026,
        )
        composer.r(true)

        // The message button is laid out like the follow button but takes a plain faint fill
        // instead of a gradient and passes a constant false next to onMessage.
        val messageButton = androidx.compose.foundation.layout.a_2.m(
          androidx.compose.foundation.a_2.f(
            androidx.compose.foundation.a_2.b(
              H8.a_2.z(rowScope.b(modifier, 1.0f, true), n0.e_2.a(cardPadding)),
              T0.w_2.c(textColor, 0.12f),
              rectangle,
            ),
            false, null, onMessage, 7,
          ),
          0.0f, buttonPadding, 1,
        )
        val messagePolicy = g0.o0_2.b(centerArrangement, centerAlignment, composer, 54)
        val messageKeyHash = composer.P
        val messageLocals = composer.n()
        val messageMaterialized = M0.a_2.d(composer, messageButton)
        composer.f0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.o0()
        }
        A0.d_2.a0(composer, setMeasurePolicy, messagePolicy)
        A0.d_2.a0(composer, setLocals, messageLocals)
        if (composer.O || composer.Q() != messageKeyHash) {
          V8.o_2.u(messageKeyHash, composer, messageKeyHash, setKeyHash)
        }
        A0.d_2.a0(composer, setModifier, messageMaterialized)
        O3_2.b(
          "Message", null, textColor, E.p_2.J(12), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          null, composer, 200070, 0, 131026,
        )
        composer.r(true)
        // This second r(true) follows directly on the one for the message button, one for each of
        // the two nested f0 calls still open at this point.
        composer.r(true)

        g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, smallGap))
        // The profile link is reachable only inside this branch, so a card for the viewer's own
        // seat or one without a userId has no way to call onViewProfile.
        O3_2.b(
          "View full profile",
          androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.f(modifier, false, null, onViewProfile, 7),
            4f,
          ),
          AppColors.accent, E.p_2.J(11), null, z1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 200070, 0, 131024,
        )
      }
      A0.o_2.r(composer, false, modifier, cardPadding, composer)

      // Host controls for an occupied seat
      composer.b0(562248186)
      // Each remembered click lambda below is compared by identity with this value to decide
      // whether it must be built for the first time.
      val empty = A0.n_2.a
      val canManage = showHideAction
      val enabled = actionsEnabled
      // isHost is not tested here; showHideAction alone, together with actionsEnabled, an occupied
      // seat and a userId, decides whether mute, hide, remove and move appear.
      if (canManage && enabled && seat.isOccupied && targetUserId != null) {
        val actionSpacing = 10f
        val controlsPolicy = g0.o0_2.b(g0.l_2.g(actionSpacing), centerVertically, composer, 6)
        val controlsKeyHash = composer.P
        val controlsLocals = composer.n()
        val controlsModifier = M0.a_2.d(composer, modifier)
        composer.f0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.o0()
        }
        A0.d_2.a0(composer, setMeasurePolicy, controlsPolicy)
        A0.d_2.a0(composer, setLocals, controlsLocals)
        if (composer.O || composer.Q() != controlsKeyHash) {
          V8.o_2.u(controlsKeyHash, composer, controlsKeyHash, setKeyHash)
        }
        A0.d_2.a0(composer, setModifier, controlsModifier)

        val muteIcon = if (seat.isMuted) u.a0_2.l() else u.Y_2.f()
        val muteLabel = if (seat.isMuted) "Unmute" else "Mute"
        val muteColor = if (seat.isMuted) AppColors.danger else AppColors.accent
        composer.b0(-681612513)
        // Kotlin's Boolean or does not short-circuit, so all three g calls run on every pass; seat
        // is checked because the lambda reads seat.isMuted, and without it a reused lambda would
        // send an outdated flag.
        val muteChanged = composer.g(onToggleMute) or composer.g(targetUserId) or composer.g(seat)
        var onMuteClick = composer.Q()
        if (muteChanged || onMuteClick === empty) {
          // The new state is the inverse of the seat's current one: with seat.isMuted true the
          // call is onToggleMute(id, false), and the label reads "Unmute".
          onMuteClick = { onToggleMute(targetUserId, !seat.isMuted) }
          composer.l0(onMuteClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(muteIcon, muteLabel, muteColor, onMuteClick as () -> Unit, composer, 0)

        val hidden = isHidden
        // The icon, label and colour come from isHidden, but the lambda passes only the id, which
        // is why isHidden is not among the checks on the next lines.
        val hideIcon = if (hidden) u0.c_2.g() else u0.b_2.l()
        val hideLabel = if (hidden) "Show" else "Hide"
        val hideColor = if (hidden) AppColors.danger else AppColors.accent
        composer.b0(-681600584)
        val hideChanged = composer.g(onToggleHidden) or composer.g(targetUserId)
        var onHideClick = composer.Q()
        if (hideChanged || onHideClick === empty) {
          onHideClick = { onToggleHidden(targetUserId) }
          composer.l0(onHideClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(hideIcon, hideLabel, hideColor, onHideClick as () -> Unit, composer, 0)

        val removeIcon = u.a0_2.m()
        val removeColor = AppColors.danger
        composer.b0(-681592397)
        val removeChanged = composer.g(onRemove) or composer.g(targetUserId)
        var onRemoveClick = composer.Q()
        if (removeChanged || onRemoveClick === empty) {
          onRemoveClick = { onRemove(targetUserId) }
          composer.l0(onRemoveClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(removeIcon, "Remove", removeColor, onRemoveClick as () -> Unit, composer, 432)
        composer.r(true)

        g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, 12f))
        val movePolicy = g0.o0_2.b(g0.l_2.g(actionSpacing), centerVertically, composer, 6)
        val moveKeyHash = composer.P
        val moveLocals = composer.n()
        val moveModifier = M0.a_2.d(composer, modifier)
        composer.f0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.o0()
        }
        A0.d_2.a0(composer, setMeasurePolicy, movePolicy)
        A0.d_2.a0(composer, setLocals, moveLocals)
        if (composer.O || composer.Q() != moveKeyHash) {
          V8.o_2.u(moveKeyHash, composer, moveKeyHash, setKeyHash)
        }
        A0.d_2.a0(composer, setModifier, moveModifier)

        val moveBackIcon = t8.c_2.c()
        val moveColor = AppColors.primary
        composer.b0(-681579720)
        val moveBackChanged = composer.g(onMove) or composer.g(targetUserId)
        var onMoveBackClick = composer.Q()
        if (moveBackChanged || onMoveBackClick === empty) {
          // The second argument is a step: -1 for "Move back" here, 1 for "Move on" below, always
          // with the occupant's id as the first argument.
          onMoveBackClick = { onMove(targetUserId, -1) }
          composer.l0(onMoveBackClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(moveBackIcon, "Move back", moveColor, onMoveBackClick as () -> Unit, composer, 432)

        val moveOnIcon = u.X_2.c()
        composer.b0(-681571369)
        // These checks match the ones for "Move back", but each button keeps its own lambda under
        // its own b0 key.
        val moveOnChanged = composer.g(onMove) or composer.g(targetUserId)
        var onMoveOnClick = composer.Q()
        if (moveOnChanged || onMoveOnClick === empty) {
          onMoveOnClick = { onMove(targetUserId, 1) }
          composer.l0(onMoveOnClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(moveOnIcon, "Move on", moveColor, onMoveOnClick as () -> Unit, composer, 432)
        A0.o_2.r(composer, true, modifier, actionSpacing, composer)

        O3_2.b(
          "Drag a card to move it anywhere on screen.", null, T0.w_2.c(textColor, 0.4f), E.p_2.J(10), null, null,
          null, 0L, null, F1.i_2.a(), 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130546,
        )
      }
      composer.r(false)

      composer.b0(562314161)
      // "Leave" calls onClose directly with no stored lambda, and it needs actionsEnabled even
      // though the viewer is already on stage.
      if (selfOnStage && enabled) {
        SeatCardUi.seatActionButton(u.W_2.f(), "Leave", AppColors.danger, onClose, composer, 432)
      }
      composer.r(false)

      // Seat lock controls
      composer.b0(562323495)
      // Unlike the host controls above, this block also requires isHost, and it does not need an
      // occupied seat, so a host sees lock controls on empty seats too.
      if (canManage && enabled && isHost) {
        composer.b0(562323763)
        // The 12f spacer is added only for an occupied seat, the one case where the host controls
        // above can also be drawn, so the two rows are kept apart.
        if (seat.isOccupied) {
          g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, 12f))
        }
        composer.r(false)
        val lockPolicy = g0.o0_2.b(g0.l_2.g(10f), centerVertically, composer, 6)
        val lockKeyHash = composer.P
        val lockLocals = composer.n()
        val lockModifier = M0.a_2.d(composer, modifier)
        composer.f0()
        if (composer.O) {
          composer.m(nodeFactory)
        } else {
          composer.o0()
        }
        A0.d_2.a0(composer, setMeasurePolicy, lockPolicy)
        A0.d_2.a0(composer, setLocals, lockLocals)
        if (composer.O || composer.Q() != lockKeyHash) {
          V8.o_2.u(lockKeyHash, composer, lockKeyHash, setKeyHash)
        }
        A0.d_2.a0(composer, setModifier, lockModifier)

        val lockIcon = if (seat.isLocked) t8.c_2.g() else u0.f_2.h()
        val lockLabel = if (seat.isLocked) "Unlock" else "Lock"
        val lockColor = AppColors.primary
        composer.b0(-681535922)
        val seatChanged = composer.g(seat)
        // The chained or calls always run all three g checks; any change to seat, onLockSeat or
        // onUnlockSeat rebuilds the toggle lambda.
        val lockChanged = seatChanged or composer.g(onLockSeat)
        val unlockChanged = lockChanged or composer.g(onUnlockSeat)
        var onLockClick = composer.Q()
        if (unlockChanged || onLockClick === empty) {
          // The lambda picks its branch from seat.isLocked at click time, so an unlocked seat
          // calls onLockSeat and a locked one calls onUnlockSeat, matching the label shown.
          onLockClick = { if (seat.isLocked) onUnlockSeat() else onLockSeat() }
          composer.l0(onLockClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(lockIcon, lockLabel, lockColor, onLockClick as () -> Unit, composer, 384)

        val lockAllIcon = u0.f_2.h()
        composer.b0(-681527118)
        val lockAllChanged = composer.g(onSetAllLocked)
        var onLockAllClick = composer.Q()
        if (lockAllChanged || onLockAllClick === empty) {
          // "Lock all" and "Unlock all" differ only in the Boolean they pass to onSetAllLocked,
          // true here and false below, and both are rebuilt only when onSetAllLocked changes.
          onLockAllClick = { onSetAllLocked(true) }
          composer.l0(onLockAllClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(lockAllIcon, "Lock all", lockColor, onLockAllClick as () -> Unit, composer, 432)

        val unlockAllIcon = t8.c_2.g()
        composer.b0(-681518989)
        val unlockAllChanged = composer.g(onSetAllLocked)
        var onUnlockAllClick = composer.Q()
        if (unlockAllChanged || onUnlockAllClick === empty) {
          onUnlockAllClick = { onSetAllLocked(false) }
          composer.l0(onUnlockAllClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(unlockAllIcon, "Unlock all", lockColor, onUnlockAllClick as () -> Unit, composer, 432)
        composer.r(true)

        // The reassurance text appears only when someone is sitting on the seat being locked.
        if (seat.isOccupied) {
          val hintColor = T0.w_2.c(textColor, 0.4f)
          val hintSize = E.p_2.J(10)
          val hintAlign = F1.i_2.a()
          O3_2.b(
            "Locking keeps the seat reserved. The guest stays on stream.", null, hintColor, hintSize, null, null, null,
            0L, null, hintAlign, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 130546,
          )
        }
      }
      composer.r(false)

      // Join or switch to this seat
      val canSwitch = canSwitchSeat
      // With canSwitchSeat true, any unlocked seat counts, even an occupied one, while without it
      // the seat must be free: an occupied, unlocked seat gives true in the first case and false
      // in the second, and actionsEnabled false always gives false.
      val canJoin = enabled && (if (canSwitch) !seat.isLocked else seat.isFree)
      composer.b0(562385515)
      // Anyone with showHideAction never sees this action, and neither does a viewer who is on
      // stage.
      if (!canManage && !selfOnStage && canJoin) {
        val joinIcon = u.Y_2.f()
        val joinLabel = if (canSwitch) "Move here" else "Ask to join"
        val joinColor = AppColors.accent
        composer.b0(562392795)
        // canSwitch is checked because the lambda branches on it; seat is checked because the
        // lambda reads seat.seatNumber.
        val switchChanged = composer.h(canSwitch)
        val joinChanged = switchChanged or composer.g(onSwitch) or composer.g(seat)
        val requestChanged = joinChanged or composer.g(onRequestJoin)
        var onJoinClick = composer.Q()
        if (requestChanged || onJoinClick === empty) {
          // Switching passes this seat's number to onSwitch, while asking to join calls
          // onRequestJoin with no arguments.
          onJoinClick = { if (canSwitch) onSwitch(seat.seatNumber) else onRequestJoin() }
          composer.l0(onJoinClick)
        }
        composer.r(false)
        SeatCardUi.seatActionButton(joinIcon, joinLabel, joinColor, onJoinClick as () -> Unit, composer, 384)
        // Asking to join always shows the "held for you" hint, switching to an occupied seat shows
        // the swap hint, and switching to an unoccupied seat gives null, so no hint is drawn.
        val joinHint = if (!canSwitch) {
          "Seat ${seat.seatNumber} is held for you until the host answers."
        } else if (seat.isOccupied) {
          "Swaps places with whoever is on seat ${seat.seatNumber}."
        } else {
          null
        }
        if (joinHint != null) {
          O3_2.b(
            joinHint, null, T0.w_2.c(textColor, 0.4f), E.p_2.J(10), null, null, null, 0L, null, F1.i_2.a(), 0L, 0,
            false, 0, 0, null, null, composer, 3456, 0, 130546,
          )
        }
      }
      composer.r(false)
      // This final r(true) follows the column's own f0 and runs after every optional block,
      // whichever of them were drawn.
      composer.r(true)
    }
  }
}
