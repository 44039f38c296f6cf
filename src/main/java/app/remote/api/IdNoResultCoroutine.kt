package app.remote.api

/** Approves a sub-agency application by id. */
internal suspend fun ApiHolder.idNoResultCoroutine(applicationId: Int) =
    api.approveSubAgencyApplication(applicationId)
