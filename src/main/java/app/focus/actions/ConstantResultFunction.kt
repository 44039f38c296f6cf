/*
 * Zero-argument function objects with a fixed result: value 0 returns false and any other value
 * returns Unit, with one shared instance for each.
 */
package app.focus.actions

import kotlin.jvm.internal.Lambda

class ConstantResultFunction(arity: Int, val value: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any = when (value) { 0 -> false; else -> Unit }
    companion object {
        @JvmField
        val FALSE_INSTANCE = ConstantResultFunction(0, 0)
        @JvmField
        val UNIT_INSTANCE = ConstantResultFunction(0, 1)
    }
}
