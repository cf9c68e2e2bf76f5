package com.galrovex.hwkj

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

    /** Starts the app as the home screen would: the manifest's MAIN/LAUNCHER activity, created and resumed. */
    fun launch(): ActivityController<Activity> {
        backend // the app's first request goes to the stand-in
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The activity that [from] started last, created and resumed. */
    fun follow(from: Activity): ActivityController<Activity> = start(shadowOf(from).nextStartedActivity!!)

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /** Runs the main looper (and real time for the stand-in's answers) until [cond] holds or 10 s pass. */
    fun waitUntil(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // the paused looper takes in other threads' posts once the main thread posts
            Handler(Looper.getMainLooper()).post {}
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
    fun screenshot(activity: Activity, name: String): List<String> = screenshot(activity, null, name)

    /**
     * Draws the activity's window and, when given, [dialog]'s window over it (dimmed behind, centred) into
     * target/screens/[name].png; returns the texts of the top window.
     */
    fun screenshot(activity: Activity, dialog: Dialog?, name: String): List<String> {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        val top = dialog?.window?.decorView ?: root
        if (top !== root) {
            canvas.drawColor(Color.argb(178, 0, 0, 0))
            canvas.translate((bmp.width - top.width) / 2f, (bmp.height - top.height) / 2f)
            top.draw(canvas)
        }
        val dir = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return texts(top)
    }
}

/** The page that PublicActivity shows in its content frame. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> Activity.screen(): T = (this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.content) as T

/** Every fragment under [fm], their children included. */
fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

inline fun <reified T : Fragment> FragmentManager.find(): T? = all(this).firstNotNullOfOrNull { it as? T }
