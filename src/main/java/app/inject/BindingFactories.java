/*
 * View-model level of the Hilt graph. It holds one provider per view-model class and gives Hilt's
 * view-model factory a map from each class to its provider. Every provider is a plain
 * SwitchingProvider over the app component, with an index equal to the class's position in the map
 * and a third argument of 1. Because none of these providers caches, a second request builds a new
 * object; reuse comes only from the ViewModelStore that keeps a view model once created. The map's
 * 54 names match ModuleBindings.getViewModelKeys in content and order: those keys decide which
 * classes Hilt builds through this level, and this map supplies them.
 */
package app.inject;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implementing ViewModelComponent and the view-model factories entry point lets Hilt's
 * HiltViewModelFactory read both maps from an instance of this class.
 */
public final class BindingFactories implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Fields pair by number with the puts in getHiltViewModelMap. For example, binding0 sits under
     * app.deleteaccount.SessionViewModel2, and binding53 under
     * app.earnings.ui.HostWithdrawViewModel.
     */
    public final SwitchingProvider binding0;
    public final SwitchingProvider binding1;
    public final SwitchingProvider binding2;
    public final SwitchingProvider binding3;
    public final SwitchingProvider binding4;
    public final SwitchingProvider binding5;
    public final SwitchingProvider binding6;
    public final SwitchingProvider binding7;
    public final SwitchingProvider binding8;
    public final SwitchingProvider binding9;
    public final SwitchingProvider binding10;
    public final SwitchingProvider binding11;
    public final SwitchingProvider binding12;
    public final SwitchingProvider binding13;
    public final SwitchingProvider binding14;
    public final SwitchingProvider binding15;
    public final SwitchingProvider binding16;
    public final SwitchingProvider binding17;
    public final SwitchingProvider binding18;
    public final SwitchingProvider binding19;
    public final SwitchingProvider binding20;
    public final SwitchingProvider binding21;
    public final SwitchingProvider binding22;
    public final SwitchingProvider binding23;
    public final SwitchingProvider binding24;
    public final SwitchingProvider binding25;
    public final SwitchingProvider binding26;
    public final SwitchingProvider binding27;
    public final SwitchingProvider binding28;
    public final SwitchingProvider binding29;
    public final SwitchingProvider binding30;
    public final SwitchingProvider binding31;
    public final SwitchingProvider binding32;
    public final SwitchingProvider binding33;
    public final SwitchingProvider binding34;
    public final SwitchingProvider binding35;
    public final SwitchingProvider binding36;
    public final SwitchingProvider binding37;
    public final SwitchingProvider binding38;
    public final SwitchingProvider binding39;
    public final SwitchingProvider binding40;
    public final SwitchingProvider binding41;
    public final SwitchingProvider binding42;
    public final SwitchingProvider binding43;
    public final SwitchingProvider binding44;
    public final SwitchingProvider binding45;
    public final SwitchingProvider binding46;
    public final SwitchingProvider binding47;
    public final SwitchingProvider binding48;
    public final SwitchingProvider binding49;
    public final SwitchingProvider binding50;
    public final SwitchingProvider binding51;
    public final SwitchingProvider binding52;
    public final SwitchingProvider binding53;

    /**
     * Only appComponentImpl reaches the bindings. Each new BindingFactories builds fresh
     * SwitchingProvider objects, none of them wrapped by DoubleCheck.provider.
     */
    public BindingFactories(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl) {
        // The third argument here is 1, while AppComponentImpl passes 0.
        // The same index with a different third argument is a separate SwitchingProvider instance.
        this.binding0 = new SwitchingProvider(appComponentImpl, 0, 1);
        // The index argument equals the field's number on every line, 0 through 53. A new binding
        // would take 54 as its index and become the 55th put in the map.
        this.binding1 = new SwitchingProvider(appComponentImpl, 1, 1);
        this.binding2 = new SwitchingProvider(appComponentImpl, 2, 1);
        this.binding3 = new SwitchingProvider(appComponentImpl, 3, 1);
        this.binding4 = new SwitchingProvider(appComponentImpl, 4, 1);
        this.binding5 = new SwitchingProvider(appComponentImpl, 5, 1);
        this.binding6 = new SwitchingProvider(appComponentImpl, 6, 1);
        this.binding7 = new SwitchingProvider(appComponentImpl, 7, 1);
        this.binding8 = new SwitchingProvider(appComponentImpl, 8, 1);
        this.binding9 = new SwitchingProvider(appComponentImpl, 9, 1);
        this.binding10 = new SwitchingProvider(appComponentImpl, 10, 1);
        this.binding11 = new SwitchingProvider(appComponentImpl, 11, 1);
        this.binding12 = new SwitchingProvider(appComponentImpl, 12, 1);
        this.binding13 = new SwitchingProvider(appComponentImpl, 13, 1);
        this.binding14 = new SwitchingProvider(appComponentImpl, 14, 1);
        this.binding15 = new SwitchingProvider(appComponentImpl, 15, 1);
        this.binding16 = new SwitchingProvider(appComponentImpl, 16, 1);
        this.binding17 = new SwitchingProvider(appComponentImpl, 17, 1);
        this.binding18 = new SwitchingProvider(appComponentImpl, 18, 1);
        this.binding19 = new SwitchingProvider(appComponentImpl, 19, 1);
        this.binding20 = new SwitchingProvider(appComponentImpl, 20, 1);
        this.binding21 = new SwitchingProvider(appComponentImpl, 21, 1);
        this.binding22 = new SwitchingProvider(appComponentImpl, 22, 1);
        this.binding23 = new SwitchingProvider(appComponentImpl, 23, 1);
        this.binding24 = new SwitchingProvider(appComponentImpl, 24, 1);
        this.binding25 = new SwitchingProvider(appComponentImpl, 25, 1);
        this.binding26 = new SwitchingProvider(appComponentImpl, 26, 1);
        this.binding27 = new SwitchingProvider(appComponentImpl, 27, 1);
        this.binding28 = new SwitchingProvider(appComponentImpl, 28, 1);
        this.binding29 = new SwitchingProvider(appComponentImpl, 29, 1);
        this.binding30 = new SwitchingProvider(appComponentImpl, 30, 1);
        this.binding31 = new SwitchingProvider(appComponentImpl, 31, 1);
        this.binding32 = new SwitchingProvider(appComponentImpl, 32, 1);
        this.binding33 = new SwitchingProvider(appComponentImpl, 33, 1);
        this.binding34 = new SwitchingProvider(appComponentImpl, 34, 1);
        this.binding35 = new SwitchingProvider(appComponentImpl, 35, 1);
        this.binding36 = new SwitchingProvider(appComponentImpl, 36, 1);
        this.binding37 = new SwitchingProvider(appComponentImpl, 37, 1);
        this.binding38 = new SwitchingProvider(appComponentImpl, 38, 1);
        this.binding39 = new SwitchingProvider(appComponentImpl, 39, 1);
        this.binding40 = new SwitchingProvider(appComponentImpl, 40, 1);
        this.binding41 = new SwitchingProvider(appComponentImpl, 41, 1);
        this.binding42 = new SwitchingProvider(appComponentImpl, 42, 1);
        this.binding43 = new SwitchingProvider(appComponentImpl, 43, 1);
        this.binding44 = new SwitchingProvider(appComponentImpl, 44, 1);
        this.binding45 = new SwitchingProvider(appComponentImpl, 45, 1);
        this.binding46 = new SwitchingProvider(appComponentImpl, 46, 1);
        this.binding47 = new SwitchingProvider(appComponentImpl, 47, 1);
        this.binding48 = new SwitchingProvider(appComponentImpl, 48, 1);
        this.binding49 = new SwitchingProvider(appComponentImpl, 49, 1);
        this.binding50 = new SwitchingProvider(appComponentImpl, 50, 1);
        this.binding51 = new SwitchingProvider(appComponentImpl, 51, 1);
        this.binding52 = new SwitchingProvider(appComponentImpl, 52, 1);
        // Every binding field is final, so each of the 54 must be assigned in this constructor or
        // the class does not compile.
        this.binding53 = new SwitchingProvider(appComponentImpl, 53, 1);
    }

    /**
     * One provider per view-model class, keyed by the class's name in the order of
     * ModuleBindings' keys; bindingN builds the view model of the N-th key.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Each call builds a new map, though the providers in it are this object's fields; 54
        // presizes the builder for the puts below.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(54);
        // Worked case: a request for app.deleteaccount.SessionViewModel2 finds binding0, whose
        // get() goes to the SwitchingProvider with index 0 and third argument 1 on the app
        // component.
        builder.put("app.deleteaccount.SessionViewModel2", binding0);
        builder.put("app.agency.AgencyBrowseViewModel", binding1);
        builder.put("app.agency.MembershipInviteHost", binding2);
        builder.put("app.agency.AgencyBrowseHost", binding3);
        builder.put("app.deleteaccount.AppUpdateViewModel", binding4);
        builder.put("app.cylara.CylaRaViewModel", binding5);
        builder.put("app.auth.AuthViewModel", binding6);
        builder.put("app.auth.PasswordViewModel", binding7);
        builder.put("app.chat.ChatViewModel", binding8);
        builder.put("app.coins.sales.CoinSalesViewModel", binding9);
        builder.put("app.chat.ConversationViewModel", binding10);
        builder.put("app.cylara.CreateCylaRaViewModel", binding11);
        builder.put("app.deleteaccount.SessionViewModel3", binding12);
        builder.put("app.deleteaccount.RouterViewModel", binding13);
        builder.put("app.deleteaccount.DeleteAccountViewModel", binding14);
        builder.put("wallet.DepositViewModel2", binding15);
        builder.put("app.profile.edit.MediaUsersViewModel", binding16);
        builder.put("app.profile.edit.FollowListViewModel", binding17);
        builder.put("app.game.GamesViewModel", binding18);
        builder.put("app.game.GamePlayViewModel", binding19);
        builder.put("app.gift.sheet.GiftsViewModel", binding20);
        builder.put("app.gift.sheet.GiftStoreViewModel", binding21);
        // app.live.room.LiveRoomViewModel2 here and app.live.room.LiveRoomViewModel under
        // binding31 are separate keys with separate providers.
        builder.put("app.live.room.LiveRoomViewModel2", binding22);
        builder.put("app.home.HomeViewModel", binding23);
        builder.put("app.earnings.ui.HostProfileViewModel", binding24);
        builder.put("app.earnings.ui.HostEarningsViewModel", binding25);
        builder.put("app.earnings.ui.HostTasksViewModel", binding26);
        // app.deleteaccount.SessionViewModel here and app.auth.SessionViewModel under binding43
        // share a simple name; the full name with its package keeps the keys distinct.
        builder.put("app.deleteaccount.SessionViewModel", binding27);
        builder.put("app.earnings.ui.WithdrawViewModel", binding28);
        // Some names carry no app prefix, such as leaderboard.LeaderboardViewModel; each string
        // must equal the class's full name exactly, whatever its package.
        builder.put("leaderboard.LeaderboardViewModel", binding29);
        builder.put("app.deleteaccount.LegalViewModel", binding30);
        builder.put("app.live.room.LiveRoomViewModel", binding31);
        builder.put("app.deleteaccount.NotificationBadgeViewModel", binding32);
        builder.put("app.support.SupportViewModel", binding33);
        builder.put("notifications.NotificationViewModel", binding34);
        builder.put("app.live.ui2.PartyViewModel", binding35);
        builder.put("app.evrito.EvriToViewModel", binding36);
        builder.put("app.evrito.PkListViewModel", binding37);
        builder.put("app.evrito.PkMatchmakingViewModel", binding38);
        builder.put("app.profile.edit.SettingsViewModel", binding39);
        builder.put("app.game.GameClickCallback", binding40);
        builder.put("app.search.SearchViewModel", binding41);
        builder.put("app.deleteaccount.LogoutViewModel", binding42);
        builder.put("app.auth.SessionViewModel", binding43);
        builder.put("app.shop.ui.ShopViewModel", binding44);
        builder.put("app.support.SupportListViewModel", binding45);
        // This is the entry for the class that ScreenContentLambda asks its Hilt view-model
        // factory for.
        builder.put("appearance.AppearanceSettings", binding46);
        builder.put("app.support.SupportTicketViewModel", binding47);
        builder.put("wallet.TransactionsViewModel", binding48);
        builder.put("wallet.DepositViewModel", binding49);
        builder.put("app.deleteaccount.VipBadgeViewModel", binding50);
        builder.put("app.vip.VipViewModel", binding51);
        builder.put("wallet.WalletViewModel", binding52);
        // binding53 is the 54th and last put; ModuleBindings lists the same names in the same
        // order, and both lists should change together.
        builder.put("app.earnings.ui.HostWithdrawViewModel", binding53);
        // LazyClassKeyMap answers a lookup by a Class through that class's name. The strings are
        // therefore matched against Class.getName(), and building the map loads no view-model
        // class.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * No view model is built with assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so nothing can be added to the returned map.
        return Collections.emptyMap();
    }
}
