package app

import androidx.test.core.app.ApplicationProvider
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
