/*
 * Adapts a plain callback into a keyboard action that ignores its scope.
 */
package app.chat

import androidx.compose.foundation.text.KeyboardActionScope

fun KeyboardActionHandler(
    function: () -> Unit
): KeyboardActionScope.() -> Unit = { function() }
