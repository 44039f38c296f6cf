/*
 * Bundles many zero-argument actions into one bound function-reference class whose invoke
 * dispatches on id alone. Id 0 runs a focus-invalidation pass over the node sets of a
 * FocusTargetsHolder receiver, id 1 acts on a focus owner, and the other ids call into view models
 * or an event handler. The secondary constructors derive the reflection name and signature from
 * the id, but invoke reads only id and the bound receiver. The focus pass runs in a fixed order:
 * properties nodes gather targets, event nodes consult those targets, then the targets are
 * re-evaluated and the holder's callback fires.
 */
package app.focus.actions

import androidx.compose.ui.focus.b_2
import androidx.lifecycle.viewModelScope
import app.cylara.CylaRaViewModel
import app.cylara.SeatMicJob
import app.live.room.LiveRoomViewModel
import app.live.ui2.PartyViewModel
import app.evrito.EvriToViewModel
import app.evrito.PkMatchmakingViewModel
import app.vip.VipViewModel
import app.vip.VipCancelRenewal
import app.chat.ChatViewModel
import app.chat.ChatViewModel2
import app.chat.LoadMoreJob
import app.game.GamePlayViewModel
import app.game.PlaceBetCoroutine
import app.home.HomeViewModel
import app.deleteaccount.AppUpdateViewModel
import errors.Errors
import handler.EventHandler
import modifier.BaseNode
import node.DelegatingNode
import node.NodeTraversal
import notifications.NotificationViewModel
import notifications.LoadNotificationsPage
import vector.NodeVector
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * id picks the branch in invoke; every other parameter goes straight to FunctionReferenceImpl to
 * describe the reference, and each secondary constructor passes arity 0 and flags 0.
 */
class FocusActionFunction(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), () -> Any? {

    /**
     * Binds a CylaRaViewModel; the name and signature follow the id, and any id other than 3, 4 or
     * 5 is reported as toggleMyMic, the action invoke runs for id 2.
     */
    constructor(viewModel: CylaRaViewModel, id: Int) : this(
        0,
        viewModel,
        CylaRaViewModel::class.java,
        when (id) {
            3 -> "toggleSpeaker"
            4 -> "clearGiftAnimation"
            5 -> "closePeek"
            else -> "toggleMyMic"
        },
        when (id) {
            3 -> "toggleSpeaker()V"
            4 -> "clearGiftAnimation()V"
            5 -> "closePeek()V"
            else -> "toggleMyMic()V"
        },
        0,
        id
    )

    /**
     * Binds a LiveRoomViewModel; ids 13 to 17 get matching names, and any other id is reported as
     * toggleMic, the action invoke runs for id 12.
     */
    constructor(viewModel: LiveRoomViewModel, id: Int) : this(
        0,
        viewModel,
        LiveRoomViewModel::class.java,
        when (id) {
            13 -> "clearGiftAnimation"
            14 -> "toggleCamera"
            15 -> "switchCamera"
            16 -> "consumeHandFlash"
            17 -> "closePeek"
            else -> "toggleMic"
        },
        when (id) {
            13 -> "clearGiftAnimation()V"
            14 -> "toggleCamera()V"
            15 -> "switchCamera()V"
            16 -> "consumeHandFlash()V"
            17 -> "closePeek()V"
            else -> "toggleMic()V"
        },
        0,
        id
    )

    /**
     * Always uses id 26, the branch that clears the EvriTo gift animation.
     */
    constructor(viewModel: EvriToViewModel) : this(
        0,
        viewModel,
        EvriToViewModel::class.java,
        "clearGiftAnimation",
        "clearGiftAnimation()V",
        0,
        26
    )

    /**
     * Casts receiver to the type the chosen branch expects, so the receiver bound at construction
     * must match the id; any result a branch produces is discarded and Unit is returned.
     */
    override fun invoke(): Any? {
        when (id) {
            // The three passes share the holder's sets: targetNodes filled by the properties pass
            // is read by the event pass and drained by the target pass, and
            // invalidatedEventTargets filled by the event pass is read by the target pass, so the
            // passes must keep this order.
            0 -> {
                // All three sets are walked through their raw elements and metadata arrays rather
                // than an iterator, and each walk uses the same group and slot arithmetic.
                val holder = receiver as FocusTargetsHolder
                val propertiesNodes = holder.propertiesNodes
                val targetNodes = holder.targetNodes
                // Walk the scatter-set metadata; a control byte below 0x80 marks an occupied slot.
                // 0x400 is the kind bit of focus-target nodes.
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // Metadata is read as Longs that each pack eight one-byte control entries; groups
                // 0 through size minus 2 are scanned, so a metadata array shorter than two entries
                // skips the pass entirely.
                val propertiesLast = propertiesMetadata.size - 2
                if (propertiesLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = propertiesMetadata[group]
                        // This word test lets the slot loop run only for groups that may hold
                        // occupied slots; the per-byte check below then filters each slot.
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // slots is 8 for every group before the last and 7 for the last: with
                            // propertiesLast 2, group 0 gives (-2).inv() = 1 and 1 ushr 31 = 0, so
                            // 8, while group 2 gives 0.inv() = -1 and -1 ushr 31 = 1, so 7.
                            val slots = 8 - ((group - propertiesLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 0x80L) {
                                    // The element index is group times 8 plus slot, so group 1
                                    // slot 3 is element 11; the element is cast to
                                    // FocusPropertiesNode and then used through its BaseNode view.
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as FocusPropertiesNode as BaseNode
                                    val self = propertiesNode.node
                                    // A detached properties node adds no targets but is still
                                    // dropped by the clear after the scan.
                                    if (self.isAttached) {
                                        // Collect the focus targets on the node itself
                                        var current: BaseNode? = self
                                        var stack: NodeVector<BaseNode>? = null
                                        while (current != null) {
                                            // A FocusTarget is collected directly; a delegating
                                            // node that carries the kind bit is searched through
                                            // its delegate chain instead, and any other node
                                            // contributes nothing.
                                            if (current is FocusTarget) {
                                                targetNodes.add(current)
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                // Delegates are linked through child. A single
                                                // matching delegate becomes current and the loop
                                                // continues with it without touching the stack; with
                                                // two or more, the first match and every further
                                                // match are pushed so each is visited later.
                                                var delegate = current.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                // The stack is created lazily with capacity 16, so a
                                                                // walk that never meets more than one matching
                                                                // delegate per node never allocates it.
                                                                stack = NodeVector(arrayOfNulls<BaseNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // Exactly one match means current already holds that
                                                // delegate, so the walk goes on without popping.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            // With zero or several matches the next node comes
                                            // from the stack, and the walk ends once pop gives
                                            // null.
                                            current = NodeTraversal.pop(stack)
                                        }
                                        // Collect the nearest focus targets among the children
                                        val root = propertiesNode.node
                                        check(root.isAttached) { "visitChildren called on an unattached node" }
                                        val branches = NodeVector(arrayOfNulls<BaseNode>(16))
                                        val firstChild = root.child
                                        // When the node's own chain has no child, the search
                                        // starts from whatever NodeTraversal.addChildren pushes
                                        // for the node; otherwise it starts from the first child.
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, root)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            // Removing the last entry makes the search
                                            // depth-first, newest branch first.
                                            val branch = branches.removeAt(branches.size - 1)
                                            // When aggregateChildKindSet shows no node below this
                                            // branch carrying the kind bit, the branch's chain is
                                            // not walked and addChildren supplies the next entries
                                            // instead.
                                            if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branch)
                                                continue
                                            }
                                            // Otherwise the chain is followed through child to the
                                            // first node with the kind bit; that node's targets
                                            // are collected and the break ends this branch, so
                                            // nothing further down it is pushed or visited.
                                            var candidate: BaseNode? = branch
                                            while (candidate != null) {
                                                if ((candidate.kindSet and 0x400) != 0) {
                                                    var visited: BaseNode? = candidate
                                                    var visitStack: NodeVector<BaseNode>? = null
                                                    while (visited != null) {
                                                        if (visited is FocusTarget) {
                                                            targetNodes.add(visited)
                                                        } else if ((visited.kindSet and 0x400) != 0 && visited is DelegatingNode) {
                                                            var delegate = visited.delegate
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    matches++
                                                                    if (matches == 1) {
                                                                        visited = delegate
                                                                    } else {
                                                                        if (visitStack == null) {
                                                                            visitStack = NodeVector(arrayOfNulls<BaseNode>(16))
                                                                        }
                                                                        if (visited != null) {
                                                                            visitStack.add(visited)
                                                                            visited = null
                                                                        }
                                                                        visitStack.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        visited = NodeTraversal.pop(visitStack)
                                                    }
                                                    break
                                                }
                                                candidate = candidate.child
                                            }
                                        }
                                    }
                                }
                                // Shifting right by 8 brings the next slot's control byte into the
                                // low byte for the check above.
                                word = word shr 8
                            }
                            // Only the last group has fewer than 8 slots, so this ends the scan
                            // right after it.
                            if (slots != 8) {
                                break
                            }
                        }
                        // Also ends the scan after the last group when the word test skipped it.
                        if (group == propertiesLast) {
                            break
                        }
                        group++
                    }
                }
                // Clearing here, before any callback below runs, means the emptiness check at the
                // end can only see entries added after this point.
                propertiesNodes.clear()

                // Event pass: each event node receives a fresh state, unless one of its targets is
                // already queued for invalidation, in which case that target is marked in
                // invalidatedEventTargets for the target pass.
                val eventNodes = holder.eventNodes
                val invalidatedEventTargets = holder.invalidatedEventTargets
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val eventLast = eventMetadata.size - 2
                if (eventLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = eventMetadata[group]
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - eventLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 0x80L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventNode
                                    val eventBase = eventNode as BaseNode
                                    val self = eventBase.node
                                    // A detached event node is sent Inactive without any target
                                    // search.
                                    if (!self.isAttached) {
                                        eventNode.onFocusEvent(FocusState.Inactive)
                                    } else {
                                        // hasMultipleTargets becomes true at the second target
                                        // found, requiresUpdate turns false once any found target
                                        // is in targetNodes, and lastTarget keeps the most
                                        // recently found target.
                                        var hasMultipleTargets = false
                                        var requiresUpdate = true
                                        var lastTarget: FocusTarget? = null
                                        var current: BaseNode? = self
                                        var stack: NodeVector<BaseNode>? = null
                                        while (current != null) {
                                            if (current is FocusTarget) {
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // A target already queued is recorded here so the
                                                // target pass refreshes its event nodes even if its
                                                // focusState does not change.
                                                if (targetNodes.contains(current)) {
                                                    invalidatedEventTargets.add(current)
                                                    requiresUpdate = false
                                                }
                                                lastTarget = current
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                var delegate = current.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<BaseNode>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = NodeTraversal.pop(stack)
                                        }
                                        // The child search follows the same rules as in the
                                        // properties pass, with each found target handled like the
                                        // node's own targets above.
                                        val root = eventBase.node
                                        check(root.isAttached) { "visitChildren called on an unattached node" }
                                        val branches = NodeVector(arrayOfNulls<BaseNode>(16))
                                        val firstChild = root.child
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, root)
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val branch = branches.removeAt(branches.size - 1)
                                            // Same skip rule as the properties pass: without the
                                            // kind bit below, only addChildren's entries are
                                            // pushed.
                                            if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, branch)
                                            } else {
                                                var candidate: BaseNode? = branch
                                                while (candidate != null) {
                                                    if ((candidate.kindSet and 0x400) != 0) {
                                                        var visited: BaseNode? = candidate
                                                        var visitStack: NodeVector<BaseNode>? = null
                                                        while (visited != null) {
                                                            if (visited is FocusTarget) {
                                                                if (lastTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.contains(visited)) {
                                                                    invalidatedEventTargets.add(visited)
                                                                    requiresUpdate = false
                                                                }
                                                                lastTarget = visited
                                                            } else if ((visited.kindSet and 0x400) != 0 && visited is DelegatingNode) {
                                                                var delegate = visited.delegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        matches++
                                                                        if (matches == 1) {
                                                                            visited = delegate
                                                                        } else {
                                                                            if (visitStack == null) {
                                                                                visitStack = NodeVector(arrayOfNulls<BaseNode>(16))
                                                                            }
                                                                            if (visited != null) {
                                                                                visitStack.add(visited)
                                                                                visited = null
                                                                            }
                                                                            visitStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            visited = NodeTraversal.pop(visitStack)
                                                        }
                                                        break
                                                    }
                                                    candidate = candidate.child
                                                }
                                            }
                                        }
                                        // State choice, traced: no target found gives Inactive,
                                        // one target gives its focusState, two or more give
                                        // FocusDirection.aggregatedFocusState of the event node;
                                        // nothing is sent when any found target was queued.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (hasMultipleTargets) FocusDirection.aggregatedFocusState(eventNode)
                                                else lastTarget?.focusState ?: FocusState.Inactive
                                            )
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == eventLast) {
                            break
                        }
                        group++
                    }
                }
                // Cleared before the target pass, so any event node added during the refresh calls
                // below stays in the set and reaches the check at the end.
                eventNodes.clear()

                // Target pass: each attached target is invalidated, and its event nodes are
                // refreshed when its focusState changed or the event pass deferred to it.
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val targetLast = targetMetadata.size - 2
                if (targetLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = targetMetadata[group]
                        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slots = 8 - ((group - targetLast).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 0x80L) {
                                    val target = targetElements[(group shl 3) + slot] as FocusTarget
                                    // Detached targets are skipped but still removed by the clear
                                    // after the scan.
                                    if (target.isAttached) {
                                        // The state is read before invalidateFocus so a change can
                                        // be detected; a state that differs after the call
                                        // triggers the refresh.
                                        val previousState = target.focusState
                                        target.invalidateFocus()
                                        if (previousState != target.focusState || invalidatedEventTargets.contains(target)) {
                                            FocusDirection.refreshFocusEventNodes(target)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == targetLast) {
                            break
                        }
                        group++
                    }
                }
                // Both sets are emptied before onInvalidated runs, so the callback sees them
                // empty.
                targetNodes.clear()
                invalidatedEventTargets.clear()
                holder.onInvalidated.invoke()
                // After the callback, an entry left in any of the three sets means something was
                // added during this pass, and Errors.throwIllegalState is called with the message
                // for that set.
                if (!propertiesNodes.isEmpty()) {
                    Errors.throwIllegalState("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    Errors.throwIllegalState("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    Errors.throwIllegalState("Unprocessed FocusTarget nodes")
                }
            }
            1 -> {
                val owner = receiver as b_2
                // Calls c only while f reports FocusState.Inactive; any other state does nothing.
                if (owner.f.focusState == FocusState.Inactive) owner.c.invoke()
            }
            // Flips the local microphone from the current RTC state, then, when the user sits in a
            // seat, launches SeatMicJob with that seat number and the new flag; with no user id or
            // no seat, only the local audio changes.
            2 -> {
                val vm = receiver as CylaRaViewModel
                val rtcClient = vm.rtcClient
                val enabled = !rtcClient.state.value.micEnabled
                rtcClient.setLocalAudioEnabled(enabled)
                val stateFlow = vm.stateFlow
                val myUserId = stateFlow.value.myUserId
                if (myUserId != null) {
                    // The first seat whose userId matches is used.
                    val seat = stateFlow.value.seats.firstOrNull { it.userId == myUserId }
                    if (seat != null) {
                        vm.viewModelScope.launch(block = SeatMicJob(seat.seatNumber, vm, null, enabled))
                    }
                }
            }
            // Sets remote audio to the opposite of speakerEnabled, so a speaker that is on gets
            // turned off.
            3 -> { val rtcClient = (receiver as CylaRaViewModel).rtcClient; rtcClient.setRemoteAudioEnabled(!rtcClient.state.value.speakerEnabled) }
            // Moves the queue head into giftAnimation: a queue of a then b becomes animation a
            // with queue b; an empty queue sets the animation to null and stays empty.
            4 -> (receiver as CylaRaViewModel).stateFlow.update { it.copy(giftAnimation = it.giftQueue.firstOrNull(), giftQueue = it.giftQueue.drop(1)) }
            5 -> (receiver as CylaRaViewModel).closePeek()
            6 -> (receiver as AppUpdateViewModel).dismissUpdate()
            // Ends a round: the current result moves into lastResult and result is cleared.
            7 -> (receiver as GamePlayViewModel).uiState.update { it.copy(playing = false, result = null, lastResult = it.result) }
            8 -> {
                val vm = receiver as GamePlayViewModel
                val g = vm.uiState.value.game
                // A bet starts only with a loaded game and canPlaceBet true; the state is reset to
                // playing with no result or error before the coroutine launches.
                if (g != null && vm.uiState.value.canPlaceBet()) {
                    vm.uiState.update { it.copy(playing = true, result = null, lastResult = null, error = null) }
                    vm.viewModelScope.launch(block = PlaceBetCoroutine(g, vm, null))
                }
            }
            // Ids 9 and 10 run the same refresh, as do the other paired ids below.
            9, 10 -> (receiver as HomeViewModel).refresh()
            11 -> (receiver as HomeViewModel).dismissPopup()
            // The same flip as id 2 but on the live-room controller, with no seat update.
            12 -> { val vm = receiver as LiveRoomViewModel; vm.rtcController.setLocalAudioEnabled(!vm.rtcController.state.value.micEnabled) }
            13 -> { val vm = receiver as LiveRoomViewModel; vm.stateView.update { it.copy(giftAnimation = it.giftQueue.firstOrNull(), giftQueue = it.giftQueue.drop(1)) } }
            14 -> { val vm = receiver as LiveRoomViewModel; vm.rtcController.setLocalVideoEnabled(!vm.rtcController.state.value.cameraEnabled) }
            // When engine is null the switch is skipped.
            15 -> { val vm = receiver as LiveRoomViewModel; vm.rtcController.engine?.switchCamera() }
            16 -> (receiver as LiveRoomViewModel).consumeHandFlash()
            17 -> (receiver as LiveRoomViewModel).closePeek()
            18 -> {
                val vm = receiver as ChatViewModel2
                val s = vm.state.value
                // Loads more only when idle and below the last page, e.g. page 2 of 5 loads while
                // page 5 of 5 does nothing; loadingMore is set before launch, and the job receives
                // the snapshot s taken before that update.
                if (!s.loading && !s.sending && s.page < s.lastPage) {
                    vm.state.update { it.copy(loadingMore = true) }
                    vm.viewModelScope.launch(block = LoadMoreJob(vm, s, null))
                }
            }
            19, 20 -> (receiver as ChatViewModel).reload()
            21, 22 -> (receiver as EventHandler).handle()
            // Marks refreshing before launching the page load.
            23 -> { val vm = receiver as NotificationViewModel; vm.state.update { it.copy(refreshing = true) }; vm.viewModelScope.launch(block = LoadNotificationsPage(vm, null)) }
            24, 25 -> (receiver as PartyViewModel).refresh()
            // Clears the gift animation without touching any queue.
            26 -> (receiver as EvriToViewModel).uiStateFlow.update { it.copy(giftAnimation = null) }
            27, 28 -> (receiver as PkMatchmakingViewModel).startSearch()
            else -> { val vm = receiver as VipViewModel; vm.mutableState.update { it.copy(purchasing = true, error = null) }; vm.viewModelScope.launch(block = VipCancelRenewal(vm, null)) }
        }
        // Any id not matched above, negatives and values over 28 included, reaches the catch-all
        // that casts receiver to VipViewModel, sets purchasing, clears error and launches
        // VipCancelRenewal; every branch ends here with Unit.
        return Unit
    }
}
