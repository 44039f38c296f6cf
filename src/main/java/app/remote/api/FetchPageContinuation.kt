/*
 * Fetches one page of deposits, always requesting 20 items per page.
 */
package app.remote.api

import api.DepositApi

suspend fun fetchPageContinuation(api: DepositApi, page: Int) =
    api.getDeposits(page, 20)
