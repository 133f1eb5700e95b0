/*
 * Helpers shared by the tests. They launch the app as the launcher would, drive the Robolectric
 * main looper, and call and seed the backend through the app's own API client. They also run that
 * backend as a separate Java process, which BackendTest starts and stops around every test.
 */
package com.zenteza.app

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import com.zenteza.app.api.ApiInterface
import com.zenteza.app.model.PhoneNumber
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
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
    // Set up before the activity is built, so its initializers have run when the activity starts.
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    // Non-null only when the manifest declares a launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

/**
 * Runs the main thread's tasks until condition holds, for work that other threads hand back.
 */
fun waitFor(condition: () -> Boolean) {
    // Twenty-second limit; each round runs 10 ms of looper time and sleeps 10 ms so other threads
    // can post their results.
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        idle(10)
        Thread.sleep(10)
    }
}

fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** A call through the app's own ApiInterface client. */
fun <T> api(call: suspend ApiInterface.() -> T): T = runBlocking { ApiInterface.getInstance().call() }

/** Lists "Name i" with +1201555000i under Doctor (odd i) or Electrician (even i). */
fun seed(count: Int) = (1..count).forEach {
    // For example, seed(3) posts Name 1 as Doctor, Name 2 as Electrician and Name 3 as Doctor,
    // with numbers ending in 0001 to 0003.
    api { postData(PhoneNumber("", "Name $it", "+1201555%04d".format(it), if (it % 2 == 1) "Doctor" else "Electrician")) }
}

/**
 * Reads page 1 only and throws if the response has no body.
 */
fun listed(): List<PhoneNumber> = api { getPaginatedData(1) }.body()!!.mList

/**
 * The backend stand-in (stubs/backend), in a process of its own, as Robolectric's Conscrypt breaks
 * an HTTPS server in this JVM.
 */
object BackendStandIn {
    private var process: Process? = null

    fun start(promo: String = "stubs/backend/promo.json") {
        // Uses the same Java binary and classpath as the tests, so the backend's classes load from
        // the test classpath.
        val java = File(System.getProperty("java.home"), "bin/java").path
        val started = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "backend.Backend",
            "target/tls/backend.p12", "changeit", promo)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // Blocks until the child prints its first line; end of stream or a line without listening
        // fails the start.
        val line = started.inputStream.bufferedReader().readLine()
        check(line != null && line.contains("listening")) { "the backend stand-in did not start" }
        process = started
    }

    fun stop() {
        process?.destroy()
        // Waits for the exit, so the next test's start does not overlap this process.
        process?.waitFor()
        process = null
    }
}

/** A fresh backend stand-in, and a fresh app client, for each test. */
abstract class BackendTest {
    @Before
    fun startBackend() {
        // Set to null so that no test reuses the previous test's client.
        ApiInterface.retrofitService = null
        BackendStandIn.start()
    }

    @After
    fun stopBackend() = BackendStandIn.stop()
}
