package actions

import app.profile.edit.SettingsViewModel

/** The profile header's buttons by [kind]: 19 follows or unfollows the shown user, 20 opens a conversation with them. */
class ViewModelAction(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 19) viewModel.toggleFollow() else viewModel.startChat()
    }
}
