/*
 * Lays out the payment step of a UPI deposit as one centred card. The amount line and the QR image
 * each appear only when their argument is non-null. The UPI id row and the pay button always
 * appear. The card does no copying or app launching itself; both buttons only call back to the
 * caller.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The UPI step of a deposit: the amount to pay when a package is chosen ([desiredAmount]), the QR
 * code when the server has one, the UPI id with a copy button, and the button that opens a UPI app.
 */
@Composable
fun DepositStatusCard(
    upiId: String,
    qrCodeUrl: String?,
    desiredAmount: Double?,
    onCopyId: () -> Unit,
    onOpenUpi: () -> Unit,
) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            if (desiredAmount != null) {
                // The Double goes into the text as Kotlin prints it, so 99.0 reads "Pay ₹99.0",
                // not the "99.00" that formatAmount produces.
                Text("Pay ₹$desiredAmount", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            }
            if (qrCodeUrl != null) {
                // The QR code is a fixed 180dp square loaded asynchronously. No placeholder is
                // given, so the space stays blank until the image arrives.
                AsyncImage(model = qrCodeUrl, contentDescription = "UPI QR code", modifier = Modifier.size(180.dp))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the id the remaining width, which keeps the Copy button at the
                // row's end however long the id is.
                Text(upiId, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                TextButton(onClick = onCopyId) { Text("Copy") }
            }
            // spacedBy also applies on both sides of this spacer, so the gap above the pay button
            // is 10 + 2 + 10 = 22dp.
            Spacer(Modifier.height(2.dp))
            Button(onClick = onOpenUpi, modifier = Modifier.fillMaxWidth()) { Text("Pay with a UPI app") }
        }
    }
}
