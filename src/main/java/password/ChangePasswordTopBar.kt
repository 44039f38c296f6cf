package password

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/** Top bar of the change-password screen: the title and a back arrow that calls onBack. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePasswordTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Change password") },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
    )
}
