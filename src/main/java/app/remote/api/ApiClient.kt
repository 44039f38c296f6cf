/*
 * Holds the AccountDeletionApi instance, exposed to callers as api.
 */
package app.remote.api

import api.AccountDeletionApi

class ApiClient(
    val api: AccountDeletionApi,
)
