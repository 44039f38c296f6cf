/*
 * Immutable state for the UPI deposit screen: fetched deposit info, balance, selected id, UTR
 * text, proof Uri, loading and submitting flags, the submitted deposit, and the error and info
 * messages that showMessages displays.
 */
package wallet

import android.net.Uri
import com.evmeto.live.data.remote.dto.DepositDto
import com.evmeto.live.data.remote.dto.DepositInfoDto

data class UpiDepositUiState(
    val info: DepositInfoDto?,
    val balance: Long,
    val selectedId: Int?,
    val utr: String,
    val proof: Uri?,
    val loading: Boolean,
    val submitting: Boolean,
    val submitted: DepositDto?,
    val error: String?,
    val info2: String?
)
