package app.remote.api

import com.evmeto.live.data.remote.dto.AgencyApplyRequest

/** Delegates to applyForAgency with the given request. */
internal suspend fun ApiHolder.agencyApplyCoroutine(applyRequest: AgencyApplyRequest) =
    api.applyForAgency(applyRequest)
