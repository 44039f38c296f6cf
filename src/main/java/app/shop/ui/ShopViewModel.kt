package app.shop.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.SeatRepository
import app.remote.api.SessionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The store: categories, the items of the selected tab, type and category, the coin balance, and
 * buying, equipping and unequipping items.
 */
class ShopViewModel(
    sessionRepo: SessionRepository,
    seats: SeatRepository,
) : ViewModel() {

    /** The store api holder (the DI graph's ShopRepository). */
    val repository = sessionRepo
    val seatRepository = seats

    internal val state = MutableStateFlow(
        StoreUiState(emptyList(), emptyList(), StoreTab.SHOP, null, null, 0L, true, null, null, null)
    )

    /** The running item list load; a newer selection cancels it so its items cannot land last. */
    private var tabJob: Job? = null

    init {
        load()
    }

    /** Loads the categories, the current tab's items and the balance. */
    fun load() {
        viewModelScope.launch { loadItems() }
        reloadTab()
        viewModelScope.launch { refreshBalance() }
    }

    fun selectTab(tab: StoreTab) {
        state.update { it.copy(tab = tab) }
        reloadTab()
    }

    /** A null type lists every type. */
    fun selectType(type: String?) {
        state.update { it.copy(type = type) }
        reloadTab()
    }

    /** A null category lists every category. */
    fun selectCategory(categoryId: Int?) {
        state.update { it.copy(categoryId = categoryId) }
        reloadTab()
    }

    fun clearMessage() {
        state.update { it.copy(toast = null) }
    }

    /** After a purchase or an equip change the listed items' owned and equipped flags are stale. */
    internal fun onActionDone() {
        reloadTab()
    }

    private fun reloadTab() {
        tabJob?.cancel()
        tabJob = viewModelScope.launch { loadTab() }
    }
}
