package app.live.ui

import m1.S0_2

/**
 * Modifier factory that remembers a [FocusRequesterEffect] and attaches it as pointer input.
 */
object FocusModifierFactory : (M0.q_2, A0.v_2, Int) -> M0.q_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(q: M0.q_2, v: A0.v_2, i: Int): M0.q_2 {
        v.b0(572319231)
        val focusManager = v.l(m1.m0_2.g) as R0.h_2
        val keyboardController = v.l(m1.m0_2.n) as S0_2?
        v.b0(-1378347581)
        // The block is rebuilt when either dependency changes or nothing is remembered yet;
        // otherwise the same instance is reused.
        val changed = v.i(focusManager) or v.g(keyboardController)
        var remembered = v.Q()
        if (changed || remembered === A0.n_2.a) {
            remembered = FocusRequesterEffect(focusManager, keyboardController)
            v.l0(remembered)
        }
        val pointerBlock = remembered as suspend (f1.F_2) -> Unit
        // Each b0 call above is closed by one r(false), in reverse order.
        v.r(false)
        val result = f1.z.a(q, Unit, pointerBlock)
        v.r(false)
        return result
    }
}
