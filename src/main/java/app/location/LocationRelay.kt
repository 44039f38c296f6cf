/*
 * Runs a new LocationObserver with the shared owner inside the block that q receives.
 */
package app.location

import K4.q
import f1.F_2

class LocationRelay(private val owner: LocationOwner) {

    suspend fun relay(locationFlow: F_2) {
        locationFlow.q {
            with(LocationObserver(owner)) { invoke() }
        }
    }
}
