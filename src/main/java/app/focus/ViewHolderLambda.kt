/*
 * Zero-argument lambda acting on the holder's view according to kind: 0 saves the view hierarchy
 * state into a SparseArray and returns it, 1 runs the release block and then u_2.l, 2 runs the
 * reset block, and any other kind runs the update block.
 */
package app.focus

import J1.u_2
import android.os.Parcelable
import android.util.SparseArray
import kotlin.jvm.internal.Lambda

class ViewHolderLambda(@JvmField val holder: u_2, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = SparseArray<Parcelable>()
                this.holder.p0.saveHierarchyState(state)
                state
            }
            1 -> {
                val view = holder.p0
                holder.releaseBlock.invoke(view)
                u_2.l(holder)
                Unit
            }
            2 -> {
                val view = holder.p0
                holder.resetBlock.invoke(view)
                Unit
            }
            else -> {
                val view = holder.p0
                holder.updateBlock.invoke(view)
                Unit
            }
        }
    }
}
