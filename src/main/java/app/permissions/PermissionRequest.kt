package app.permissions

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/** A set of runtime permissions a screen needs before an action: checked, then requested. */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequest(private val permissions: MultiplePermissionsState) {
    /** True when every permission of the set is granted. */
    fun isGranted(): Boolean = permissions.allPermissionsGranted

    /** Shows the system request for the permissions not granted yet. */
    fun request() = permissions.launchMultiplePermissionRequest()
}
