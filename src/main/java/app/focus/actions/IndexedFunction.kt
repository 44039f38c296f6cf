/*
 * Maps a value through a fixed index and branch type: types 0 and 2 request focus in direction
 * index, turning null into false; type 1 returns position minus index, so 5 and 2 give 3; others
 * throw.
 */
package app.focus.actions

import items.IndexedValue
import kotlin.jvm.internal.Lambda

class IndexedFunction(val index: Int, val type: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (type) {
        0 -> FocusDirection.requestFocusInDirection(value as FocusTarget, index) ?: false
        1 -> { val v = value as IndexedValue; v.position - index }
        2 -> FocusDirection.requestFocusInDirection(value as FocusTarget, index) ?: false
        else -> { (value as Number).toInt(); throw java.lang.IndexOutOfBoundsException("Collection doesn't contain element at index $index.") }
    }
}
