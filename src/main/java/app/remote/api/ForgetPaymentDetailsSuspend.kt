/*
 * Wraps userId in a ForgetPaymentDetailsRequest, sends it through deletePaymentDetails, and
 * returns the response untyped.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.ForgetPaymentDetailsRequest

suspend fun forgetPaymentDetailsSuspend(owner: HostRepository, userId: String): Any {
    return owner.api.deletePaymentDetails(ForgetPaymentDetailsRequest(userId))
}
