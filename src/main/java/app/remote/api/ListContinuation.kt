package app.remote.api

/**
 * Logout result is returned raw; no local state is cleared here.
 */
suspend fun AuthRepository.callLogout(): Response<ApiRes<Unused>> = api.logout()
