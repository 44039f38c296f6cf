/*
 * WithdrawalFormScreen owns the form's local state: the amount text, the selected method id, the
 * editing flag, the entered field values and the save-details flag. From these and the view model
 * state it derives the amount, its validity and whether a request may be sent. It then passes
 * everything to WithdrawScreen, which lays out the scrolling body. Effects pick a default method,
 * refresh or clear the quote when the amount changes, react to the done flag, and show the error
 * field in a snackbar before clearing it. The header action and the request button both submit
 * through WithdrawSubmitAction.
 */
package app.earnings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Primary
import com.evmeto.live.data.remote.dto.WithdrawalMethod
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import app.agency.MessageSnackbarEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import androidx.compose.material3.TextButton
import androidx.lifecycle.viewModelScope
import app.auth.WithdrawMethodFields
import kotlinx.coroutines.launch

/**
 * Scrollable body of the diamond withdrawal screen: balance header, amount card,
 * payout method list, details of the selected method, the security note,
 * the submit button and the review notice.
 */
@Composable
fun WithdrawScreen(
    padding: PaddingValues,
    onBackClick: () -> Unit,
    onSubmitClick: () -> Unit,
    payoutMethods: List<WithdrawalMethod>,
    selectedMethod: WithdrawalMethod?,
    canSubmit: Boolean,
    skipFields: Boolean,
    fieldValues: SnapshotStateMap<String, String>,
    viewModel: HostWithdrawViewModel,
    amount: Long,
    validState: MutableState<Boolean>,
    uiState: State<WithdrawUiState>,
    amountValid: Boolean,
    amountInput: MutableState<String>,
    selectedMethodId: MutableState<String?>,
    savedDetails: Map<String, String>?,
    editing: MutableState<Boolean>,
) {
    // Only the Scaffold's bottom inset is applied; the header is drawn from the top edge.
    Column(
        Modifier
            .fillMaxSize()
            .padding(bottom = padding.calculateBottomPadding())
            .verticalScroll(rememberScrollState()),
    ) {
        // The header shows the raw diamond count, while the amount limits use effectiveDiamonds.
        WithdrawHeader(uiState.value.diamonds, uiState.value.balanceUsd, onBackClick, onSubmitClick)
        Spacer(Modifier.height(16.dp))
        WithdrawCard {
            WithdrawAmountCard(amountValid, amount, amountInput, uiState)
        }
        Spacer(Modifier.height(16.dp))
        Text(
            "Payout method",
            Modifier.padding(horizontal = 20.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(8.dp))
        // With no methods, selectedMethod is null, so the details card is skipped below and
        // canSubmit is false.
        if (payoutMethods.isEmpty()) {
            Text(
                "No payout methods are available right now. Please try again later.",
                Modifier.padding(horizontal = 20.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            WithdrawCard {
                payoutMethods.forEach { methodItem ->
                    val selected = methodItem.key == selectedMethodId.value
                    // Selection is matched by key. Picking another method also resets editing,
                    // because editing is remembered keyed on selectedMethodId.
                    PayoutMethodRow(
                        method = methodItem,
                        selected = selected,
                        onClick = { selectedMethodId.value = methodItem.key },
                    )
                }
            }
        }

        val activeMethod = selectedMethod
        if (activeMethod != null) {
            Spacer(Modifier.height(14.dp))
            WithdrawCard {
                // Saved details are shown read-only only while they exist and the host is not
                // editing; otherwise WithdrawMethodFields shows the input fields.
                val showSaved = savedDetails != null && !editing.value
                WithdrawMethodFields(showSaved, savedDetails, viewModel, activeMethod, editing, fieldValues, validState)
                // Saved details can also be forgotten.
                if (showSaved) {
                    // The removal runs in viewModelScope, so it keeps running if this screen
                    // leaves composition.
                    TextButton(onClick = { viewModel.viewModelScope.launch { RemoveSavedDetailsCoroutine(viewModel, activeMethod.key)() } }) {
                        RewardsContent(2)
                    }
                }
            }
        }

        Spacer(Modifier.height(14.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Primary.copy(alpha = 0.07f))
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Lock, null, Modifier.size(24.dp), tint = Primary)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    "Secure & Safe",
                    color = Primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
                Text(
                    "Your withdrawal is 100% secure with us.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Text("\ud83d\udd12", fontSize = 24.sp)
        }

        Spacer(Modifier.height(20.dp))
        // The action is rebuilt only when a key changes. fieldValues and validState are holders
        // whose contents are read at click time, so typing does not need a new action, while a new
        // amount or method does.
        val onSubmit = remember(selectedMethod, skipFields, fieldValues, viewModel, amount, validState) {
            WithdrawSubmitAction(selectedMethod, skipFields, viewModel, amount, fieldValues, validState)
        }
        // The button is disabled while a request is in flight, and the submitting flag is passed
        // as its second argument.
        RequestButton(
            canSubmit && !uiState.value.submitting,
            uiState.value.submitting,
            onSubmit,
        )

        Spacer(Modifier.height(10.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Outlined.Info,
                null,
                Modifier.size(13.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.width(5.dp))
            Text(
                "Withdrawals are reviewed manually and usually paid within 3 working days.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * The host_withdraw screen: the diamond balance, the amount with its limits and quote, the payout
 * method and its details, and the request button. The quote follows the entered amount (350 ms
 * after the last change); a request that went through calls [onDone].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun WithdrawalFormScreen(onBack: () -> Unit, onDone: () -> Unit, viewModel: HostWithdrawViewModel = hiltViewModel()) {
    // uiState is the observed holder passed down to children; state is this composition's snapshot
    // of it.
    val uiState = viewModel.state.collectAsState()
    val state = uiState.value
    val amountInput = remember { mutableStateOf("") }
    // Empty, non-numeric or out-of-range text parses to 0. A negative entry such as "-5" parses as
    // -5 and then fails the amount > 0 check.
    val amount = amountInput.value.toLongOrNull() ?: 0L
    val methods = state.info?.methods.orEmpty()
    val selectedMethodId = remember { mutableStateOf<String?>(null) }
    // The first method is picked once the methods load, until the host picks another.
    LaunchedEffect(methods) {
        // The current id is kept while it still exists in the list; otherwise the first method is
        // chosen, or null for an empty list. Example: with b picked, a reload to [a, b] keeps b,
        // and a reload to [a, c] switches to a.
        if (methods.none { it.key == selectedMethodId.value }) selectedMethodId.value = methods.firstOrNull()?.key
    }
    val selectedMethod = methods.firstOrNull { it.key == selectedMethodId.value }
    val savedDetails = selectedMethod?.let { state.info?.savedFor(it.key) }
    // "Edit" shows the fields in place of the saved details.
    val editing = remember(selectedMethodId.value) { mutableStateOf(false) }
    // Saved details of the method are sent instead of typing them again, once the host picks them.
    val usingSavedFor = viewModel.usingSavedFor.collectAsState().value
    // Fields are skipped only while saved details exist, editing is off and the view model's
    // usingSavedFor equals this method's key.
    val skipFields = savedDetails != null && !editing.value && usingSavedFor == selectedMethod?.key
    // One map serves every method, so values stay when the method changes and a field key shared
    // by two methods keeps its text.
    val fieldValues = remember { mutableStateMapOf<String, String>() }
    // Starts true. It is passed down as validState and becomes the last argument of
    // submitWithdrawal.
    val saveDetails = remember { mutableStateOf(true) }
    val maxCoins = state.maxCoins
    val remaining = state.remainingDailyCoins
    // Example: balance 1000, minimum 100, cap 500, 300 left today. 400 fails the daily limit,
    // while 250 passes. A null cap or a null daily remaining puts no limit on the amount.
    val amountValid = amount > 0 && amount <= state.effectiveDiamonds && amount >= state.minCoins &&
        (maxCoins == null || amount <= maxCoins) && (remaining == null || amount <= remaining)
    // A method with no fields counts as filled. A null method gives null, which "== true" turns
    // into false.
    val detailsFilled = skipFields || selectedMethod?.fields?.all { (key, _) -> !fieldValues[key].isNullOrBlank() } == true
    // Only an explicit isActive of false blocks a request; a missing info or flag does not.
    val canSubmit = amountValid && selectedMethod != null && detailsFilled && state.info?.isActive != false

    // The effect is keyed on amount, so each new amount cancels the previous run while it is
    // suspended. A zero or negative amount clears the quote and its error directly.
    LaunchedEffect(amount) {
        if (amount <= 0) {
            viewModel._uiState.update { it.copy(quote = null, quoteError = null) }
        } else {
            ClearErrorAfterDelayCoroutine(viewModel, amount)()
        }
    }
    // This effect restarts whenever state.done changes.
    LaunchedEffect(state.done, VisibilityEffectCoroutine(onDone, uiState, null) as suspend CoroutineScope.() -> Unit)

    val snackbarHostState = remember { SnackbarHostState() }
    // A refused request and the confirmations sent through the error field show in a snackbar.
    MessageSnackbarEffect(state.error, null, snackbarHostState) { viewModel._uiState.update { it.copy(error = null) } }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        WithdrawScreen(
            padding = padding,
            onBackClick = onBack,
            onSubmitClick = {
                if (canSubmit && !state.submitting) {
                    // The click re-checks canSubmit and submitting, then builds and runs a fresh
                    // action with the current values.
                    WithdrawSubmitAction(selectedMethod, skipFields, viewModel, amount, fieldValues, saveDetails)()
                }
            },
            payoutMethods = methods,
            selectedMethod = selectedMethod,
            canSubmit = canSubmit,
            skipFields = skipFields,
            fieldValues = fieldValues,
            viewModel = viewModel,
            amount = amount,
            validState = saveDetails,
            uiState = uiState,
            amountValid = amountValid,
            amountInput = amountInput,
            selectedMethodId = selectedMethodId,
            savedDetails = savedDetails,
            editing = editing,
        )
    }
}
