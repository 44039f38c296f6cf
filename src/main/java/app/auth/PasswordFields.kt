/*
 * Draws the change-password form: a padded column with fields for the current, new and
 * confirmation passwords, 16 apart, then a 28 gap and an "Update password" button. Each field
 * shows the value of password, newPassword or confirmPassword and writes edits back through a
 * StateSetterLambda built once and then reused. The button runs a ViewModelAction built from
 * viewModel and the current and new password values. canUpdate and uiState's isLoading feed the
 * button, and showMismatch adds an error text only under the confirmation field.
 */
package app.auth

import A0.m0_2
import A0.v_2
import app.actions.ViewModelAction
import app.live.ui.FormComponents
import app.live.ui.StateSetterLambda

class PasswordFields(
    val showMismatch: Boolean,
    val viewModel: PasswordViewModel,
    val canUpdate: Boolean,
    val password: m0_2<String>,
    val newPassword: m0_2<String>,
    val confirmPassword: m0_2<String>,
    uiState: m0_2<UiState>
) : F8.f_2<g0.j0_2, v_2, Int, Unit> {
    val uiState: A0.l1_2<UiState> = uiState

    override fun b(
        padding: g0.j0_2,
        composer: v_2,
        changed: Int
    ) {
        // dirty starts from the caller's changed bits. When bits 0x6 are clear, it gets 0x4 if
        // composer.g(padding) is true and 0x2 otherwise; for example, changed = 0x10 with g false
        // gives dirty = 0x12.
        var dirty = changed
        if (dirty and 0x6 == 0) {
            dirty = dirty or (if (composer.g(padding)) 0x4 else 0x2)
        }
        // The body is skipped only when dirty masked with 0x13 is exactly 0x12 and composer.G() is
        // true, which needs bit 0x10 from changed plus the 0x2 set above. With changed = 0 the
        // body always runs, since 0x2 or 0x4 alone never match.
        if (dirty and 0x13 == 0x12 && composer.G()) {
            composer.V()
        } else {
            val companion = M0.n_2.a
            val modifier = androidx.compose.foundation.layout.a_2.k(
                o3.f_2.f0(
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, padding),
                    o3.f_2.Z(composer)
                ),
                24f
            )
            val measurePolicy = g0.w_2.a(g0.l_2.c, M0.b_2.c0, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = M0.a_2.d(composer, modifier)
            val constructor = l1.j_2.b
            // The column node can only be emitted through a layout-node applier
            if (composer.a !is A0.e_2<*>) {
                A0.d_2.M()
            }
            composer.f0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.o0()
            }
            A0.d_2.a0(composer, l1.j_2.f, measurePolicy)
            A0.d_2.a0(composer, l1.j_2.e, localMap)
            val setCompositeKeyHash = l1.j_2.g
            if (composer.O || composer.Q() != compositeKeyHash) {
                V8.o_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            A0.d_2.a0(composer, l1.j_2.d, materializedModifier)

            val currentValue = password.value
            val currentIcon = u0.f_2.h()
            composer.b0(-1557851265)
            // The value from composer.Q() is reused unless it is the sentinel A0.n_2.a. Only then
            // is a new StateSetterLambda created and passed to composer.l0, and the other two
            // fields repeat this pattern.
            var onPasswordChange = composer.Q()
            val empty = A0.n_2.a
            if (onPasswordChange === empty) {
                onPasswordChange = StateSetterLambda(password, 16)
                composer.l0(onPasswordChange)
            }
            @Suppress("UNCHECKED_CAST")
            val passwordSetter = onPasswordChange as F8.c_2<String, Unit>
            composer.r(false)
            FormComponents.inputField(
                currentValue, passwordSetter, "Current password", null, null, currentIcon, 7, 0, true, false, 0, false,
                null, composer, 102236592, 0, 7832
            )
            val spacing = 16f
            g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, spacing))

            val newValue = newPassword.value
            val newIcon = u0.f_2.h()
            composer.b0(-1557843457)
            var onNewPasswordChange = composer.Q()
            if (onNewPasswordChange === empty) {
                onNewPasswordChange = StateSetterLambda(newPassword, 17)
                composer.l0(onNewPasswordChange)
            }
            @Suppress("UNCHECKED_CAST")
            val newPasswordSetter = onNewPasswordChange as F8.c_2<String, Unit>
            composer.r(false)
            FormComponents.inputField(
                newValue, newPasswordSetter, "New password", null, null, newIcon, 7, 0, true, false, 0, false,
                null, composer, 102236592, 0, 7832
            )
            g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, spacing))

            val confirmValue = confirmPassword.value
            val confirmIcon = u0.f_2.h()
            // Only the confirmation field gets error text, and only while showMismatch is true;
            // its inputField call also uses different trailing integer arguments from the other
            // two.
            val mismatchError: String? = if (showMismatch) "Passwords do not match" else null
            composer.b0(-1557835777)
            var onConfirmChange = composer.Q()
            if (onConfirmChange === empty) {
                onConfirmChange = StateSetterLambda(confirmPassword, 18)
                composer.l0(onConfirmChange)
            }
            @Suppress("UNCHECKED_CAST")
            val confirmSetter = onConfirmChange as F8.c_2<String, Unit>
            composer.r(false)
            FormComponents.inputField(
                confirmValue, confirmSetter, "Confirm new password", null, null, confirmIcon, 7, 7, true, false, 0,
                false, mismatchError, composer, 114819504, 0, 3608
            )
            g0.e_2.b(composer, androidx.compose.foundation.layout.d_2.h(companion, 28f))

            composer.b0(-1557824395)
            val model = viewModel
            // Unlike the field setters, the update action is rebuilt whenever composer.i(model) is
            // true, as well as on the sentinel.
            val viewModelChanged = composer.i(model)
            var onUpdate = composer.Q()
            if (viewModelChanged || onUpdate === empty) {
                // The action gets password and newPassword but not confirmPassword, which only
                // feeds the third field here.
                onUpdate = ViewModelAction(model, password, newPassword, 3)
                composer.l0(onUpdate)
            }
            @Suppress("UNCHECKED_CAST")
            val updateAction = onUpdate as F8.a_2<Unit>
            composer.r(false)
            // isLoading is read from uiState each time the body runs and is passed to the button
            // separately from canUpdate.
            val isLoading = uiState.value.isLoading
            FormComponents.primaryButton("Update password", updateAction, null, canUpdate, isLoading, null, composer, 6, 36)
            composer.r(true)
        }
    }
}
