/*
 * Calls the app-config API with no arguments and returns its result unchanged.
 */
package app.remote.api

import api.AppConfigApi

suspend fun fetchContinuation(api: AppConfigApi) = api.getAppConfig()
