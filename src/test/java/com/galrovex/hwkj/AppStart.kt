package com.galrovex.hwkj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrovex.hwkj.ui.dialog.PrivacyPolicyDialog
import com.galrovex.hwkj.ui.main.MainFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a phone would, against the backend stand-in: the manifest's launcher activity,
 * the privacy consent (agreed), then the main screen and its three tabs. Each screen passed is
 * written to target/screens/ and its texts to standard output. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private var shot = 0

    private fun show(activity: Activity, name: String, dialog: DialogFragment? = null) {
        val file = "%02d-%s".format(++shot, name)
        val texts = TestApp.screenshot(activity, dialog?.dialog, file)
        println("[$file] " + texts.joinToString(" | "))
    }

    /** Lets the screen load from the stand-in: runs the looper until nothing new shows for a moment. */
    private fun settle(activity: Activity) {
        var last = ""
        var stable = 0
        TestApp.waitUntil {
            val now = TestApp.texts(activity.window.decorView).joinToString()
            stable = if (now == last) stable + 1 else 0
            last = now
            stable >= 15
        }
    }

    private fun findText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        // the last one in layout order: the tab bar lies below the tabs' pages, which may show the same word
        is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** A dialog that a fragment of the screen has open, if any. */
    private fun openDialog(fragments: List<Fragment>): DialogFragment? = fragments.firstNotNullOfOrNull {
        (it as? DialogFragment)?.takeIf { d -> d.dialog?.isShowing == true } ?: openDialog(it.childFragmentManager.fragments)
    }

    @Test
    fun start() {
        println("backend stand-in: ${TestApp.backend.url}")
        val launcher = TestApp.launch().get() as FragmentActivity
        val consent = launcher.supportFragmentManager.findFragmentByTag("privacy") as PrivacyPolicyDialog?
        if (consent != null) {
            TestApp.waitUntil { consent.dialog?.window?.decorView?.width ?: 0 > 0 }
            show(launcher, "consent", consent)
            consent.binding.nextBtn.performClick()
            TestApp.waitUntil { launcher.isFinishing }
        }

        val main = TestApp.follow(launcher).get() as FragmentActivity
        val mainFragment = main.supportFragmentManager.findFragmentById(R.id.content) as MainFragment
        for ((i, tab) in listOf("首页" to "home", "素材" to "material", "我的" to "mine").withIndex()) {
            if (i > 0) findText(mainFragment.binding.navigationBar, tab.first)!!.let { (it.parent as View).performClick() }
            settle(main)
            // a prompt that the tab opens by itself (e.g. the VIP offer on the home tab) is shown, then closed
            openDialog(mainFragment.childFragmentManager.fragments)?.let {
                show(main, tab.second + "-dialog", it)
                it.dismiss()
                settle(main)
            }
            show(main, tab.second)
        }
    }
}
