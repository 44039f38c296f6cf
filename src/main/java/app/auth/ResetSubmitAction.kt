package app.auth

class ResetSubmitAction(
    val isPasswordFlow: Boolean,
    val viewModel: AuthViewModel,
    val emailState: A0.m0_2,
    val codeState: A0.m0_2,
    val passwordState: A0.m0_2
) : F8.a_2 {

    override fun invoke(): Any? {
        // The password flow submits email, code and new password together; otherwise only the
        // email goes to SendResetCodeTask.
        if (isPasswordFlow) {
            val email = emailState.value as String
            val code = codeState.value as String
            val password = passwordState.value as String
            viewModel.runWithLoading(ResetPasswordTask(viewModel, email, code, password, null))
        } else {
            val email = emailState.value as String
            viewModel.runWithLoading(SendResetCodeTask(viewModel, email, null))
        }
        return r8.B_2.a
    }
}
