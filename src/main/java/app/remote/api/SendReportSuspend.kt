/*
 * Wraps reason in a ReportRequest and sends it with targetId through reportMessage, returning Any.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.ReportRequest

suspend fun sendReportSuspend(owner: LiveApiHolder, targetId: Int, reason: String): Any {
    return owner.api.reportMessage(targetId, ReportRequest(reason))
}
