/*
 * Draws one of five Compose screen bodies from a single holder: a register form, a welcome screen
 * with sign-in actions, a notifications list, a deposit payment card and an account menu. Callers
 * store up to six values in untyped slots together with a kind number. They do this either through
 * a typed secondary constructor or positionally through the primary one. Invoking the instance as
 * a composable casts the slots back to the types its branch expects and emits that body. The
 * optional receiver carries the scaffold's PaddingValues for the branches that use it, and slot
 * order must match the branch's unpacking exactly or the casts fail during composition.
 */
package app.auth

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.deposit.copyUpiId
import notifications.NotificationsUiState
import app.home.NotificationsViewModel
import app.home.accountMenuItems
import app.home.notificationItems
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.FeatureChip
import app.ui.components.GoogleSignInButton
import app.ui.components.PrimaryButton
import app.ui.components.placeholderItems
import app.theme.Accent
import app.wallet.DepositStatusCard
import wallet.WalletViewModel
import com.evmeto.live.data.remote.dto.CoinPackageDto
import com.evmeto.live.data.remote.dto.DepositInfoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable bodies for the register form, the welcome screen, the notifications list,
 * the deposit step card and the account list; [kind] picks the body.
 */
class ScreenContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) {
    /**
     * Builds the register form holder with kind 0. The arguments are reordered on the way in:
     * uiState goes to the sixth slot, and countryCode and password move up to the fourth and
     * fifth. This matches the order branch 0 casts them back.
     */
    constructor(
        usePhone: MutableState<Boolean>,
        phone: MutableState<String>,
        email: MutableState<String>,
        uiState: State<AuthUiState>,
        countryCode: MutableState<String>,
        password: MutableState<String>,
    ) : this(usePhone, phone, email, countryCode, password, uiState, kind = 0)

    /**
     * Builds the account menu holder with kind 4, which has no branch of its own and falls through
     * to else. uiState moves from the third argument to the sixth slot, and the callbacks after it
     * shift left, so the third slot holds onEditProfile.
     */
    constructor(
        onOpenWallet: () -> Unit,
        onOpenSettings: () -> Unit,
        uiState: MutableState<*>,
        onEditProfile: () -> Unit,
        onLogout: () -> Unit,
        walletViewModel: WalletViewModel,
    ) : this(onOpenWallet, onOpenSettings, onEditProfile, onLogout, walletViewModel, uiState, kind = 4)

    /**
     * Builds the notifications holder with kind 2; uiState moves from the second argument to the
     * sixth slot so the four callbacks fill the second through fifth. The welcome (1) and deposit
     * (3) bodies have no typed constructor and must use the primary one in the order their
     * branches cast.
     */
    constructor(
        viewModel: NotificationsViewModel,
        uiState: MutableState<NotificationsUiState>,
        onOpenItem: (Any?) -> Unit,
        onOpenUser: (Any?) -> Unit,
        onRespond: (Any?, Any?) -> Unit,
        onDelete: (Any?) -> Unit,
    ) : this(viewModel, onOpenItem, onOpenUser, onRespond, onDelete, uiState, kind = 2)

    /**
     * Dispatches on kind and casts each slot back to a concrete type. Generic casts such as
     * MutableState<Boolean> are unchecked because of erasure, so a wrong type argument only fails
     * when the value is read. receiver is read by kinds 1, 2 and the else branch, which all
     * require PaddingValues; kinds 0 and 3 ignore it, so null is accepted there.
     */
    @Suppress("UNCHECKED_CAST", "LongMethod", "CyclomaticComplexMethod")
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Slot order for kind 0: usePhone, phone, email, countryCode, password, uiState.
                val usePhone = first as MutableState<Boolean>; val phone = second as MutableState<String>; val email = third as MutableState<String>; val countryCode = fourth as MutableState<String>; val password = fifth as MutableState<String>; val uiState = sixth as State<AuthUiState>
                // Index 0 is Phone: choosing it sets usePhone to true and any other index sets it
                // to false. The shown index is derived back from the same state, so the selector
                // and the field below always agree.
                SegmentedSelector(
                    listOf("Phone", "Email"),
                    if (usePhone.value) 0 else 1,
                    { index: Int -> usePhone.value = index == 0 },
                )
                Spacer(Modifier.height(12.dp))
                // Keyed on usePhone.value, so toggling the selector crossfades between the phone
                // and email variants of the identifier field.
                AnimatedContent(
                    targetState = usePhone.value,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "registerIdentifier",
                ) { isPhone ->
                    IdentifierField(isPhone, phone, email, uiState, countryCode)
                }
                Spacer(Modifier.height(10.dp))
                // Shows only the first server message under the "password" key; a missing key or
                // an empty list gives null and no error.
                AuthTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = "Password",
                    placeholder = "At least 8 characters",
                    leadingIcon = Icons.Filled.Lock,
                    keyboardType = KeyboardType.Password,
                    isPassword = true,
                    error = uiState.value.fieldErrors["password"]?.firstOrNull(),
                )
                Spacer(Modifier.height(8.dp))
                // Takes the current password on every recomposition, so the meter follows each
                // keystroke.
                PasswordStrengthMeter(password.value)
            }
            1 -> {
                val innerPadding = receiver as PaddingValues
                // Slot order for kind 1: onSignIn, scope, context, viewModel, onCreateAccount,
                // uiState.
                val onSignIn = first as () -> Unit; val scope = second as CoroutineScope; val context = third as Context; val viewModel = fourth as AuthViewModel; val onCreateAccount = fifth as () -> Unit; val uiState = sixth as State<AuthUiState>
                // Stacks the flexible branding area above the white sheet; innerPadding keeps both
                // clear of the scaffold's bars.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                ) {
                    // weight(1f) gives this column all height left after the sheet below is
                    // measured, so the logo and titles center in the free space above it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AppLogo(104.dp)
                        Spacer(Modifier.height(18.dp))
                        Text(
                            "Starbeam",
                            color = Color.White,
                            fontWeight = FontWeight.ExtraBold,
                            style = MaterialTheme.typography.headlineLarge,
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(
                            "Go live \u00b7 Audio parties \u00b7 PK battles",
                            color = Color.White.copy(alpha = 0.88f),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.height(14.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            for (label in listOf("\uD83C\uDFA5 Live", "\uD83C\uDFA4 Party", "\uD83D\uDCAC Friends")) {
                                FeatureChip(label)
                            }
                        }
                    }
                    // Bottom sheet with the sign-in actions
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(18.dp, RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                            .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                            .background(Color.White)
                            .padding(horizontal = 22.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The enclosing sheet applies shadow before clip so the elevation is drawn
                        // outside the rounded outline. It applies clip before background so the
                        // white fill takes the rounded top corners.
                        Spacer(Modifier.height(10.dp))
                        // A 40 by 4 dp pill drawn as a handle shape; no gesture is attached to it.
                        Box(
                            Modifier
                                .size(40.dp, 4.dp)
                                .clip(CircleShape)
                                .background(Color(0xFFE9E2F2)),
                        )
                        Spacer(Modifier.height(16.dp))
                        Text(
                            "Let's get started",
                            color = TextPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            "Sign in or create a free account in a minute.",
                            color = TextSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Spacer(Modifier.height(18.dp))
                        // loading is fixed at false, so this button only forwards onSignIn. The
                        // busy flag from uiState is given to the Google button instead.
                        PrimaryButton(
                            text = "Sign in",
                            onClick = onSignIn,
                            loading = false,
                            icon = Icons.AutoMirrored.Filled.Login,
                        )
                        Spacer(Modifier.height(10.dp))
                        // Passes isLoading from uiState as the button's second argument. The click
                        // launches signInWithGoogle in a new coroutine on scope rather than
                        // calling it inline.
                        GoogleSignInButton(
                            "Continue with Google",
                            uiState.value.isLoading,
                            { scope.launch { viewModel.signInWithGoogle(context) } },
                        )
                        Spacer(Modifier.height(10.dp))
                        // Clip comes before clickable so the press ripple stays inside the rounded
                        // shape. Padding comes after clickable, so the 8 dp vertical margins are
                        // part of the touch target.
                        Text(
                            buildAnnotatedString {
                                withStyle(SpanStyle(color = TextSecondary)) { append("New here?  ") }
                                withStyle(SpanStyle(color = Accent, fontWeight = FontWeight.Bold)) { append("Create an account") }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(onClick = onCreateAccount)
                                .padding(vertical = 8.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.height(4.dp))
                        // Styled text only: Terms and Privacy Policy carry no click handler.
                        Text(
                            buildAnnotatedString {
                                withStyle(SpanStyle(color = TextSecondary)) { append("By continuing you agree to our ") }
                                withStyle(SpanStyle(color = TextPrimary, fontWeight = FontWeight.SemiBold)) { append("Terms") }
                                withStyle(SpanStyle(color = TextSecondary)) { append(" and ") }
                                withStyle(SpanStyle(color = TextPrimary, fontWeight = FontWeight.SemiBold)) { append("Privacy Policy") }
                                withStyle(SpanStyle(color = TextSecondary)) { append(".") }
                            },
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        Spacer(Modifier.height(18.dp))
                    }
                }
            }
            2 -> {
                val p = receiver as PaddingValues
                // Slot order for kind 2: viewModel, onOpenItem, onOpenUser, onRespond, onDelete,
                // uiState.
                val viewModel = first as NotificationsViewModel; val onOpenItem = second as (Any?) -> Unit; val onOpenUser = third as (Any?) -> Unit; val onRespond = fourth as (Any?, Any?) -> Unit; val onDelete = fifth as (Any?) -> Unit; val uiState = sixth as MutableState<NotificationsUiState>
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(p),
                ) {
                    // The state is read once so every check below sees the same snapshot.
                    val s = uiState.value
                    // The order sets priority: loading beats an error, and an error beats an empty
                    // list. A load in progress therefore shows placeholders even when items are
                    // already present.
                    when {
                        s.loading -> LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            placeholderItems()
                        }
                        // The non-null assertion relies on the check just above against the same
                        // snapshot; the retry action calls viewModel.load.
                        s.error != null -> ErrorState(message = s.error!!, onRetry = viewModel::load)
                        s.items.isEmpty() -> EmptyState(
                            Icons.Filled.NotificationsNone,
                            "You're all caught up",
                            "Follows, gifts and PK invites land here.",
                        )
                        else -> LazyColumn {
                            // Hands the state holder uiState to the item builder, not the snapshot
                            // s.
                            notificationItems(uiState, viewModel, onOpenItem, onOpenUser, onRespond, onDelete)
                        }
                    }
                }
            }
            3 -> {
                // Slot order for kind 3: depositInfo, coinPackage (may be null), clipboardManager,
                // scope, context, snackbarHostState.
                val depositInfo = first as DepositInfoDto; val coinPackage = second as CoinPackageDto?; val clipboardManager = third as ClipboardManager; val scope = fourth as CoroutineScope; val context = fifth as Context; val snackbarHostState = sixth as SnackbarHostState
                // A missing UPI id becomes an empty string, while qrCodeUrl is passed through
                // unchanged.
                val upi = depositInfo.upiId.orEmpty()
                val qr = depositInfo.qrCodeUrl
                // With no package chosen the desired amount is null; for example, a null
                // coinPackage gives desiredAmount null.
                val desired = coinPackage?.price
                // Copy and open actions reuse the same depositInfo, scope and snackbarHostState,
                // and only the open action also receives coinPackage and context.
                DepositStatusCard(
                    upiId = upi,
                    qrCodeUrl = qr,
                    desiredAmount = desired,
                    onCopyId = { copyUpiId(clipboardManager, depositInfo, scope, snackbarHostState) },
                    onOpenUpi = { openUpiApp(coinPackage, depositInfo, context, scope, snackbarHostState) },
                )
                // Instructions appear only when present and not blank; for example, "  " is
                // skipped. The spacer sits inside let, so no gap is left when they are absent.
                depositInfo.instructions?.takeIf { it.isNotBlank() }?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            else -> {
                // Reached by kind 4 and by any other kind outside 0 to 3. Only the bottom inset of
                // p is applied; its top and side insets are ignored here.
                val p = receiver as PaddingValues
                // Slot order for this branch: onOpenWallet, onOpenSettings, onEditProfile,
                // onLogout, walletViewModel, uiState.
                val onOpenWallet = first as () -> Unit; val onOpenSettings = second as () -> Unit; val onEditProfile = third as () -> Unit; val onLogout = fourth as () -> Unit; val walletViewModel = fifth as WalletViewModel; val uiState = sixth as State<*>
                // The 32 dp bottom contentPadding lets the last menu row scroll clear of the
                // list's bottom edge.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = p.calculateBottomPadding()),
                    contentPadding = PaddingValues(bottom = 32.dp),
                ) {
                    // uiState is passed on as State<*>, so its value type is not checked in this
                    // branch.
                    accountMenuItems(onOpenWallet, onOpenSettings, uiState, onEditProfile, onLogout, walletViewModel)
                }
            }
        }
    }
}
