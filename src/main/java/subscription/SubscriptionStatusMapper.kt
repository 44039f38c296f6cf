/*
 * Derives an (enabled, status) pair from the model's optedIn flag, status and address; without
 * opt-in the result is (false, UNSUBSCRIBE).
 */
package subscription

import W7.h_2
import W7.l_2

object SubscriptionStatusMapper {

    fun getSubscriptionEnabledAndStatus(model: h_2): Pair<Boolean, l_2> {
        val status: l_2
        val enabled: Boolean

        if (model.optedIn) {

            // When opted in, enabled needs status SUBSCRIBED and a non-empty address. For example,
            // SUBSCRIBED with an empty address gives (false, SUBSCRIBED), because status then
            // falls back to the model's own.
            enabled =
                model.status == l_2.SUBSCRIBED &&
                model.address.isNotEmpty()

            status =
                if (enabled) {
                    l_2.SUBSCRIBED
                } else if (model.optedIn) {
                    model.status
                } else {
                    l_2.UNSUBSCRIBE
                }

        } else {

            status =
                if (model.optedIn) model.status
                else l_2.UNSUBSCRIBE

            enabled = false
        }

        return Pair(enabled, status)
    }
}
