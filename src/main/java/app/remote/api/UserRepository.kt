/*
 * Holds an AgencyMembershipApi in api; loadOwnerSuspend and loadByIdSuspend reach the network
 * through it.
 */
package app.remote.api

import api.AgencyMembershipApi

class UserRepository(val api: AgencyMembershipApi)
