/*
 * Holds a StoreApi and exposes it unchanged as the public api property.
 */
package app.remote.api

import api.StoreApi

class SessionRepository(api: StoreApi) {
    val api = api
}
