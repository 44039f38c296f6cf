/*
 * Creates view models in one of two ways, chosen by kind. Kind 0 treats obj as an InitialLoader,
 * builds a class-name map of providers plus an assisted-factory lookup, and applies the usual
 * rules for choosing between them. Any other kind treats obj as a Context, walks it to the
 * Application, and wraps a new activity component in a ComponentViewModel. Nothing is cached
 * between calls: every create builds its map, entry points and components again.
 */
package app.viewmodel

import app.inject.ActivityComponentImpl
import app.inject.AppComponentImpl
import app.inject.BindingFactories
import app.live.ui3.InitialLoader
import app.retained.ComponentViewModel
import app.state.ExtrasHolder
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.internal.MapBuilder
import java.io.Closeable
import javax.inject.Provider

/**
 * The runtime type of obj must match kind, an InitialLoader for 0 and a Context otherwise, or the
 * cast in create throws ClassCastException.
 */
class ViewModelFactory(@JvmField val `obj`: Any, @JvmField val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                // A fresh lifecycle per view model; its onCleared is dispatched from the closeable
                // added at the end of this branch.
                val closeableHolder = RetainedLifecycleImpl()
                val loader = `obj` as InitialLoader
                // The returned handle is discarded. The call still throws when the extras lack the
                // owner and key entries it requires.
                extras.createSavedStateHandle()
                val bindingFactories = BindingFactories(
                    loader.appComponent as AppComponentImpl,
                    loader.activityComponent as ActivityComponentImpl
                )
                // This only works if bindingFactories implements the entry point interface. The
                // result is cast back so that its binding fields can be read.
                val factories = EntryPoints.get(bindingFactories, ViewModelFactoriesEntryPoint::class.java) as BindingFactories
                // View model providers keyed by class name.
                val providers = MapBuilder.newMapBuilder<String, Provider<*>>(54)
                providers.put("app.deleteaccount.SessionViewModel2", factories.binding0)
                providers.put("app.agency.AgencyBrowseViewModel", factories.binding1)
                providers.put("app.agency.MembershipInviteHost", factories.binding2)
                providers.put("app.agency.AgencyBrowseHost", factories.binding3)
                providers.put("app.deleteaccount.AppUpdateViewModel", factories.binding4)
                providers.put("app.cylara.CylaRaViewModel", factories.binding5)
                providers.put("app.auth.AuthViewModel", factories.binding6)
                providers.put("app.auth.PasswordViewModel", factories.binding7)
                providers.put("app.chat.ChatViewModel", factories.binding8)
                providers.put("app.coins.sales.CoinSalesViewModel", factories.binding9)
                providers.put("app.chat.ConversationViewModel", factories.binding10)
                providers.put("app.cylara.CreateCylaRaViewModel", factories.binding11)
                providers.put("app.deleteaccount.SessionViewModel3", factories.binding12)
                providers.put("app.deleteaccount.RouterViewModel", factories.binding13)
                providers.put("app.deleteaccount.DeleteAccountViewModel", factories.binding14)
                providers.put("wallet.DepositViewModel2", factories.binding15)
                providers.put("app.profile.edit.MediaUsersViewModel", factories.binding16)
                providers.put("app.profile.edit.FollowListViewModel", factories.binding17)
                providers.put("app.game.GamesViewModel", factories.binding18)
                providers.put("app.game.GamePlayViewModel", factories.binding19)
                providers.put("app.gift.sheet.GiftsViewModel", factories.binding20)
                providers.put("app.gift.sheet.GiftStoreViewModel", factories.binding21)
                providers.put("app.live.room.LiveRoomViewModel2", factories.binding22)
                providers.put("app.home.HomeViewModel", factories.binding23)
                providers.put("app.earnings.ui.HostProfileViewModel", factories.binding24)
                providers.put("app.earnings.ui.HostEarningsViewModel", factories.binding25)
                providers.put("app.earnings.ui.HostTasksViewModel", factories.binding26)
                providers.put("app.deleteaccount.SessionViewModel", factories.binding27)
                providers.put("app.earnings.ui.WithdrawViewModel", factories.binding28)
                providers.put("leaderboard.LeaderboardViewModel", factories.binding29)
                providers.put("app.deleteaccount.LegalViewModel", factories.binding30)
                providers.put("app.live.room.LiveRoomViewModel", factories.binding31)
                providers.put("app.deleteaccount.NotificationBadgeViewModel", factories.binding32)
                providers.put("app.support.SupportViewModel", factories.binding33)
                providers.put("notifications.NotificationViewModel", factories.binding34)
                providers.put("app.live.ui2.PartyViewModel", factories.binding35)
                providers.put("app.evrito.EvriToViewModel", factories.binding36)
                providers.put("app.evrito.PkListViewModel", factories.binding37)
                providers.put("app.evrito.PkMatchmakingViewModel", factories.binding38)
                providers.put("app.profile.edit.SettingsViewModel", factories.binding39)
                providers.put("app.game.GameClickCallback", factories.binding40)
                providers.put("app.search.SearchViewModel", factories.binding41)
                providers.put("app.deleteaccount.LogoutViewModel", factories.binding42)
                providers.put("app.auth.SessionViewModel", factories.binding43)
                providers.put("app.shop.ui.ShopViewModel", factories.binding44)
                providers.put("app.support.SupportListViewModel", factories.binding45)
                providers.put("appearance.AppearanceSettings", factories.binding46)
                providers.put("app.support.SupportTicketViewModel", factories.binding47)
                providers.put("wallet.TransactionsViewModel", factories.binding48)
                providers.put("wallet.DepositViewModel", factories.binding49)
                providers.put("app.deleteaccount.VipBadgeViewModel", factories.binding50)
                providers.put("app.vip.VipViewModel", factories.binding51)
                providers.put("wallet.WalletViewModel", factories.binding52)
                providers.put("app.earnings.ui.HostWithdrawViewModel", factories.binding53)
                // The lookup is by Class.getName, so a class missing from the list gives null. For
                // example, app.home.HomeViewModel resolves to binding23.
                val provider = providers.build()[modelClass.name]

                // The callback is optional and is null when the caller did not put one in the
                // extras.
                val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any) -> Any?)?
                // Entry point for the assisted factories.
                val assistedFactories = EntryPoints.get(bindingFactories, ViewModelFactoriesEntryPoint::class.java)
                // Unlike the provider map, this map is keyed by the Class object itself.
                val assistedFactory = assistedFactories.hiltViewModelAssistedMap[modelClass]
                // There are four cases. With no assisted factory, a callback is an error and a
                // provider is required. With an assisted factory, a provider is an error and a
                // callback is required.
                val viewModel = if (assistedFactory == null) {
                    if (creationCallback != null) {
                        error("Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        error("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    provider.get()
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        error("Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory and must return the view model
                    // itself.
                    creationCallback(assistedFactory)
                } as ViewModel
                // Closeables run when the view model is cleared, which ties the retained lifecycle
                // to the view model's own end.
                viewModel.addCloseable(Closeable {
                    closeableHolder.dispatchOnCleared()
                })
                return viewModel as T
            }
            else -> {
                // The holder keeps these extras for the ComponentViewModel built below.
                val holder = ExtrasHolder()
                holder.extras = extras
                val context = `obj` as Context
                // applicationContext can be null, and the loop below then throws because null is
                // not a ContextWrapper.
                val applicationContext: Context? = context.applicationContext
                val application: Application
                if (applicationContext is Application) {
                    application = applicationContext
                } else {
                    // Unwrap context wrappers until the application is reached.
                    var current: Context? = applicationContext
                    // Each pass requires a ContextWrapper and steps to its base context. For
                    // example, a wrapper around a wrapper around the Application takes two passes.
                    do {
                        if (current !is ContextWrapper) {
                            throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                        }
                        current = current.baseContext
                    } while (current !is Application)
                    application = current as Application
                }
                // The Application must implement the entry point, and the returned object must be
                // an AppComponentImpl; .self is then passed on.
                val appComponent = (EntryPoints.get(application, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java) as AppComponentImpl).self
                // A new activity component is made on every call, so separate view models never
                // share one.
                val activityComponent = ActivityComponentImpl(appComponent)
                // The cast to T is unchecked because of erasure. If modelClass is not a supertype
                // of ComponentViewModel, the failure appears at the caller's use site, not here.
                return ComponentViewModel(activityComponent, holder) as T
            }
        }
    }
}
