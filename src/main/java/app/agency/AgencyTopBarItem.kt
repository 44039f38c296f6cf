package app.agency

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The top item of the agency list: the intro header with back and "For agencies" (kind 0). */
fun AgencyTopBarItem(
    onBack: () -> Unit,
    onManage: () -> Unit,
    state: State<*>,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = agencyListItemContent(onBack, onManage, state, kind)
