/*
 * Obtains b_2 instances through a v_2: when Q returns the n_2.a sentinel a new b_2 is built and
 * passed to l0, otherwise the stored object is cast to b_2 and f is called on it with the new
 * block. Function b brackets this lookup with Z and r(false).
 */
package I0

import A0.E0_2
import A0.n_2
import A0.v_2

import kotlin.jvm.internal.m_2

object c_2 {
    @JvmField
    val a: Any = Any()

    @JvmField
    val b: g_2 = g_2(0, LongArray(0), arrayOfNulls<Any>(0))

    /**
     * Each slot gets a three-bit field and the layout repeats every ten slots; slot 12 shifts
     * value left by 12 % 10 * 3 + 1 = 7.
     */
    @JvmStatic
    fun a(value: Int, slot: Int): Int = value shl (slot % 10 * 3 + 1)

    @JvmStatic
    fun b(composer: v_2, key: Int, block: m_2<*>): b_2 {
        composer.Z(key.rotateLeft(1), a)
        val obj = composer.Q()
        val lambda: b_2
        if (obj === n_2.a) {
            lambda = b_2(key, true, block)
            composer.l0(lambda)
        } else {
            lambda = obj as b_2
            lambda.f(block)
        }
        composer.r(false)
        return lambda
    }

    @JvmStatic
    fun c(key: Int, block: r8.e_2<*>, composer: v_2): b_2 {
        var obj = composer.Q()
        if (obj === n_2.a) {
            obj = b_2(key, true, block)
            composer.l0(obj)
        }
        val lambda = obj as b_2
        // Unlike b, f is called on a newly built instance too, and no Z or r call surrounds the
        // lookup.
        lambda.f(block)
        return lambda
    }

    @JvmStatic
    fun d(scope: E0_2?, other: E0_2): Boolean =
        scope == null || scope is E0_2 && (!scope.b() || scope == other || scope.c == other.c)
}
