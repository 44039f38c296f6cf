/*
 * Wraps the shared FocusSelectorFunction.FIRST as a function adapter; every instance holds that
 * same delegate, so any two instances compare equal and share a hash code.
 */
package app.focus.actions

import kotlin.jvm.internal.FunctionAdapter

class FunctionIdentity : FunctionAdapter {
    val delegate: (Any?) -> Any? = FocusSelectorFunction.FIRST
    override fun getFunctionDelegate(): Function<*> = delegate
    override fun equals(other: Any?): Boolean = other is FunctionIdentity && delegate == other.getFunctionDelegate()
    override fun hashCode(): Int = delegate.hashCode()
}
