package app

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.deleteaccount.SessionViewModel
import com.evmeto.live.EvmeTo
import org.junit.After
import org.junit.BeforeClass

/** A test that starts the app from its launcher activity: the stand-ins start first, and what it launched closes after. */
abstract class FromLaunchTest {
    protected val app: EvmeTo = ApplicationProvider.getApplicationContext()

    @After
    fun close() = closeLaunched()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandIns.backend
        }
    }
}

/**
 * Taps [label], an action the main tabs let through only to a signed-in user ("Go live", the Party tab's "New room"),
 * once they have the session's profile, which they load from the server as they start (until then it asks to sign in).
 */
fun tapSignedIn(activity: Activity, label: String) {
    val session = ViewModelProvider(activity as ComponentActivity)[SessionViewModel::class.java]
    awaitTexts(activity) { session.uiState.value != null }
    tap(activity, label)
}
