package password

import androidx.compose.runtime.Composable
import app.live.room.LiveScreenContent

/** Top bar of the change-password screen: the title and a back arrow that calls onBack. */
@Composable
fun ChangePasswordTopBar(onBack: () -> Unit) {
    LiveScreenContent("Change password", onBack)
}
