/*
 * Dispatches a two-argument call by a_3 to one of eight branches, casting the stored d, b and e
 * fields to the types each branch's callee takes and passing the first argument on as the
 * composer. The second argument is never read. Every branch derives a flags value from c through
 * A0.d_2.e0 and hands it on, and the result is always B_2.a, so a mismatched cast throws
 * ClassCastException instead of returning.
 */
package I0

import A0.v_2

import java.util.Arrays

import kotlin.jvm.internal.m_2

import r8.B_2

// Re-invokes a composable with its captured arguments; a_3 selects the target.
class a_2(
    @JvmField val d: Any?,
    @JvmField val b: Any?,
    @JvmField val e: Any?,
    @JvmField val c: Int,
    @JvmField val a_3: Int
) : m_2<Any?>(2), F8.e_2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val a_3 = this.a_3
        val composer = p1 as v_2
        when (a_3) {
            0 -> {
                // Here the low bit is set on the result of e0, while every other branch sets it on
                // c before calling e0.
                val i = A0.d_2.e0(c) or 1
                (d as b_2).d(b, e, composer, i)
            }
            1 -> {
                val e0 = A0.d_2.e0(c or 1)
                (d as J0.j_2).e(b, e as F8.e_2<Any?, Any?, Any?>, composer, e0)
            }
            2 -> {
                val e0 = A0.d_2.e0(c or 1)
                a.a_2.h(d as L2.l_2, b as J0.d_2, e as F8.e_2<Any?, Any?, Any?>, composer, e0)
            }
            3 -> {
                val e0 = A0.d_2.e0(c or 1)
                (d as j0.V_2).e(b, e as F8.e_2<Any?, Any?, Any?>, composer, e0)
            }
            4 -> {
                val e0 = A0.d_2.e0(c or 1)
                m1.m0_2.a(d as l1.e0_2, b as m1.b0_2, e as F8.e_2<Any?, Any?, Any?>, composer, e0)
            }
            5 -> {
                val e0 = A0.d_2.e0(c or 1)
                o0.X_2.e(d as M0.q_2, b as s0.K_2, e as F8.e_2<Any?, Any?, Any?>, composer, e0)
            }
            6 -> {
                // The array is copied before being handed on, so the callee receives a new array
                // of the same length rather than b itself.
                val array = b as Array<Any?>
                val os = Arrays.copyOf(array, array.size)
                val e0 = A0.d_2.e0(c or 1)
                (d as o0.F0_2).b(os, e as F8.c_2<Any?, Any?>, composer, e0)
            }
            else -> {
                // Any a_3 outside 0 to 6, negative values included, lands here.
                val e0 = A0.d_2.e0(c or 1)
                a.a_2.e(d as s0.l_2, b as M0.d_2, e as F8.e_2<Any?, Any?, Any?>, composer, e0)
            }
        }
        return B_2.a
    }
}
