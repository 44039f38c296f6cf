package app.lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridScope

/** The receiver of a lazy grid's content. */
typealias GridContentScope = LazyGridScope
