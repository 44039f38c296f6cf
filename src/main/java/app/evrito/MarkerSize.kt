package app.evrito

import androidx.compose.ui.unit.dp

/** Diameter of PkHeaderBox's fire marker on the score bar; its centre sits on the score split. */
internal val MarkerSize = 28.dp
