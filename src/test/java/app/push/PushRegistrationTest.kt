/*
 * Registers a push subscription through app.push and checks the device set kept on the backend
 * account. One test shows that a second registration of the same id sends nothing. The other shows
 * that without a session the registration is refused and nothing is remembered, so a later call
 * will try again.
 */
package app.push

import androidx.datastore.preferences.core.edit
import app.FromLaunchTest
import app.StandIns
import app.datastore.SessionStoreHolder
import app.remote.api.signUpWithCoins
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's PushManager registers this device's push subscription with the backend (device/register). */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest : FromLaunchTest() {
    @Test
    fun aSignedInDeviceIsRegisteredOnce() = runBlocking {
        val me = signUpWithCoins(app, app.sessionRepository, "pushed", 0)
        app.push.registerDevice("push-subscription-1")
        // The set read here is the stored account's own, so clearing it below shows whether a
        // second request arrives.
        val devices = StandIns.backend.store.accounts[me.id]!!.devices
        assertEquals(setOf("push-subscription-1"), devices)
        // The same subscription again is not sent again.
        devices.clear()
        app.push.registerDevice("push-subscription-1")
        assertEquals(emptySet<String>(), devices)
    }

    @Test
    fun aRefusedRegistrationIsTriedAgainNextTime() = runBlocking {
        SessionStoreHolder.getDataStore(app).edit { it.clear() }
        // Both the stored preferences and the cached token are cleared, so the request carries no
        // token.
        app.sessionRepository.cachedToken = null
        app.push.registerDevice("push-subscription-2")
        // No registered id is kept after a refusal, so the next call sends it again.
        assertNull(app.push.registeredPushId)
    }
}
