/*
 * Composes the email part of the reset card and then hands the code and password fields to a
 * ResetScreenContent. The email row shows emailState's string, an edit callback held through the
 * composer, and error text that s8.m_2.u0 derives from the "email" errors in matchState's
 * AuthUiState. isEmailReadOnly is negated for the row's tenth argument and passed unchanged to the
 * animation call with the ResetScreenContent lambda.
 */
package app.auth

import A0.l1_2
import app.live.ui.StateSetterLambda

class GlassCardContent(
    val isEmailReadOnly: Boolean,
    val emailState: A0.m0_2,
    val matchState: l1_2,
    val codeState: A0.m0_2,
    val passwordState: A0.m0_2
) : F8.f_2 {

    override fun b(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columnScope = p1 as g0.z
        val composer = p2 as A0.v_2
        val changes = (p3 as Number).toInt()
        // Example: changes = 0 gives 0 and 6 = 0, so 4 is ORed in when composer.g(columnScope) is
        // true and 2 otherwise; changes = 18 already has bit 2 set and stays 18.
        val dirtyFlag = if ((changes and 6) == 0) {
            changes or (if (composer.g(columnScope)) 4 else 2)
        } else {
            changes
        }
        // With dirtyFlag 18, 18 and 0x13 = 18, so the whole body is skipped when composer.G() is
        // true; dirtyFlag 4 gives 0 and always composes.
        if ((dirtyFlag and 0x13) == 18 && composer.G()) {
            composer.V()
        } else {
            val emailValState = emailState
            val emailVal = emailValState.value as String
            composer.b0(795231927)
            var valueToComposeSide = composer.Q()
            // A new StateSetterLambda is built and handed to l0 only when Q() returns the A0.n_2.a
            // marker; any other result is cast to F8.c_2 as it is.
            if (valueToComposeSide === A0.n_2.a) {
                valueToComposeSide = StateSetterLambda(emailValState, 19)
                composer.l0(valueToComposeSide)
            }
            val valToRightSide = valueToComposeSide as F8.c_2
            composer.r(false)

            val iVLoader = u0.b_2.g()
            val fldLabel = "Email"
            val placeHolder = "you@example.com"
            val drawableResId = 0
            val queryCursorArg = false
            val queryMatcherIsErrored = !isEmailReadOnly

            val serverQueryField = "email"
            // A missing "email" key gives null and so no error text, while a present value that is
            // not a List throws ClassCastException.
            val serverErrors = (matchState.value as AuthUiState).fieldErrors[serverQueryField] as List<*>?
            val serverQueryValue = if (serverErrors != null) s8.m_2.u0(serverErrors) as String? else null

            LabeledRow(
                emailVal,
                valToRightSide,
                fldLabel,
                null,
                placeHolder,
                iVLoader,
                6,
                drawableResId,
                queryCursorArg,
                queryMatcherIsErrored,
                serverQueryValue,
                composer,
                1597872,
                0,
                392
            )

            val p_sub_1 = Z.K_2.d(null, 3)
            val enterSliding = p_sub_1.a(Z.K_2.c())
            val mainContentFragment = ResetScreenContent(codeState, matchState, passwordState)
            val compLamb = I0.c_2.c(1314879417, mainContentFragment, composer)

            // Example: dirtyFlag 4 makes the flags argument (4 and 0xe) or 0x180c00 = 0x180c04.
            androidx.compose.animation.a_2.b(
                columnScope,
                isEmailReadOnly,
                null,
                enterSliding,
                null,
                null,
                compLamb,
                composer,
                (dirtyFlag and 0xe) or 0x180c00,
                26
            )
        }
        return r8.B_2.a
    }
}
