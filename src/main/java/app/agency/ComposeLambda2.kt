/*
 * Draws one of several small Compose UI pieces, chosen by an integer tag: dialog confirm buttons,
 * clear-query icons, tab rows, top bars and a one-line label. The two stored values carry what
 * that piece needs, usually a view model or callback plus a state holder. invoke casts them to the
 * types its branch expects, so callers must pair each tag with matching arguments. State objects
 * are read during composition, so changes to them redraw the piece.
 */
package app.agency

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dialogs.ConfirmDialogComposableSingletons
import app.dialogs.InputDialogComposableSingletons
import app.dialogs.InputDialogViewModel
import app.dialogs.TextDialogComposableSingletons
import app.dialogs.TextDialogViewModel
import app.editor.EditorComposableSingletons
import app.editor.EditorViewModel
import app.forms.FormComposableSingletons
import app.forms.FormViewModel
import app.lookup.LookupComposableSingletons
import app.lookup.LookupUiState
import app.lookup.LookupViewModel
import app.search.SearchComposableSingletons
import app.search.SearchUiState
import app.search.SearchViewModel
import app.store.StoreComposableSingletons
import app.shop.ui.StoreTab
import app.shop.ui.StoreUiState
import app.store.StoreViewModel
import app.tabs.ContentTab
import app.tabs.TabsUiState
import app.tabs.TabsViewModel
import app.theme.AppColors
import app.wallet.WalletComposableSingletons
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto

// Shared composable content; `tag` selects which piece of UI is drawn from the two captured values.
class ComposeLambda2(val tag: Int, val dto: Any?, val cancelReason: Any?) {

    /**
     * Builds the tag 4 confirm button; the flag is kept as cancelReason and the callback as dto,
     * the reverse of the primary constructor's argument order.
     */
    constructor(cancelReason: MutableState<Boolean>, dto: () -> Unit) : this(4, dto, cancelReason)

    /**
     * A mismatched argument makes a branch's cast throw ClassCastException; generic casts such as
     * MutableState<String> check only the outer type. The opt-in covers TopAppBar in tags 6 and
     * 10.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any tag outside 0 to 12, including negative ones, reaches the else branch.
        when (tag) {
            0 -> {
                Column {
                    // dto must be a SubAgencyApplicationDto; an agencyName of "North" gives "North
                    // will not become a partner agency."
                    Text(text = "${(dto as SubAgencyApplicationDto).agencyName} will not become a partner agency.")
                    Spacer(modifier = Modifier.height(10.dp))
                    val reason = cancelReason as MutableState<String>
                    // The field reads and writes the caller's MutableState, so the typed reason
                    // outlives this piece; singleLine false lets it wrap.
                    OutlinedTextField(
                        value = reason.value,
                        onValueChange = { reason.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = AgencyComposableSingletons.reasonLabel,
                        singleLine = false
                    )
                }
            }
            1 -> {
                val state = dto as SearchUiState
                // The spinner wins while isLoading is true, even with a non-empty query; when not
                // loading and the query is empty, nothing is drawn.
                if (state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), color = AppColors.accent, strokeWidth = 2.dp)
                } else if (state.query.length > 0) {
                    val viewModel = cancelReason as SearchViewModel
                    IconButton(onClick = { viewModel.clearQuery() }, content = SearchComposableSingletons.clearIcon)
                }
            }
            2 -> {
                val viewModel = dto as InputDialogViewModel
                val input = cancelReason as MutableState<String>
                // input.value is read inside the click handler, so the submitted text is whatever
                // the field holds at the tap, not at composition; tags 3, 9 and else work the same
                // way.
                TextButton(onClick = { viewModel.submit(input.value) }, content = InputDialogComposableSingletons.confirmLabel)
            }
            3 -> {
                val viewModel = dto as TextDialogViewModel
                val input = cancelReason as MutableState<String>
                TextButton(onClick = { viewModel.submit(input.value) }, content = TextDialogComposableSingletons.confirmLabel)
            }
            4 -> {
                val showDialog = cancelReason as MutableState<Boolean>
                val onConfirm = dto as () -> Unit
                // The visibility flag is cleared before onConfirm runs, so the dialog is closed
                // first.
                TextButton(
                    onClick = {
                        showDialog.value = false
                        onConfirm()
                    },
                    content = ConfirmDialogComposableSingletons.confirmLabel
                )
            }
            5 -> {
                // The elvis uses cancelReason only when dto is null: dto "Main" shows "Main",
                // while a null dto with cancelReason "Unknown" shows "Unknown". Long text is cut
                // to one line with an ellipsis.
                val name = dto as String?
                Text(
                    text = name ?: cancelReason as String,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            6 -> {
                val onBack = dto as () -> Unit
                val onAction = cancelReason as () -> Unit
                // onBack drives the back arrow and onAction the overflow icon; neither icon has a
                // content description.
                TopAppBar(
                    title = WalletComposableSingletons.topBarTitle,
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = onAction) {
                            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                        }
                    }
                )
            }
            7 -> {
                val balance = dto as State<*>
                val amount = cancelReason as MutableState<String>
                // Tapping copies the balance as text into the amount state, so a balance of 25.5
                // sets amount to "25.5".
                Text(
                    text = "Max",
                    modifier = Modifier.clickable { amount.value = balance.value.toString() }.padding(end = 12.dp),
                    color = AppColors.accent,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            8 -> {
                val state = cancelReason as State<TabsUiState>
                val viewModel = dto as TabsViewModel
                // One Tab is drawn per ContentTab entry in declaration order, and only the entry
                // equal to selectedTab is selected. A tap only asks the view model to switch, and
                // the highlight moves when the state reports the new tab.
                for (tab in ContentTab.entries) {
                    Tab(
                        selected = tab == state.value.selectedTab,
                        onClick = { viewModel.selectTab(tab) },
                        text = { Text(text = tab.title) }
                    )
                }
            }
            9 -> {
                val viewModel = dto as FormViewModel
                val input = cancelReason as MutableState<String>
                TextButton(onClick = { viewModel.submit(input.value) }, content = FormComposableSingletons.confirmLabel)
            }
            10 -> {
                // dto must be a non-null String here, unlike tag 5.
                val title = dto as String
                val onBack = cancelReason as () -> Unit
                TopAppBar(
                    title = { Text(text = title) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            }
            11 -> {
                // A non-empty query shows the clear button; unlike tag 1 there is no loading
                // spinner.
                if ((cancelReason as State<LookupUiState>).value.query.length > 0) {
                    val viewModel = dto as LookupViewModel
                    IconButton(onClick = { viewModel.clearQuery() }, content = LookupComposableSingletons.clearIcon)
                }
            }
            12 -> {
                val state = cancelReason as State<StoreUiState>
                val viewModel = dto as StoreViewModel
                // The tabs are fixed to SHOP and MINE; each is selected when selectedTab matches
                // it, and a tap sends that tab to the view model.
                Tab(
                    selected = state.value.selectedTab == StoreTab.SHOP,
                    onClick = { viewModel.selectTab(StoreTab.SHOP) },
                    text = StoreComposableSingletons.shopTab
                )
                Tab(
                    selected = state.value.selectedTab == StoreTab.MINE,
                    onClick = { viewModel.selectTab(StoreTab.MINE) },
                    text = StoreComposableSingletons.mineTab
                )
            }
            else -> {
                // Every unlisted tag needs dto to be an EditorViewModel and cancelReason a
                // MutableState<String>.
                val viewModel = dto as EditorViewModel
                val input = cancelReason as MutableState<String>
                TextButton(onClick = { viewModel.submit(input.value) }, content = EditorComposableSingletons.confirmLabel)
            }
        }
    }
}
