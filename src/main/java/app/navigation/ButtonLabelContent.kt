package app.navigation

import A0.v_2
import F8.f_2
import w0.O3_2

/** Text content of the "Apply now" and "Cancel" text buttons, shared as singletons. */
class ButtonLabelContent(
    @JvmField val kind: Int,
) : f_2 {

    /**
     * p2 is the composer and p3 the change flags; p1 is not read.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as v_2
        val changed = (p3 as Number).toInt()
        // Nothing changed and skipping is allowed: reuse the previous content
        if ((changed and 0x11) == 16 && composer.G()) {
            composer.V()
        } else {
            when (kind) {
                0 -> O3_2.b(
                    "Apply now", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070
                )
                else -> O3_2.b(
                    "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070
                )
            }
        }
        return Unit
    }

    /**
     * These hold no state beyond kind, so one instance per label is enough.
     */
    public companion object {
        @JvmField public val apply: ButtonLabelContent = ButtonLabelContent(kind = 0)
        @JvmField public val cancel: ButtonLabelContent = ButtonLabelContent(kind = 1)
    }
}
