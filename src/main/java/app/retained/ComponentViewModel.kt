package app.retained

import androidx.lifecycle.ViewModel
import app.inject.ActivityComponentImpl
import app.state.ExtrasHolder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

/**
 * Keeps an activity's retained component across configuration changes. When the activity is
 * finished for good, the component's retained lifecycle ends with it.
 */
class ComponentViewModel(val component: ActivityComponentImpl, val holder: ExtrasHolder) : ViewModel() {
    override fun onCleared() {
        (component.activityRetainedLifecycle as RetainedLifecycleImpl).dispatchOnCleared()
        holder.extras = null
    }
}
