package com.zenteza.app

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android does: MyApp (Robolectric builds it from the manifest), the manifest's
 * content provider, which Robolectric does not create, and then the launcher activity.
 */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

/**
 * Runs the main thread's tasks until condition holds, for work that other threads hand back.
 */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * The backend stand-in (stubs/backend), in a process of its own, as Robolectric's Conscrypt breaks
 * an HTTPS server in this JVM.
 */
object BackendStandIn {
    private var process: Process? = null

    fun start() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val started = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "backend.Backend",
            "target/tls/backend.p12", "changeit", "stubs/backend/promo.json")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        val line = started.inputStream.bufferedReader().readLine()
        check(line != null && line.contains("listening")) { "the backend stand-in did not start" }
        process = started
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }
}
