package app.agency

import androidx.compose.ui.graphics.Brush

/** The agency screen's shared style, read by its compiled list. */
object AgencyScreen {
    /** The brand gradient of the agency screen's header, buttons and badges. */
    val style: Brush get() = accentBrush
}
