/*
 * Suspends while a snackbar confirms the UPI ID was copied, and returns once it is dismissed.
 */
package wallet

import androidx.compose.material3.SnackbarHostState

suspend fun showUpiCopiedMessage(snackbarHost: SnackbarHostState) {
    snackbarHost.showSnackbar("UPI ID copied")
}
