package com.galrovex.hwkj

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStub
import java.io.File

/**
 * What the tests and AppStart share: one backend stand-in per test JVM, which the app reaches through the
 * "hwkj.api.url" setting (set before the app's first request), the main looper driven until a condition
 * holds, and screenshots with the texts shown.
 */
object TestApp {
    val backend: BackendStub by lazy {
        BackendStub.start().also {
            System.setProperty("hwkj.api.url", it.url)
            System.setProperty("hwkj.oss.endpoint", it.url)
        }
    }

    /** Runs the main looper (and real time for the stand-in's answers) until [cond] holds or 10 s pass. */
    fun waitUntil(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    /** The texts of the visible TextViews under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity's window into target/screens/[name].png and returns the texts it shows. */
    fun screenshot(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(root)
    }
}
