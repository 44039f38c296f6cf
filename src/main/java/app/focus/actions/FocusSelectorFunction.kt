/*
 * Single-argument focus callbacks picked by id: 0 disables focusing on a FocusProperties, 1 and 2
 * return FocusResult.Default for any FocusDirectionKey, and 3 or any other id requests focus on a
 * FocusTarget.
 */
package app.focus.actions

import kotlin.jvm.internal.Lambda

class FocusSelectorFunction(arity: Int, val id: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> { (p1 as FocusProperties).canFocus = false; Unit }
        1 -> { p1 as FocusDirectionKey; FocusResult.Default }
        2 -> { p1 as FocusDirectionKey; FocusResult.Default }
        3 -> FocusDirection.requestFocus(p1 as FocusTarget)
        else -> FocusDirection.requestFocus(p1 as FocusTarget)
    }
    /**
     * One shared instance for each id from 0 to 4.
     */
    companion object {
        @JvmField
        val FIRST = FocusSelectorFunction(1, 0)
        @JvmField
        val SECOND = FocusSelectorFunction(1, 1)
        @JvmField
        val THIRD = FocusSelectorFunction(1, 2)
        @JvmField
        val FOURTH = FocusSelectorFunction(1, 3)
        @JvmField
        val FIFTH = FocusSelectorFunction(1, 4)
    }
}
