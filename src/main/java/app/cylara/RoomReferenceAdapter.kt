package app.cylara

import androidx.lifecycle.viewModelScope
import app.transfer.CoinTransferViewModel
import com.evmeto.live.data.remote.dto.RoomSync
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Hands each [RoomSync] event to the room view model's handler. */
class RoomReferenceAdapter(private val viewModel: CylaRaViewModel) {
    suspend operator fun invoke(msg: RoomSync) = viewModel.onRoomSync(msg)
}

/** Checks the amount against the balance before sending coins to the selected recipient. */
class CoinTransferAdapter(private val viewModel: CoinTransferViewModel) {
    operator fun invoke(amount: Long, message: String) {
        val state = viewModel.state
        // Without a recipient this returns silently, with no error shown.
        val recipient = state.value.recipient ?: return
        // Zero and negative amounts are rejected before the balance is compared.
        if (amount <= 0L) {
            state.update { it.copy(error = "Enter an amount") }
        } else if (amount > state.value.coins) {
            state.update { it.copy(error = "Not enough stock: you have ${state.value.coins} coins") }
        } else {
            // Marks sending and clears the old error before the transfer is launched, so the state
            // shows progress while it runs.
            state.update { it.copy(sending = true, error = null) }
            viewModel.viewModelScope.launch { viewModel.transfer(recipient, amount, message) }
        }
    }
}
