package app.giftsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.gift.sheet.GiftRecipient
import app.gift.sheet.GiftStoreViewModel
import app.gift.sheet.giftPicker
import com.evmeto.live.data.remote.dto.GiftDto

/**
 * A room's gift sheet: the gift picker (app.gift.sheet's giftPicker over the screen's GiftStoreViewModel) for
 * [recipients], [receiverId] chosen first. A gift sent from it runs [onSent] with that gift; the picker's top-up
 * runs [onTopUp].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftSheet(
    receiverId: Int,
    recipients: List<GiftRecipient>,
    roomId: Int,
    myUserId: Int?,
    onDismiss: () -> Unit,
    onSent: (GiftDto) -> Unit,
    onTopUp: () -> Unit,
    viewModel: GiftStoreViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Only a gift sent while this sheet is open counts, not one left from an earlier send.
    val before = remember { state.lastGift }
    LaunchedEffect(state.lastGift) {
        val gift = state.lastGift
        if (gift != null && gift !== before) onSent(gift)
    }
    val targets = recipients.filter { it.id != myUserId }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The picker's selectedCategoryId is the gift's room (sendGift's room id).
        giftPicker(seat = receiverId, targets = targets, selectedCategoryId = roomId, onTopUp = onTopUp, viewModel = viewModel)
    }
}
