/*
 * Takes the DI graph the running application built and checks it two ways. First, every class
 * named in BINDINGS is created through the app's own ViewModelFactory. Second, a session signed in
 * under one application object is restored by a second one started over the same base context. The
 * companion's @BeforeClass touches StandIns.backend before any test runs.
 */
package app.inject

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import api.AuthApi
import app.StandIns
import app.live.ui3.InitialLoader
import app.remote.api.AuthRepository
import app.result.ApiSuccess
import app.viewmodel.ViewModelFactory
import com.evmeto.live.EvmeTo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The application as the manifest starts it, with the DI graph that it builds itself. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    /**
     * The application Robolectric created from the manifest, whose graph the tests inspect.
     */
    private val app = ApplicationProvider.getApplicationContext<EvmeTo>()

    @Test
    fun theAppsOwnFactoryGivesEveryViewModelOfTheGraph() {
        // The cast fails if generatedComponent returns any other implementation.
        val component = app.generatedComponent() as AppComponentImpl
        // The object provider0 gives must be equal to the one the app exposes as
        // sessionRepository.
        assertEquals(component.provider0.get(), app.sessionRepository)
        // The retained component is built from the app component's own builder and is handed to
        // InitialLoader with it.
        val retained = component.retainedComponentBuilder().build() as ActivityComponentImpl
        // Class.forName throws for any name not on the classpath, failing the test before any view
        // model is created.
        val keys = BINDINGS.map { Class.forName(it) }
        // setup() takes the activity through its lifecycle to resumed, so its viewModelStore and
        // default creation extras are ready.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = ViewModelFactory(InitialLoader(component, retained), 0)
        for (type in keys) {
            // The lookup creates each type through the factory on first request. asSubclass throws
            // ClassCastException if a listed class is not a ViewModel.
            val vm = ViewModelProvider.create(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[type.asSubclass(ViewModel::class.java)]
            // The class name is the failure message, naming the binding that gave the wrong
            // object.
            assertTrue(type.name, type.isInstance(vm))
        }
    }

    @Test
    fun theSavedSessionIsRestoredAtStart() = runBlocking {
        // Signs ravi in through AuthRepository against the StandIns API. The cast throws if the
        // result is anything but ApiSuccess.
        val signedIn = AuthRepository(StandIns.api(AuthApi::class.java, app.sessionRepository), app.sessionRepository, app)
            .signUp(null, "ravi@backend.example", "ravi-pass") as ApiSuccess
        // The app starts again: a new application object over the same saved data.
        val restarted = EvmeTo()
        // attachBaseContext is protected, so it is called by reflection. Passing the running app's
        // base context gives the new object the same stored data.
        ReflectionHelpers.callInstanceMethod<Unit>(restarted, "attachBaseContext", ClassParameter.from(Context::class.java, app.baseContext))
        restarted.onCreate()
        // The token may arrive after onCreate returns, so cachedToken is polled every 20 ms for up
        // to 10 000 ms. If it is still null at the deadline, the assertEquals below reports it.
        val deadline = System.currentTimeMillis() + 10_000
        while (restarted.sessionRepository.cachedToken == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(signedIn.data.token, restarted.sessionRepository.cachedToken)
    }

    companion object {
        /** The 54 view-model bindings of the graph, in the order of its table (reference: ModuleBindings). */
        val BINDINGS = listOf(
            "app.deleteaccount.SessionViewModel2", "app.agency.AgencyBrowseViewModel",
            "app.agency.MembershipInviteHost", "app.agency.AgencyBrowseHost",
            "app.deleteaccount.AppUpdateViewModel", "app.cylara.CylaRaViewModel", "app.auth.AuthViewModel",
            "app.auth.PasswordViewModel", "app.chat.ChatViewModel", "app.coins.sales.CoinSalesViewModel",
            "app.chat.ConversationViewModel", "app.cylara.CreateCylaRaViewModel",
            "app.deleteaccount.SessionViewModel3", "app.deleteaccount.RouterViewModel",
            "app.deleteaccount.DeleteAccountViewModel", "wallet.DepositViewModel2",
            "app.profile.edit.MediaUsersViewModel", "app.profile.edit.FollowListViewModel",
            "app.game.GamesViewModel", "app.game.GamePlayViewModel", "app.gift.sheet.GiftsViewModel",
            "app.gift.sheet.GiftStoreViewModel", "app.live.room.LiveRoomViewModel2",
            "app.home.HomeViewModel", "app.earnings.ui.HostProfileViewModel",
            "app.earnings.ui.HostEarningsViewModel", "app.earnings.ui.HostTasksViewModel",
            "app.deleteaccount.SessionViewModel", "app.earnings.ui.WithdrawViewModel",
            "leaderboard.LeaderboardViewModel", "app.deleteaccount.LegalViewModel",
            "app.live.room.LiveRoomViewModel", "app.deleteaccount.NotificationBadgeViewModel",
            "app.support.SupportViewModel", "notifications.NotificationViewModel",
            "app.live.ui2.PartyViewModel", "app.evrito.EvriToViewModel", "app.evrito.PkListViewModel",
            "app.evrito.PkMatchmakingViewModel", "app.profile.edit.SettingsViewModel",
            "app.game.GameClickCallback", "app.search.SearchViewModel", "app.deleteaccount.LogoutViewModel",
            "app.auth.SessionViewModel", "app.shop.ui.ShopViewModel", "app.support.SupportListViewModel",
            "appearance.AppearanceSettings", "app.support.SupportTicketViewModel",
            "wallet.TransactionsViewModel", "wallet.DepositViewModel",
            "app.deleteaccount.VipBadgeViewModel", "app.vip.VipViewModel", "wallet.WalletViewModel",
            "app.earnings.ui.HostWithdrawViewModel",
        )

        /** The stand-ins start, and the app's settings point at them, before the app is created. */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            // The first access to StandIns.backend is what starts the StandIns, so this read is
            // the whole body.
            StandIns.backend
        }
    }
}
