package app.state

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds the creation extras an activity's retained component was created with.
 */
class ExtrasHolder {
    var extras: CreationExtras? = null
}
