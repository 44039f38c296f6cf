package app

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The program's start under Robolectric, as Android starts it: the application class that the manifest
 * names, then the manifest's launcher activity, with the stand-ins running and the app's settings pointed
 * at them. It prints what is on screen and writes a screenshot to target/start-screen.png. The README's start
 * command runs this alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("application: ${app.javaClass.name}")
        assertEquals("com.evmeto.live.EvmeTo", app.javaClass.name)
        ShadowLooper.idleMainLooper()

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        val activityClass = runCatching { Class.forName(launcher) }.getOrNull()
        if (activityClass == null) {
            println("launcher activity $launcher: not in the build yet")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(activityClass as Class<Activity>).setup().get()
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(shot))
        println("on screen (${activity.javaClass.simpleName}):")
        screenTexts(activity).forEach { println("  $it") }
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start-screen.png")
    }

    companion object {
        /** The stand-ins start, and the app's settings point at them, before the app is created. */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StandIns.backend
        }
    }
}
