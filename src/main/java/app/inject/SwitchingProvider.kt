/*
 * Builds objects on demand for a dependency component. Each SwitchingProvider carries a kind and
 * an index, and get() uses them to pick one constructor or factory call from two lookup tables.
 * Kind 0 selects the table of networking, Retrofit interface and repository objects (indices 0 to
 * 61). Any other kind selects the table of screen-level objects, mostly ViewModels (indices 0 to
 * 53). Each case takes its inputs from the component's numbered provider fields or its application
 * context, so asking for one object can pull in a chain: a repository needs an Api, which needs
 * Retrofit, which needs the OkHttp client and its interceptors.
 */
package app.inject

import api.AccountDeletionApi
import api.AgencyApi
import api.AgencyMembershipApi
import api.AppConfigApi
import api.CylaRaApi
import api.AuthApi
import api.CoinSellerApi
import api.ConversationApi
import api.DepositApi
import api.GameApi
import api.GiftApi
import api.HomeApi
import api.HostApi
import api.LegalApi
import api.LiveApi
import api.MediaApi
import api.NotificationApi
import api.PkApi
import api.ProofApi
import api.SearchLeaderboardApi
import api.StoreApi
import api.SupportApi
import api.UserApi
import api.VipApi
import app.agency.AgencyBrowseHost
import app.agency.AgencyBrowseViewModel
import app.agency.MembershipInviteHost
import app.cylara.CylaRaViewModel
import app.cylara.CreateCylaRaViewModel
import app.auth.AuthViewModel
import app.auth.PasswordViewModel
import app.beauty.AgoraEngine
import app.beauty.RealtimeClient
import app.beauty.SerializerSetupAction
import app.chat.ChatViewModel
import app.chat.ConversationViewModel
import app.coins.sales.CoinSalesViewModel
import app.datastore.ThemeFlowSource
import app.datastore.SessionRepository
import app.datastore.ThemeModeStore
import app.deleteaccount.AppUpdateViewModel
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.LegalViewModel
import app.deleteaccount.LogoutViewModel
import app.deleteaccount.NotificationBadgeViewModel
import app.deleteaccount.RouterViewModel
import app.deleteaccount.SessionViewModel2
import app.deleteaccount.SessionViewModel3
import app.deleteaccount.SessionViewModel
import app.deleteaccount.VipBadgeViewModel
import app.earnings.ui.HostEarningsViewModel
import app.earnings.ui.HostProfileViewModel
import app.earnings.ui.HostTasksViewModel
import app.earnings.ui.HostWithdrawViewModel
import app.earnings.ui.WithdrawViewModel
import app.game.GameClickCallback
import app.game.GamePlayViewModel
import app.game.GamesViewModel
import app.gift.sheet.GiftStoreViewModel
import app.gift.sheet.GiftsViewModel
import app.home.HomeViewModel
import app.live.room.LiveRoomViewModel
import app.live.room.LiveRoomViewModel2
import app.live.ui2.PartyViewModel
import app.net.AccountApiHolder
import app.net.AuthInterceptor
import app.net.ErrorResponseInterceptor
import app.evrito.EvriToViewModel
import app.evrito.PkListViewModel
import app.evrito.PkMatchmakingViewModel
import app.profile.edit.FollowListViewModel
import app.profile.edit.MediaUsersViewModel
import app.profile.edit.SettingsViewModel
import app.push.PushManager
import app.push.PushRouter
import app.remote.api.ApiClient
import app.remote.api.ApiHolder
import app.remote.api.AppConfigLoader
import app.remote.api.AppUpdateState
import app.remote.api.AttachmentRepository
import app.remote.api.AuthRepository
import app.remote.api.CatalogRepository
import app.remote.api.CoinSellerRepository
import app.remote.api.FollowRepository
import app.remote.api.GameRepository
import app.remote.api.GuestTimerRepository
import app.remote.api.HostRepository
import app.remote.api.LegalRepository
import app.remote.api.LiveApiHolder
import app.remote.api.LiveApiHolder2
import app.remote.api.LiveRoomRepository
import app.remote.api.LiveSessionManager
import app.remote.api.MediaRepository
import app.remote.api.NotificationRepository
import app.remote.api.RoomSyncRepository
import app.remote.api.SeatRepository
import app.remote.api.StoreRepository
import app.remote.api.TextRequestFactory
import app.remote.api.UserRepository
import app.remote.api.UserResolver
import app.remote.api.VipRepository
import app.search.SearchViewModel
import app.shop.ui.ShopViewModel
import app.support.SupportListViewModel
import app.support.SupportTicketViewModel
import app.support.SupportViewModel
import app.vip.VipViewModel
import appearance.AppearanceSettings
import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.serialization.json.Json
import leaderboard.LeaderboardViewModel
import notifications.NotificationViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import util.CollectionHashMixer
import wallet.DepositViewModel2
import wallet.DepositViewModel
import wallet.TransactionsViewModel
import wallet.WalletViewModel
import java.util.concurrent.TimeUnit

/**
 * One Provider class serves every binding. The pair (kind, providerIndex) is fixed at construction
 * and alone decides what get() returns, so two instances with equal pairs build the same class.
 * Nothing ties T to that pair: an instance made with kind 1 and index 6 returns an AuthViewModel
 * whatever T it was declared with.
 */
class SwitchingProvider<T>(
    val component: AppComponentImpl,
    val providerIndex: Int,
    val kind: Int
) : Provider<T> {
    /**
     * The final cast to T is erased at runtime, so it never fails inside get(). A T that does not
     * match the chosen case shows up as a ClassCastException at the caller, where the returned
     * value is first used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Only kind 0 reaches the first table. Every other value, negative ones included, falls to
        // the second table, so kind must be exactly 0 for infrastructure objects. An index past
        // the last case of the chosen table throws AssertionError carrying the index.
        return when (kind) {
            // Each branch here runs its constructor or factory on every get(), so this class keeps
            // no instance between calls; any reuse of one object has to come from how the
            // component holds this provider.
            0 -> when (providerIndex) {
                // The context passes through Preconditions.checkNotNull before use. also hands the same
                // reference on unchanged, so the value checked is the value passed.
                0 -> SessionRepository(
                    context = component.registry.context.also { Preconditions.checkNotNull(it) }
                )

                // Kotlin evaluates these arguments in the order written, so the context check runs
                // first, then provider0, provider2 and provider9. If the check throws, none of the
                // later providers is called. DeleteAccountViewModel and LogoutViewModel in the
                // screen table both take PushManager through provider1.
                1 -> PushManager(
                    context = component.registry.context.also { Preconditions.checkNotNull(it) },
                    session = component.provider0.get(),
                    auth = component.provider2.get(),
                    router = component.provider9.get()
                )

                // AuthRepository is the dependency most shared with the screen table: ten screen
                // cases request it through provider2, among them auth, password, account deletion,
                // logout, settings, host tasks and live room screens.
                2 -> AuthRepository(
                    api = component.provider3.get(),
                    session = component.provider0.get(),
                    context = component.registry.context.also { Preconditions.checkNotNull(it) }
                )

                // Each Retrofit interface case passes provider4's object, two fixed strings and
                // the interface's Class to CollectionHashMixer.createChecked, then casts the
                // result to that interface. A result of any other type throws ClassCastException
                // right here. The same shape repeats for every Api case below.
                3 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", AuthApi::class.java, "create(...)"
                ) as AuthApi

                // Builds the Retrofit instance from the OkHttp client of provider5 and the Json of
                // provider8. The explicit casts give the builder calls concrete types; a provider
                // that returned another type fails here with ClassCastException.
                4 -> {
                    val client = component.provider5.get() as OkHttpClient
                    val json = component.provider8.get() as Json
                    // The base URL must end in "/". For a URL ending ".../api/v1/", pathSegments
                    // is [api, v1, ""], and the last segment is empty. Without the slash the last
                    // segment is "v1", and baseUrl throws IllegalArgumentException at startup.
                    // Under standard URL resolution, a relative path resolved against a base
                    // without a trailing slash would replace "v1" instead of being appended
                    // after it.
                    val baseUrl = AccountApiHolder.BASE_URL.toHttpUrl()
                    // The kotlinx serialization converter stamps this media type on the request
                    // bodies it encodes.
                    val contentType = "application/json".toMediaType()
                    // Retrofit puts its built-in converter first, then the JSON converter, then
                    // the platform defaults. No call adapter is added, so the call adapters are
                    // the platform defaults only.
                    Retrofit.Builder()
                        .client(client)
                        .baseUrl(baseUrl)
                        .addConverterFactory(json.asConverterFactory(contentType))
                        .build()
                }

                // OkHttp runs application interceptors in the order they were added. Requests pass
                // AuthInterceptor before ErrorResponseInterceptor, and responses come back through
                // ErrorResponseInterceptor first. AuthInterceptor is built inline from provider0
                // rather than fetched from a provider, so each client build gets its own
                // interceptor object.
                5 -> {
                    val authInterceptor = AuthInterceptor(component.provider0.get())
                    val errorResponseInterceptor = component.provider6.get()
                    // Connect and read each allow 30 seconds, while sending a request body allows
                    // 60, twice the read window. retryOnConnectionFailure(true) lets OkHttp repeat
                    // a request after a connectivity failure.
                    OkHttpClient.Builder()
                        .addInterceptor(authInterceptor)
                        .addInterceptor(errorResponseInterceptor)
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build()
                }

                // AppUpdateViewModel in the screen table also takes provider7, as its gate. It and
                // this interceptor share one AppUpdateState only if provider7 returns the same
                // instance to both.
                6 -> ErrorResponseInterceptor(
                    appUpdateState = component.provider7.get()
                )

                // AppUpdateState takes no arguments, like PushRouter in case 9 and RealtimeClient
                // in case 25, so building it never calls another provider.
                7 -> AppUpdateState()
                // Json(builderAction) starts from the default configuration and applies
                // SerializerSetupAction(11) to the JsonBuilder. The resulting Json reaches the
                // Retrofit converter through provider8 in case 4.
                8 -> Json(builderAction = SerializerSetupAction(11))
                9 -> PushRouter()
                // ApiHolder wraps the AgencyApi of provider11. The screen table passes it as
                // agencies to AgencyBrowseViewModel and as api to AgencyBrowseHost.
                10 -> ApiHolder(
                    api = component.provider11.get()
                )

                11 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", AgencyApi::class.java, "create(...)"
                ) as AgencyApi

                // MediaRepository pairs the MediaApi with the checked context. The agency browse,
                // media users and host profile screens request it through provider12.
                12 -> MediaRepository(
                    api = component.provider13.get(),
                    context = component.registry.context.also { Preconditions.checkNotNull(it) }
                )

                13 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", MediaApi::class.java, "create(...)"
                ) as MediaApi

                // UserRepository is built over provider15, whose case creates AgencyMembershipApi.
                // UserApi from provider24 goes instead to FollowRepository and LiveRoomRepository.
                14 -> UserRepository(
                    api = component.provider15.get()
                )

                15 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", AgencyMembershipApi::class.java, "create(...)"
                ) as AgencyMembershipApi

                16 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", AppConfigApi::class.java, "create(...)"
                ) as AppConfigApi

                // AppConfigLoader reads through provider16's AppConfigApi. AppUpdateViewModel
                // takes both provider16 directly and this loader through provider17, and
                // LogoutViewModel takes the loader as well.
                17 -> AppConfigLoader(
                    api = component.provider16.get()
                )

                // GuestTimerRepository needs two Retrofit interfaces, CylaRaApi and LiveApi. The
                // CylaRa, create-CylaRa and party screens reach it through provider18.
                18 -> GuestTimerRepository(
                    api = component.provider19.get(),
                    liveApi = component.provider20.get()
                )

                19 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", CylaRaApi::class.java, "create(...)"
                ) as CylaRaApi

                20 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", LiveApi::class.java, "create(...)"
                ) as LiveApi

                // RoomSyncRepository shares provider20's LiveApi with GuestTimerRepository. As
                // provider21 it feeds the CylaRa, LiveRoomViewModel, LiveRoomViewModel2 and EvriTo
                // screens.
                21 -> RoomSyncRepository(
                    api = component.provider20.get()
                )

                // UserResolver sits on FollowRepository from provider23, which needs UserApi and
                // the session store. Building one UserResolver therefore reaches provider23,
                // provider24 and provider0.
                22 -> UserResolver(
                    users = component.provider23.get()
                )

                23 -> FollowRepository(
                    api = component.provider24.get(),
                    session = component.provider0.get()
                )

                24 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", UserApi::class.java, "create(...)"
                ) as UserApi

                25 -> RealtimeClient()
                // LiveApiHolder wraps the ConversationApi from provider27. The chat, conversation,
                // settings, CylaRa and live room screens take it through provider26.
                26 -> LiveApiHolder(
                    api = component.provider27.get()
                )

                27 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", ConversationApi::class.java, "create(...)"
                ) as ConversationApi

                // AgoraEngine needs only the checked context. Three screens take it as rtc:
                // CylaRa, LiveRoomViewModel and EvriTo.
                28 -> AgoraEngine(
                    context = component.registry.context.also { Preconditions.checkNotNull(it) }
                )

                29 -> CoinSellerRepository(
                    api = component.provider30.get()
                )

                30 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", CoinSellerApi::class.java, "create(...)"
                ) as CoinSellerApi

                // LiveRoomRepository draws on two Apis, HomeApi and UserApi, plus the session
                // store. HomeApi from provider32 is also one of StoreRepository's inputs. The
                // create-CylaRa, LiveRoomViewModel2 and home screens take this repository through
                // provider31.
                31 -> LiveRoomRepository(
                    api = component.provider32.get(),
                    userApi = component.provider24.get(),
                    session = component.provider0.get()
                )

                32 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", HomeApi::class.java, "create(...)"
                ) as HomeApi

                // ApiClient wraps AccountDeletionApi and is requested only by
                // DeleteAccountViewModel, through provider33.
                33 -> ApiClient(
                    api = component.provider34.get()
                )

                34 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", AccountDeletionApi::class.java, "create(...)"
                ) as AccountDeletionApi

                35 -> {
                    // Touches the companion so the class is initialized first
                    TextRequestFactory.Companion
                    // Both deposit screens, DepositViewModel2 and DepositViewModel, take this
                    // DepositApi-backed object through provider35.
                    TextRequestFactory(
                        api = component.provider36.get(),
                        context = component.registry.context.also { Preconditions.checkNotNull(it) }
                    )
                }

                36 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", DepositApi::class.java, "create(...)"
                ) as DepositApi

                37 -> GameRepository(
                    api = component.provider38.get()
                )

                38 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", GameApi::class.java, "create(...)"
                ) as GameApi

                // The screen table requests this ProofApi-backed repository through provider39
                // more than any other provider, in eleven cases. These cover wallet, transactions,
                // gifts, game play, VIP, shop, settings, notification badge and host withdraw.
                39 -> SeatRepository(
                    api = component.provider40.get()
                )

                40 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", ProofApi::class.java, "create(...)"
                ) as ProofApi

                41 -> CatalogRepository(
                    api = component.provider42.get()
                )

                42 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", GiftApi::class.java, "create(...)"
                ) as GiftApi

                // HostRepository wraps HostApi. Besides six screen cases, LiveSessionManager in
                // case 50 takes it through provider43, so LiveRoomViewModel reaches it through
                // that manager.
                43 -> HostRepository(
                    api = component.provider44.get()
                )

                44 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", HostApi::class.java, "create(...)"
                ) as HostApi

                // LiveApiHolder2 wraps SearchLeaderboardApi and serves the leaderboard and search
                // screens through provider45.
                45 -> LiveApiHolder2(
                    api = component.provider46.get()
                )

                46 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", SearchLeaderboardApi::class.java, "create(...)"
                ) as SearchLeaderboardApi

                47 -> LegalRepository(
                    api = component.provider48.get()
                )

                48 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", LegalApi::class.java, "create(...)"
                ) as LegalApi

                // ThemeFlowSource here and ThemeModeStore in case 59 each take only the checked
                // context, passed by position rather than by name.
                49 -> ThemeFlowSource(
                    component.registry.context.also { Preconditions.checkNotNull(it) }
                )

                50 -> LiveSessionManager(
                    host = component.provider43.get()
                )

                51 -> NotificationRepository(
                    api = component.provider52.get()
                )

                52 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", NotificationApi::class.java, "create(...)"
                ) as NotificationApi

                53 -> {
                    // Touches the companion so the class is initialized first
                    AttachmentRepository.Companion
                    // All three support screens, SupportViewModel, SupportListViewModel and
                    // SupportTicketViewModel, use this SupportApi-backed repository through
                    // provider53.
                    AttachmentRepository(
                        api = component.provider54.get(),
                        context = component.registry.context.also { Preconditions.checkNotNull(it) }
                    )
                }

                54 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", SupportApi::class.java, "create(...)"
                ) as SupportApi

                // StoreRepository combines PkApi from provider56 with HomeApi from provider32. The
                // PK list, PK matchmaking and EvriTo screens use it through provider55.
                55 -> StoreRepository(
                    api = component.provider56.get(),
                    homeApi = component.provider32.get()
                )

                56 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", PkApi::class.java, "create(...)"
                ) as PkApi

                // The full name is needed because the imported SessionRepository is
                // app.datastore.SessionRepository, the class case 0 builds. This one is the
                // app.remote.api class over StoreApi, and only ShopViewModel takes it, through
                // provider57.
                57 -> app.remote.api.SessionRepository(
                    api = component.provider58.get()
                )

                58 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", StoreApi::class.java, "create(...)"
                ) as StoreApi

                59 -> ThemeModeStore(
                    component.registry.context.also { Preconditions.checkNotNull(it) }
                )

                // VipRepository over VipApi backs both the VIP badge and VIP screens through
                // provider60.
                60 -> VipRepository(
                    api = component.provider61.get()
                )

                61 -> CollectionHashMixer.createChecked(
                    component.provider4.get(), "r", VipApi::class.java, "create(...)"
                ) as VipApi

                else -> throw AssertionError(providerIndex)
            }

            else -> when (providerIndex) {
                // Every case in this table builds its object only from providers and, where
                // needed, the checked context. None constructs networking pieces itself, although
                // resolving a repository can still build the HTTP stack behind it.
                0 -> SessionViewModel2(
                    session = component.provider0.get()
                )

                1 -> AgencyBrowseViewModel(
                    agencies = component.provider10.get(),
                    media = component.provider12.get()
                )

                2 -> MembershipInviteHost(
                    repo = component.provider14.get()
                )

                3 -> AgencyBrowseHost(
                    api = component.provider10.get()
                )

                // AppUpdateViewModel takes three objects from the first table at once: the config
                // Api from provider16, the AppUpdateState from provider7 as its gate, and the
                // config loader from provider17.
                4 -> AppUpdateViewModel(
                    api = component.provider16.get(),
                    gate = component.provider7.get(),
                    appConfig = component.provider17.get()
                )

                5 -> {
                    // CylaRaViewModel takes nine dependencies. The context is checked like
                    // every other context use, and the rest come through providers. Building it
                    // also resolves the realtime client and the AgoraEngine.
                    CylaRaViewModel(
                        repo = component.provider18.get(),
                        live = component.provider21.get(),
                        profiles = component.provider22.get(),
                        session = component.provider0.get(),
                        realtime = component.provider25.get(),
                        users = component.provider23.get(),
                        messages = component.provider26.get(),
                        context = component.registry.context.also { Preconditions.checkNotNull(it) },
                        rtc = component.provider28.get()
                    )
                }

                // AuthViewModel and PasswordViewModel in case 7 both take only provider2, so they
                // are wired identically.
                6 -> AuthViewModel(
                    repository = component.provider2.get()
                )

                7 -> PasswordViewModel(
                    repo = component.provider2.get()
                )

                8 -> ChatViewModel(
                    api = component.provider26.get(),
                    session = component.provider0.get()
                )

                9 -> CoinSalesViewModel(
                    repo = component.provider29.get()
                )

                10 -> ConversationViewModel(
                    repo = component.provider26.get(),
                    session = component.provider0.get(),
                    userResolver = component.provider22.get()
                )

                11 -> CreateCylaRaViewModel(
                    rooms = component.provider18.get(),
                    home = component.provider31.get(),
                    auth = component.provider2.get(),
                    session = component.provider0.get()
                )

                // Cases 0 and 12 build different classes from the same single session dependency,
                // provider0.
                12 -> SessionViewModel3(
                    session = component.provider0.get()
                )

                13 -> RouterViewModel(
                    router = component.provider9.get()
                )

                // Taking PushManager means building this screen can also resolve provider0,
                // provider2 and provider9 through PushManager's own arguments.
                14 -> DeleteAccountViewModel(
                    account = component.provider33.get(),
                    auth = component.provider2.get(),
                    push = component.provider1.get()
                )

                15 -> DepositViewModel2(
                    deposits = component.provider35.get()
                )

                16 -> MediaUsersViewModel(
                    usersRepo = component.provider23.get(),
                    mediaRepo = component.provider12.get()
                )

                17 -> FollowListViewModel(
                    repo = component.provider23.get(),
                    profiles = component.provider22.get()
                )

                // GamesViewModel and GamePlayViewModel share provider37, and GameClickCallback in
                // case 40 takes it too. Only the play screen also takes provider39.
                18 -> GamesViewModel(
                    games = component.provider37.get()
                )

                19 -> GamePlayViewModel(
                    games = component.provider37.get(),
                    wallet = component.provider39.get()
                )

                20 -> GiftsViewModel(
                    gifts = component.provider41.get(),
                    wallet = component.provider39.get()
                )

                21 -> GiftStoreViewModel(
                    gifts = component.provider41.get(),
                    wallet = component.provider39.get()
                )

                22 -> LiveRoomViewModel2(
                    live = component.provider21.get(),
                    home = component.provider31.get(),
                    session = component.provider0.get(),
                    auth = component.provider2.get()
                )

                23 -> HomeViewModel(
                    repo = component.provider31.get(),
                    profiles = component.provider22.get()
                )

                24 -> HostProfileViewModel(
                    host = component.provider43.get(),
                    media = component.provider12.get()
                )

                25 -> HostEarningsViewModel(
                    repo = component.provider43.get()
                )

                26 -> HostTasksViewModel(
                    host = component.provider43.get(),
                    auth = component.provider2.get()
                )

                27 -> SessionViewModel(
                    auth = component.provider2.get()
                )

                28 -> WithdrawViewModel(
                    repo = component.provider43.get()
                )

                29 -> LeaderboardViewModel(
                    repo = component.provider45.get(),
                    session = component.provider0.get()
                )

                30 -> LegalViewModel(
                    legal = component.provider47.get()
                )

                31 -> {
                    // Touches the companion so the class is initialized first
                    LiveRoomViewModel.Companion
                    // LiveRoomViewModel has the widest dependency list in this table. It takes
                    // the preferences store from provider49 and the live session manager from
                    // provider50 on top of the room, session and realtime dependencies.
                    LiveRoomViewModel(
                        repo = component.provider21.get(),
                        session = component.provider0.get(),
                        realtime = component.provider25.get(),
                        beautyStore = component.provider49.get(),
                        users = component.provider23.get(),
                        messages = component.provider26.get(),
                        liveSession = component.provider50.get(),
                        profiles = component.provider22.get(),
                        context = component.registry.context.also { Preconditions.checkNotNull(it) },
                        rtc = component.provider28.get()
                    )
                }

                32 -> NotificationBadgeViewModel(
                    api = component.provider51.get(),
                    seats = component.provider39.get()
                )

                33 -> SupportViewModel(
                    support = component.provider53.get()
                )

                34 -> NotificationViewModel(
                    api = component.provider51.get()
                )

                35 -> PartyViewModel(
                    repo = component.provider18.get()
                )

                36 -> EvriToViewModel(
                    pk = component.provider55.get(),
                    live = component.provider21.get(),
                    session = component.provider0.get(),
                    realtime = component.provider25.get(),
                    rtc = component.provider28.get()
                )

                37 -> PkListViewModel(
                    repo = component.provider55.get()
                )

                38 -> {
                    // Touches the companion so the class is initialized first
                    PkMatchmakingViewModel.Companion
                    PkMatchmakingViewModel(
                        repository = component.provider55.get()
                    )
                }

                // SettingsViewModel takes six repositories at once. Constructing it can resolve
                // much of the first table, including the Retrofit and OkHttp chain behind each Api
                // those repositories wrap.
                39 -> SettingsViewModel(
                    userRepository = component.provider23.get(),
                    messageRepository = component.provider26.get(),
                    authRepository = component.provider2.get(),
                    walletRepository = component.provider39.get(),
                    hostRepository = component.provider43.get(),
                    coinSellerRepository = component.provider29.get()
                )

                // GameClickCallback sits in this table although it is not a ViewModel, so the
                // table's cases are not all ViewModels.
                40 -> GameClickCallback(
                    repo = component.provider37.get()
                )

                41 -> SearchViewModel(
                    repo = component.provider45.get()
                )

                // LogoutViewModel takes the same auth and push pair as DeleteAccountViewModel,
                // plus the config loader from provider17.
                42 -> LogoutViewModel(
                    auth = component.provider2.get(),
                    push = component.provider1.get(),
                    appConfig = component.provider17.get()
                )

                // Three different classes are named SessionViewModel. Case 27 builds the imported
                // app.deleteaccount one, so this case needs the full app.auth name.
                43 -> app.auth.SessionViewModel(
                    repository = component.provider2.get()
                )

                44 -> ShopViewModel(
                    sessionRepo = component.provider57.get(),
                    seats = component.provider39.get()
                )

                45 -> SupportListViewModel(
                    support = component.provider53.get()
                )

                // AppearanceSettings takes ThemeModeStore from provider59. The ThemeFlowSource
                // from provider49 goes to LiveRoomViewModel instead.
                46 -> AppearanceSettings(
                    themeModeStore = component.provider59.get()
                )

                47 -> SupportTicketViewModel(
                    support = component.provider53.get()
                )

                48 -> TransactionsViewModel(
                    repo = component.provider39.get()
                )

                // DepositViewModel takes the same provider35 object as DepositViewModel2,
                // paired with the provider39 repository.
                49 -> DepositViewModel(
                    deposits = component.provider35.get(),
                    wallet = component.provider39.get()
                )

                50 -> VipBadgeViewModel(
                    vip = component.provider60.get()
                )

                51 -> VipViewModel(
                    vip = component.provider60.get(),
                    wallet = component.provider39.get()
                )

                52 -> WalletViewModel(
                    repo = component.provider39.get()
                )

                // Case 53 is the last in this table, so any providerIndex above 53 reaches the
                // AssertionError below.
                53 -> HostWithdrawViewModel(
                    repository = component.provider43.get(),
                    seatRepository = component.provider39.get()
                )

                else -> throw AssertionError(providerIndex)
            }
        } as T
    }
}

/**
 * The application context the graph was created with.
 */
private val ApplicationContextModule.context: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
