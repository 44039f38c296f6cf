/*
 * Calls DepositApi.getDepositInfo with no arguments and returns its result unchanged.
 */
package app.remote.api

import api.DepositApi

suspend fun refreshContinuation(api: DepositApi) = api.getDepositInfo()
