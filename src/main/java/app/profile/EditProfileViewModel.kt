package app.profile

/** The edit-profile screen's view model, under the name the compiled save action reads. */
typealias EditProfileViewModel = app.profile.edit.MediaUsersViewModel
