package app.agency

import w0.O3_2

internal class ButtonLabelRenderer(
    private val text: String,
    private val kind: Int,
) : Function3<g0.q0_2, A0.v_2, Int, Unit> {
    override fun invoke(p1: g0.q0_2, p2: A0.v_2, p3: Int) {
        // Mask 0x11 (17); the value 16 means bit 16 is set and bit 1 clear, which allows the skip.
        if ((p3 and 0x11) == 16 && p2.G()) {
            p2.V()
        } else {
            O3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
        }
    }
}
