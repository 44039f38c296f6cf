package app.auth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import com.evmeto.live.data.remote.dto.CoinPackageDto
import com.evmeto.live.data.remote.dto.DepositInfoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wallet.showNoUpiAppMessage

/**
 * Opens a UPI app to pay the deposit's UPI id, with the package's price as the amount when a
 * package is chosen; without any UPI app the snackbar says so.
 */
fun openUpiApp(
    coinPackage: CoinPackageDto?,
    info: DepositInfoDto,
    context: Context,
    scope: CoroutineScope,
    snackbar: SnackbarHostState,
) {
    val uri = Uri.Builder().scheme("upi").authority("pay")
        .appendQueryParameter("pa", info.upiId.orEmpty())
        .appendQueryParameter("cu", "INR")
    if (coinPackage != null) uri.appendQueryParameter("am", coinPackage.price.toString())
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri.build()))
    } catch (e: ActivityNotFoundException) {
        scope.launch { showNoUpiAppMessage(snackbar) }
    }
}
