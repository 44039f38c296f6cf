/*
 * Submits the reset form when invoked, reading the state values at that moment. If isPasswordFlow
 * is true it passes email, code and password to passwordResetAction inside
 * viewModel.runWithLoading; otherwise it runs a SendResetCodeTask for the email alone. A value
 * that is not a String throws ClassCastException.
 */
package app.auth

import androidx.compose.runtime.MutableState

class ResetSubmitAction(
    val isPasswordFlow: Boolean,
    val viewModel: AuthViewModel,
    val emailState: MutableState<*>,
    val codeState: MutableState<*>,
    val passwordState: MutableState<*>
) : () -> Any? {

    override fun invoke(): Any? {
        if (isPasswordFlow) {
            val email = emailState.value as String
            val code = codeState.value as String
            val password = passwordState.value as String
            viewModel.runWithLoading { passwordResetAction(viewModel, email, code, password) }
        } else {
            val email = emailState.value as String
            viewModel.runWithLoading(SendResetCodeTask(viewModel, email))
        }
        return Unit
    }
}
