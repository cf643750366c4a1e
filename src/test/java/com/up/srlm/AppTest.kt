package com.up.srlm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.Configuration
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import com.up.srlm.model.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.MissionServer
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Base of the app's tests: a fresh server stand-in on this machine for each test, the app pointed at it
 * through the api.base.url setting, and empty settings and database.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var server: MissionServer

    @Before
    fun startServer() {
        server = MissionServer()
        System.setProperty("api.base.url", "http://127.0.0.1:${server.start(0)}/bcselection/")
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d3e48")
        Hawk.init(app).build()
        Hawk.deleteAll()
        onIo { AppDatabase.getInstance(app).clearAllTables() }
    }

    @After
    fun stopServer() = server.stop()

    /** What the server stand-in has received from the user with this number, by call. */
    fun serverAnswers(mobile: String) = server.javaClass.getDeclaredField("users").apply { isAccessible = true }
        .get(server).let { (it as Map<*, *>)[mobile]!! }.let { u -> u.javaClass.getDeclaredField("answers").apply { isAccessible = true }.get(u) as JsonObject }

    /**
     * Statics outlive a test's app: the view models' factory (holding the first test's app, so its server),
     * FileProvider's folders, and WorkManager, which Robolectric does not start from the manifest's provider as
     * Android does (here with an in-memory database).
     */
    @Before
    @After
    fun freshStatics() {
        fun clear(type: Class<*>, vararg names: String) = names.forEach { type.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        clear(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance")
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        Configuration.Builder().build().let { WorkManagerImpl.setDelegate(WorkManagerImpl(app, it, WorkManagerTaskExecutor(it.taskExecutor), true)) }
    }

    /** Room refuses the main thread, as the app's own callers know. */
    fun <T> onIo(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    /** Runs the main looper until the condition holds, while background work and the server answer. */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // delayed posts come due as time passes
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Starts the activity that the last one started, as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got ${intent?.component}", intent?.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup()
    }

    companion object {
        /** The visible texts of a screen, top to bottom. */
        fun visibleText(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun saveScreenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
