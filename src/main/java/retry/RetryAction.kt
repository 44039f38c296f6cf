package retry

import app.profile.edit.SettingsViewModel

/** The profile's "Retry": loads the profile of [userId] again (0 meaning the signed-in user). */
class RetryAction(private val viewModel: SettingsViewModel, private val userId: Int, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.load(userId)
}
