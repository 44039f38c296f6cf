package app.runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Compose state of any value type, as the compiled list and route builders read it. */
typealias StateHolder = State<*>

/** Compose mutable state of any value type, as the compiled list and route builders hold it. */
typealias MutableStateHolder = MutableState<*>
