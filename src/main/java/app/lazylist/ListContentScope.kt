package app.lazylist

import androidx.compose.foundation.lazy.LazyListScope

/** The receiver of a LazyColumn's or LazyRow's content. */
typealias ListContentScope = LazyListScope
