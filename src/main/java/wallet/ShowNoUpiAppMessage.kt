/*
 * Suspends while a snackbar reports that no UPI app is available on the device.
 */
package wallet

import androidx.compose.material3.SnackbarHostState

suspend fun showNoUpiAppMessage(snackbarHost: SnackbarHostState) {
    snackbarHost.showSnackbar("No UPI app found on this phone")
}
