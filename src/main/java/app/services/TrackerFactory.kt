/*
 * Builds the tracker from the service provider. When TrackerImpl.canTrack() returns true, a
 * TrackerImpl is made from the preferences, D_2 and session services. Otherwise a NoOpTracker is
 * returned, so the caller gets a Tracker in both cases.
 */
package app.services

import app.application.PreferencesService
import app.registry.ServiceProvider
import app.session.ISessionService
import app.trackers.NoOpTracker
import app.trackers.TrackerImpl
import app.tracking.Tracker
import com.onesignal.core.internal.config.D_2

internal object TrackerFactory : (ServiceProvider) -> Tracker {
    override fun invoke(serviceProvider: ServiceProvider): Tracker {
        // When tracking isn't possible, return the NoOpTracker instead.
        return if (TrackerImpl.canTrack())
            TrackerImpl(
                serviceProvider.getService<PreferencesService>(PreferencesService::class.java),
                serviceProvider.getService<D_2>(D_2::class.java),
                serviceProvider.getService<ISessionService>(ISessionService::class.java)
            )
        else NoOpTracker()
    }

}
