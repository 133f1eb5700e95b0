package com.zenteza.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README.md), not a test: starts the backend stand-in, then the app as Android's
 * launcher does, and shows the screen that comes up as text and as target/<activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        BackendStandIn.start()
        try {
            val activity = launch()
            // Runs all work posted to the main looper before the screen is read; the ad stubs post
            // their no-fill answers there.
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("Showing: ${activity.javaClass.simpleName}")
            printTexts(root)
            // The decor view must already be laid out, because a width or height of zero makes
            // createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and opening the stream fails if
            // target does not exist, since nothing here creates it.
            val png = File("target/${activity.javaClass.simpleName}.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${png.absolutePath}")
        } finally {
            BackendStandIn.stop()
        }
    }

    private fun printTexts(view: View) {
        // isShown also checks every ancestor, so a hidden group skips its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
