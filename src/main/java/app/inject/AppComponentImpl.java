/*
 * Root singleton level of the Hilt graph. It holds one lazily built instance per binding: the
 * OkHttp client, the JSON instance, Retrofit, the api interfaces, the repositories and other
 * app-wide helpers. Each providerN field wraps SwitchingProvider(this, N, 0) in DoubleCheck, so a
 * binding is built on its first get() and that same object goes to every later caller, across all
 * activities and services. Lower levels hold a link to this component to reach those singletons:
 * retainedComponentBuilder makes an ActivityComponentImpl, and serviceComponentBuilder makes a
 * FragmentComponentImpl.
 */
package app.inject;

import api.AccountDeletionApi;
import api.AgencyApi;
import api.AgencyMembershipApi;
import api.AppConfigApi;
import api.AuthApi;
import api.CoinSellerApi;
import api.ConversationApi;
import api.CylaRaApi;
import api.DepositApi;
import api.GameApi;
import api.GiftApi;
import api.HomeApi;
import api.HostApi;
import api.LegalApi;
import api.LiveApi;
import api.MediaApi;
import api.NotificationApi;
import api.PkApi;
import api.ProofApi;
import api.SearchLeaderboardApi;
import api.StoreApi;
import api.SupportApi;
import api.UserApi;
import api.VipApi;
import app.beauty.AgoraEngine;
import app.beauty.RealtimeClient;
import app.datastore.SessionRepository;
import app.datastore.ThemeFlowSource;
import app.datastore.ThemeModeStore;
import app.net.ErrorResponseInterceptor;
import app.push.PushManager;
import app.push.PushRouter;
import app.remote.api.ApiClient;
import app.remote.api.ApiHolder;
import app.remote.api.AppConfigLoader;
import app.remote.api.AppUpdateState;
import app.remote.api.AttachmentRepository;
import app.remote.api.AuthRepository;
import app.remote.api.CatalogRepository;
import app.remote.api.CoinSellerRepository;
import app.remote.api.FollowRepository;
import app.remote.api.GameRepository;
import app.remote.api.GuestTimerRepository;
import app.remote.api.HostRepository;
import app.remote.api.LegalRepository;
import app.remote.api.LiveApiHolder;
import app.remote.api.LiveApiHolder2;
import app.remote.api.LiveRoomRepository;
import app.remote.api.LiveSessionManager;
import app.remote.api.MediaRepository;
import app.remote.api.NotificationRepository;
import app.remote.api.RoomSyncRepository;
import app.remote.api.SeatRepository;
import app.remote.api.StoreRepository;
import app.remote.api.TextRequestFactory;
import app.remote.api.UserRepository;
import app.remote.api.UserResolver;
import app.remote.api.VipRepository;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class AppComponentImpl implements SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Anonymous builders below pass self, because inside them `this` names the builder, not this
     * component.
     */
    public final AppComponentImpl self = this;
    /**
     * Kept from construction as a public field; no method in this class reads it.
     */
    public final ApplicationContextModule registry;
    /**
     * Declaration order matches the constructor's assignment order rather than numeric order; the
     * number in each name is the index its SwitchingProvider receives.
     */
    public final Provider<SessionRepository> provider0;
    public final Provider<AppUpdateState> provider7;
    public final Provider<ErrorResponseInterceptor> provider6;
    public final Provider<OkHttpClient> provider5;
    public final Provider<Json> provider8;
    public final Provider<Retrofit> provider4;
    public final Provider<AuthApi> provider3;
    public final Provider<AuthRepository> provider2;
    public final Provider<PushRouter> provider9;
    public final Provider<PushManager> provider1;
    public final Provider<AgencyApi> provider11;
    public final Provider<ApiHolder> provider10;
    public final Provider<MediaApi> provider13;
    public final Provider<MediaRepository> provider12;
    public final Provider<AgencyMembershipApi> provider15;
    public final Provider<UserRepository> provider14;
    public final Provider<AppConfigApi> provider16;
    public final Provider<AppConfigLoader> provider17;
    public final Provider<CylaRaApi> provider19;
    public final Provider<LiveApi> provider20;
    public final Provider<GuestTimerRepository> provider18;
    public final Provider<RoomSyncRepository> provider21;
    public final Provider<UserApi> provider24;
    public final Provider<FollowRepository> provider23;
    public final Provider<UserResolver> provider22;
    public final Provider<RealtimeClient> provider25;
    public final Provider<ConversationApi> provider27;
    public final Provider<LiveApiHolder> provider26;
    public final Provider<AgoraEngine> provider28;
    public final Provider<CoinSellerApi> provider30;
    public final Provider<CoinSellerRepository> provider29;
    public final Provider<HomeApi> provider32;
    public final Provider<LiveRoomRepository> provider31;
    public final Provider<AccountDeletionApi> provider34;
    public final Provider<ApiClient> provider33;
    public final Provider<DepositApi> provider36;
    public final Provider<TextRequestFactory> provider35;
    public final Provider<GameApi> provider38;
    public final Provider<GameRepository> provider37;
    public final Provider<ProofApi> provider40;
    public final Provider<SeatRepository> provider39;
    public final Provider<GiftApi> provider42;
    public final Provider<CatalogRepository> provider41;
    public final Provider<HostApi> provider44;
    public final Provider<HostRepository> provider43;
    public final Provider<SearchLeaderboardApi> provider46;
    public final Provider<LiveApiHolder2> provider45;
    public final Provider<LegalApi> provider48;
    public final Provider<LegalRepository> provider47;
    public final Provider<ThemeFlowSource> provider49;
    public final Provider<LiveSessionManager> provider50;
    public final Provider<NotificationApi> provider52;
    public final Provider<NotificationRepository> provider51;
    public final Provider<SupportApi> provider54;
    public final Provider<AttachmentRepository> provider53;
    public final Provider<PkApi> provider56;
    public final Provider<StoreRepository> provider55;
    public final Provider<StoreApi> provider58;
    /**
     * The package is written out because app.datastore.SessionRepository is imported for
     * provider0; the two are separate types with separate cached instances.
     */
    public final Provider<app.remote.api.SessionRepository> provider57;
    public final Provider<ThemeModeStore> provider59;
    public final Provider<VipApi> provider61;
    public final Provider<VipRepository> provider60;

    /**
     * All 62 fields are final and set one by one, so a provider read before its assignment below
     * would still be null. No get() may run on this component until the constructor returns.
     */
    public AppComponentImpl(ApplicationContextModule applicationRegistry) {
        this.registry = applicationRegistry;
        // Worked case: the first provider0.get() calls the wrapped SwitchingProvider once and
        // stores the result. A second get() returns that same object without calling the
        // SwitchingProvider again.
        this.provider0 = DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
        // The order jumps from 0 to 7, then counts down to 2 before 9 and 1. On every line the
        // index passed equals the field's number, whatever its position.
        this.provider7 = DoubleCheck.provider(new SwitchingProvider(this, 7, 0));
        this.provider6 = DoubleCheck.provider(new SwitchingProvider(this, 6, 0));
        // DoubleCheck also guards reentry: if building a value calls back into the same provider
        // and a different object comes out, get() throws IllegalStateException instead of keeping
        // two instances.
        this.provider5 = DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
        this.provider8 = DoubleCheck.provider(new SwitchingProvider(this, 8, 0));
        this.provider4 = DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
        this.provider3 = DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
        this.provider2 = DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
        this.provider9 = DoubleCheck.provider(new SwitchingProvider(this, 9, 0));
        this.provider1 = DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
        // Many pairs from here on assign an api field first and then the field one number below
        // it. For example, AgencyApi as 11 comes before ApiHolder as 10, and CoinSellerApi as 30
        // before CoinSellerRepository as 29.
        this.provider11 = DoubleCheck.provider(new SwitchingProvider(this, 11, 0));
        this.provider10 = DoubleCheck.provider(new SwitchingProvider(this, 10, 0));
        this.provider13 = DoubleCheck.provider(new SwitchingProvider(this, 13, 0));
        this.provider12 = DoubleCheck.provider(new SwitchingProvider(this, 12, 0));
        this.provider15 = DoubleCheck.provider(new SwitchingProvider(this, 15, 0));
        this.provider14 = DoubleCheck.provider(new SwitchingProvider(this, 14, 0));
        this.provider16 = DoubleCheck.provider(new SwitchingProvider(this, 16, 0));
        this.provider17 = DoubleCheck.provider(new SwitchingProvider(this, 17, 0));
        this.provider19 = DoubleCheck.provider(new SwitchingProvider(this, 19, 0));
        this.provider20 = DoubleCheck.provider(new SwitchingProvider(this, 20, 0));
        this.provider18 = DoubleCheck.provider(new SwitchingProvider(this, 18, 0));
        this.provider21 = DoubleCheck.provider(new SwitchingProvider(this, 21, 0));
        this.provider24 = DoubleCheck.provider(new SwitchingProvider(this, 24, 0));
        this.provider23 = DoubleCheck.provider(new SwitchingProvider(this, 23, 0));
        this.provider22 = DoubleCheck.provider(new SwitchingProvider(this, 22, 0));
        this.provider25 = DoubleCheck.provider(new SwitchingProvider(this, 25, 0));
        this.provider27 = DoubleCheck.provider(new SwitchingProvider(this, 27, 0));
        this.provider26 = DoubleCheck.provider(new SwitchingProvider(this, 26, 0));
        this.provider28 = DoubleCheck.provider(new SwitchingProvider(this, 28, 0));
        this.provider30 = DoubleCheck.provider(new SwitchingProvider(this, 30, 0));
        this.provider29 = DoubleCheck.provider(new SwitchingProvider(this, 29, 0));
        this.provider32 = DoubleCheck.provider(new SwitchingProvider(this, 32, 0));
        this.provider31 = DoubleCheck.provider(new SwitchingProvider(this, 31, 0));
        this.provider34 = DoubleCheck.provider(new SwitchingProvider(this, 34, 0));
        this.provider33 = DoubleCheck.provider(new SwitchingProvider(this, 33, 0));
        this.provider36 = DoubleCheck.provider(new SwitchingProvider(this, 36, 0));
        this.provider35 = DoubleCheck.provider(new SwitchingProvider(this, 35, 0));
        this.provider38 = DoubleCheck.provider(new SwitchingProvider(this, 38, 0));
        this.provider37 = DoubleCheck.provider(new SwitchingProvider(this, 37, 0));
        this.provider40 = DoubleCheck.provider(new SwitchingProvider(this, 40, 0));
        this.provider39 = DoubleCheck.provider(new SwitchingProvider(this, 39, 0));
        this.provider42 = DoubleCheck.provider(new SwitchingProvider(this, 42, 0));
        this.provider41 = DoubleCheck.provider(new SwitchingProvider(this, 41, 0));
        this.provider44 = DoubleCheck.provider(new SwitchingProvider(this, 44, 0));
        this.provider43 = DoubleCheck.provider(new SwitchingProvider(this, 43, 0));
        this.provider46 = DoubleCheck.provider(new SwitchingProvider(this, 46, 0));
        this.provider45 = DoubleCheck.provider(new SwitchingProvider(this, 45, 0));
        this.provider48 = DoubleCheck.provider(new SwitchingProvider(this, 48, 0));
        this.provider47 = DoubleCheck.provider(new SwitchingProvider(this, 47, 0));
        this.provider49 = DoubleCheck.provider(new SwitchingProvider(this, 49, 0));
        this.provider50 = DoubleCheck.provider(new SwitchingProvider(this, 50, 0));
        this.provider52 = DoubleCheck.provider(new SwitchingProvider(this, 52, 0));
        this.provider51 = DoubleCheck.provider(new SwitchingProvider(this, 51, 0));
        this.provider54 = DoubleCheck.provider(new SwitchingProvider(this, 54, 0));
        this.provider53 = DoubleCheck.provider(new SwitchingProvider(this, 53, 0));
        this.provider56 = DoubleCheck.provider(new SwitchingProvider(this, 56, 0));
        this.provider55 = DoubleCheck.provider(new SwitchingProvider(this, 55, 0));
        this.provider58 = DoubleCheck.provider(new SwitchingProvider(this, 58, 0));
        this.provider57 = DoubleCheck.provider(new SwitchingProvider(this, 57, 0));
        this.provider59 = DoubleCheck.provider(new SwitchingProvider(this, 59, 0));
        this.provider61 = DoubleCheck.provider(new SwitchingProvider(this, 61, 0));
        // Last assignment; from here every provider field is set, and get() on any of them is
        // allowed.
        this.provider60 = DoubleCheck.provider(new SwitchingProvider(this, 60, 0));
    }

    /**
     * Each activity's retained component is built from this one; the holder's saved state is not
     * bound in the graph, so the builder does not keep it.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A fresh builder is made per call and holds no state, so build() gives the same kind of
        // result whether or not savedStateHandleHolder was called first.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Every build() makes a new ActivityComponentImpl with its own retained lifecycle,
                // while all of them share this component's providers and so its singletons.
                return new ActivityComponentImpl(self);
            }
        };
    }

    /**
     * The service component (LiveStreamService) only reaches the singletons through this one.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Like the retained builder, it keeps no state, so build() may be called without
        // service().
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                // The service instance is not kept; returning this only allows chaining
                // service(...).build().
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Each build() returns a new FragmentComponentImpl holding just a link to this
                // component; that object is what callers receive as the ServiceComponent.
                return new FragmentComponentImpl(self);
            }
        };
    }
}
