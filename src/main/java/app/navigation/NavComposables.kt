/*
 * Renders one of three navigation destinations from its back stack entry: kind 0 the live room,
 * kind 1 splashScreen, any other kind welcomeScreen. Each branch builds its callbacks from nav,
 * stores them in the composition so the same instances survive recomposition, then passes them
 * with the Composer to the screen function. The remember blocks run unconditionally and in a fixed
 * order on every composition, because the Composer matches each group to its stored slot by key
 * and position. A new NavController rebuilds every callback of the branch on the next composition.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispatch2.AppUtils
import app.compat.ComposeCalls.liveRoomScreen as LiveRoomScreen

/**
 * Content of three `composable` destinations; kind 0 shows the live room for the `roomId`
 * argument. Each callback is remembered in its own replace group, keyed on [nav].
 */
class NavComposables(val nav: NavController, val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Called by Navigation on each composition of the destination; no kind reads scope or
     * changedFlags.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int
    ) {
        // Each branch returns right after its screen call, so exactly one screen is composed per
        // invocation.
        when (kind) {
            0 -> {
                // A missing arguments bundle gives room 0, and Bundle.getInt also returns 0 when
                // roomId is absent, so the screen can receive 0 as a room id.
                val roomId = entry.arguments?.getInt("roomId") ?: 0
                composer.startReplaceGroup(2051088888)
                // changed(nav) is called even when a value is already stored, so nav is recorded
                // in the slot and a different NavController forces the callback to be rebuilt.
                var navChanged = composer.changed(nav)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks a slot never written, as on the first composition of this
                // destination.
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerAction(nav, 6)
                    composer.updateRememberedValue(remembered)
                }
                val adminViewModel = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2051091288)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerAction(nav, 7)
                    composer.updateRememberedValue(remembered)
                }
                val guest = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2051093724)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    // NavControllerCallback kinds 4, 5 and 6 supply the three one-argument
                    // callbacks of the live room.
                    remembered = NavControllerCallback(nav, 4)
                    composer.updateRememberedValue(remembered)
                }
                val tiles = remembered as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2051096203)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    // Kind 1 makes ChatRouteNavigator always go to the chat route with an encoded
                    // nickname, never to follow_list.
                    remembered = ChatRouteNavigator(nav, 1)
                    composer.updateRememberedValue(remembered)
                }
                val router = remembered as Function2<*, *, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2051099034)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerAction(nav, 8)
                    composer.updateRememberedValue(remembered)
                }
                val inviteController = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2051108256)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerCallback(nav, 5)
                    composer.updateRememberedValue(remembered)
                }
                val sessionStore = remembered as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2051110828)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerCallback(nav, 6)
                    composer.updateRememberedValue(remembered)
                }
                val bootstrap = remembered as Function1<*, *>
                composer.endReplaceGroup()
                // Arguments follow the screen function's parameter order: room id, a true flag,
                // seven callbacks, then null, the Composer and two integer flags passed as given.
                LiveRoomScreen(
                    roomId,
                    true,
                    adminViewModel,
                    guest,
                    tiles,
                    router,
                    inviteController,
                    sessionStore,
                    bootstrap,
                    null,
                    composer,
                    48,
                    512,
                )
                return
            }
            1 -> {
                // Kind 1 keeps two callbacks, NavControllerAction kinds 2 and 3, and hands them to
                // splashScreen.
                composer.startReplaceGroup(2050941659)
                var navChanged = composer.changed(nav)
                var remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerAction(nav, 2)
                    composer.updateRememberedValue(remembered)
                }
                val reportViewModel = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2050943960)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerAction(nav, 3)
                    composer.updateRememberedValue(remembered)
                }
                val dismissAdminSheet = remembered as Function0<*>
                composer.endReplaceGroup()
                app.compat.ComposeCalls.splashScreen(
                    reportViewModel,
                    dismissAdminSheet,
                    null,
                    composer,
                    0,
                    4
                )
                return
            }
            else -> {
                // Any kind other than 0 or 1 lands here and shows welcomeScreen with
                // NavControllerAction kinds 12, 13 and 14.
                composer.startReplaceGroup(2050949017)
                var navChanged = composer.changed(nav)
                var remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerAction(nav, 12)
                    composer.updateRememberedValue(remembered)
                }
                val pickMedia = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2050951551)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerAction(nav, 13)
                    composer.updateRememberedValue(remembered)
                }
                val backPressedDispatcher = remembered as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2050954104)
                navChanged = composer.changed(nav)
                remembered = composer.rememberedValue()
                if (navChanged || remembered === Composer.Empty) {
                    remembered = NavControllerAction(nav, 14)
                    composer.updateRememberedValue(remembered)
                }
                val hideKeyboard = remembered as Function0<*>
                composer.endReplaceGroup()
                app.compat.ComposeCalls.welcomeScreen(
                    pickMedia,
                    backPressedDispatcher,
                    hideKeyboard,
                    null,
                    composer,
                    0,
                    8
                )
                return
            }
        }
    }
}
