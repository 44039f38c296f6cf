package app.remote.api

import api.HomeApi
import api.PkApi

/**
 * Extension calls use api (PkApi); homeApi is kept alongside for other callers.
 */
class StoreRepository(
    val api: PkApi,
    val homeApi: HomeApi,
)
