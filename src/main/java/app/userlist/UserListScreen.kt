package app.userlist

import androidx.compose.ui.graphics.Brush
import app.theme.AccentPrimary
import app.theme.AccentSecondary

/** The conversation screen's shared style, read by its compiled list. */
object UserListScreen {
    /** The accent gradient of the conversation screen. */
    val style: Brush = Brush.linearGradient(listOf(AccentPrimary, AccentSecondary))
}
