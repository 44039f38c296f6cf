/*
 * Wraps an agency API instance so callers reach it through one field.
 */
package app.remote.api

import api.AgencyApi

class ApiHolder(val api: AgencyApi)
