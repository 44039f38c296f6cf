/*
 * Chooses which push registrator object to build for the current device. The device service is
 * resolved first, and its device-type flags pick one of four constructors, each given its
 * dependencies from the same service provider. The result is typed as Any, so callers must cast it
 * to whatever type they expect.
 */
package app.services

import app.application.PreferencesService
import app.device.IDeviceService
import app.registry.ServiceProvider
import com.onesignal.core.internal.config.D_2
import com.onesignal.core.internal.device.impl.DeviceService
import com.onesignal.notifications.internal.registration.impl.d_2
import com.onesignal.notifications.internal.registration.impl.h_2
import com.onesignal.notifications.internal.registration.impl.o_2
import com.onesignal.notifications.internal.registration.impl.t_2
import com.onesignal.notifications.internal.registration.impl.u_2

internal object PushRegistratorFactory : (ServiceProvider) -> Any {
    override fun invoke(serviceProvider: ServiceProvider): Any {
        // The cast to DeviceService throws ClassCastException if the provider holds some other
        // IDeviceService implementation, because the checks below read flags from the concrete
        // class.
        val deviceService = serviceProvider.getService<IDeviceService>(IDeviceService::class.java) as DeviceService
        // This type is tested before the Android type, so a device that reports both takes this
        // branch.
        if (deviceService.isFireOSDeviceType) {
            return h_2(serviceProvider.getService<PreferencesService>(PreferencesService::class.java))
        } else if (deviceService.isAndroidDeviceType) {
            // On the Android path, hasFCMLibrary decides between the four-argument constructor and
            // the one with no arguments.
            return if (deviceService.hasFCMLibrary) o_2(
                serviceProvider.getService<D_2>(D_2::class.java),
                serviceProvider.getService<PreferencesService>(PreferencesService::class.java),
                serviceProvider.getService<d_2>(d_2::class.java),
                deviceService
            )
            else u_2()
        } else {
            return t_2(
                deviceService,
                serviceProvider.getService<PreferencesService>(PreferencesService::class.java)
            )
        }
    }
}
