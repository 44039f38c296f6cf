/*
 * Activity level of the Hilt graph, created by ActivityComponentImpl's builder and holding both
 * the app and retained components. It gives Hilt's activity view-model factory the class names
 * this graph builds, as a map of names to TRUE, plus a builder for the view-model level.
 * getHiltInternalFactoryFactory pairs the two. The names must match BindingFactories' map entry
 * for entry, so that each class Hilt chooses to build here also has a provider there.
 */
package app.inject;

import app.live.ui3.InitialLoader;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * Implementing ActivityComponent and both view-model entry points lets Hilt fetch the keys and the
 * factory from the activity's component.
 */
public final class ModuleBindings implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    /**
     * Passed on, with subcomponent, to every InitialLoader that getViewModelComponentBuilder
     * makes.
     */
    public final AppComponentImpl component;
    public final ActivityComponentImpl subcomponent;

    /**
     * Nothing else is built here; the key map and builders are made on demand by the methods
     * below.
     */
    public ModuleBindings(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.component = appComponentImpl;
        this.subcomponent = activityComponentImpl;
    }

    // Map of class names to TRUE, one entry per key
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The 54 checked here and given to the builder equals the number of put() calls below (54).
        // Adding or removing a key should change both.
        MapBuilder builder = MapBuilder.newMapBuilder(54);
        // These are the same 54 names, in the same order, as BindingFactories.getHiltViewModelMap;
        // only the key matters, and the TRUE value carries nothing more.
        builder.put("app.deleteaccount.SessionViewModel2", Boolean.TRUE);
        builder.put("app.agency.AgencyBrowseViewModel", Boolean.TRUE);
        builder.put("app.agency.MembershipInviteHost", Boolean.TRUE);
        builder.put("app.agency.AgencyBrowseHost", Boolean.TRUE);
        builder.put("app.deleteaccount.AppUpdateViewModel", Boolean.TRUE);
        builder.put("app.cylara.CylaRaViewModel", Boolean.TRUE);
        builder.put("app.auth.AuthViewModel", Boolean.TRUE);
        builder.put("app.auth.PasswordViewModel", Boolean.TRUE);
        builder.put("app.chat.ChatViewModel", Boolean.TRUE);
        builder.put("app.coins.sales.CoinSalesViewModel", Boolean.TRUE);
        builder.put("app.chat.ConversationViewModel", Boolean.TRUE);
        builder.put("app.cylara.CreateCylaRaViewModel", Boolean.TRUE);
        builder.put("app.deleteaccount.SessionViewModel3", Boolean.TRUE);
        builder.put("app.deleteaccount.RouterViewModel", Boolean.TRUE);
        builder.put("app.deleteaccount.DeleteAccountViewModel", Boolean.TRUE);
        builder.put("wallet.DepositViewModel2", Boolean.TRUE);
        builder.put("app.profile.edit.MediaUsersViewModel", Boolean.TRUE);
        builder.put("app.profile.edit.FollowListViewModel", Boolean.TRUE);
        builder.put("app.game.GamesViewModel", Boolean.TRUE);
        builder.put("app.game.GamePlayViewModel", Boolean.TRUE);
        builder.put("app.gift.sheet.GiftsViewModel", Boolean.TRUE);
        builder.put("app.gift.sheet.GiftStoreViewModel", Boolean.TRUE);
        builder.put("app.live.room.LiveRoomViewModel2", Boolean.TRUE);
        builder.put("app.home.HomeViewModel", Boolean.TRUE);
        builder.put("app.earnings.ui.HostProfileViewModel", Boolean.TRUE);
        builder.put("app.earnings.ui.HostEarningsViewModel", Boolean.TRUE);
        builder.put("app.earnings.ui.HostTasksViewModel", Boolean.TRUE);
        // app.deleteaccount.SessionViewModel here and app.auth.SessionViewModel further down are
        // distinct keys, because the full name is what is stored.
        builder.put("app.deleteaccount.SessionViewModel", Boolean.TRUE);
        builder.put("app.earnings.ui.WithdrawViewModel", Boolean.TRUE);
        builder.put("leaderboard.LeaderboardViewModel", Boolean.TRUE);
        builder.put("app.deleteaccount.LegalViewModel", Boolean.TRUE);
        builder.put("app.live.room.LiveRoomViewModel", Boolean.TRUE);
        builder.put("app.deleteaccount.NotificationBadgeViewModel", Boolean.TRUE);
        builder.put("app.support.SupportViewModel", Boolean.TRUE);
        builder.put("notifications.NotificationViewModel", Boolean.TRUE);
        builder.put("app.live.ui2.PartyViewModel", Boolean.TRUE);
        builder.put("app.evrito.EvriToViewModel", Boolean.TRUE);
        builder.put("app.evrito.PkListViewModel", Boolean.TRUE);
        builder.put("app.evrito.PkMatchmakingViewModel", Boolean.TRUE);
        builder.put("app.profile.edit.SettingsViewModel", Boolean.TRUE);
        builder.put("app.game.GameClickCallback", Boolean.TRUE);
        builder.put("app.search.SearchViewModel", Boolean.TRUE);
        builder.put("app.deleteaccount.LogoutViewModel", Boolean.TRUE);
        builder.put("app.auth.SessionViewModel", Boolean.TRUE);
        builder.put("app.shop.ui.ShopViewModel", Boolean.TRUE);
        builder.put("app.support.SupportListViewModel", Boolean.TRUE);
        // Example: AppearanceSettings, which ScreenContentLambda requests, is listed here, so the
        // activity's default factory builds it through this graph.
        builder.put("appearance.AppearanceSettings", Boolean.TRUE);
        builder.put("app.support.SupportTicketViewModel", Boolean.TRUE);
        builder.put("wallet.TransactionsViewModel", Boolean.TRUE);
        builder.put("wallet.DepositViewModel", Boolean.TRUE);
        builder.put("app.deleteaccount.VipBadgeViewModel", Boolean.TRUE);
        builder.put("app.vip.VipViewModel", Boolean.TRUE);
        builder.put("wallet.WalletViewModel", Boolean.TRUE);
        builder.put("app.earnings.ui.HostWithdrawViewModel", Boolean.TRUE);
        // The finished map is only exposed wrapped in LazyClassKeyMap.
        Map result = builder.build();
        // Wrapping lets a caller look up a Class in a map stored by name strings, comparing
        // against Class.getName().
        return LazyClassKeyMap.of(result);
    }

    /**
     * The activity's default view-model factory: view models whose class is a key above are built
     * by this graph, every other one by the activity's own factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key map and a new InitialLoader; nothing is cached between calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // InitialLoader receives the same pair of components that BindingFactories' constructor
        // takes, and a new one is returned on each call.
        return new InitialLoader(component, subcomponent);
    }
}
