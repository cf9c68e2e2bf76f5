package com.galrovex.hwkj.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.all
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.screen
import com.galrovex.hwkj.ui.main.MainFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Steps of the home, search, material, update and customer-service tests: start the app, move, look. */
abstract class HomeSteps {
    val backend get() = TestApp.backend

    /** Logs in as [phone] with a stand-in token and waits for its user; logs out when null. */
    fun login(phone: String?) {
        backend
        if (phone == null) return LoginGlobalManager.logout()
        val old = UserGlobalManager.user
        LoginGlobalManager.saveLogin(LoginEntity().apply { token = backend.loginToken(phone) })
        UserGlobalManager.getUser()
        TestApp.waitUntil { UserGlobalManager.user.let { it !== old && it?.mobile == phone } }
    }

    /** The app started from its launcher after consent, as [phone] or logged out: the main activity. */
    fun startMain(phone: String? = null): FragmentActivity {
        login(phone)
        MMKVUtils.put("isAgree", true)
        // a new process: the FileProvider finds its roots (a static cache) again, in this test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return TestApp.follow(TestApp.launch().get()).get() as FragmentActivity
    }

    /** Runs the main looper until the stand-in has had no request for a while. */
    fun settle() {
        var n = -1
        while (n != backend.calls.size) {
            n = backend.calls.size
            repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
    }

    fun toast(text: String) = TestApp.waitUntil { ShadowToast.getTextOfLatestToast() == text }

    /** The intents [from] started since the last call. */
    fun started(from: Activity): List<Intent> = generateSequence { shadowOf(from).nextStartedActivity }.toList()

    /** The last PublicActivity intent for [page] among [intents]. */
    fun pageIntent(intents: List<Intent>, page: Class<*>) = intents.lastOrNull { it.getStringExtra("fragment") == page.name }

    /** The arguments of the last PublicActivity page [page] that [from] started. */
    fun args(from: Activity, page: Class<*>) = pageIntent(started(from), page)!!.getBundleExtra("args")!!

    /** Starts the last PublicActivity that [from] started (among [intents]) for [page]. */
    fun open(from: Activity, page: Class<*>, intents: List<Intent> = started(from)): ActivityController<Activity> {
        val intent = pageIntent(intents, page)!!
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /** Every fragment of [a], their children included. */
    fun fragments(a: Activity): List<Fragment> = all((a as FragmentActivity).supportFragmentManager)

    inline fun <reified T : Fragment> find(a: Activity): T = fragments(a).filterIsInstance<T>().first()

    /** The dialog fragment [T] showing under [a], once it shows. */
    inline fun <reified T : DialogFragment> dialog(a: Activity): T? {
        TestApp.waitUntil { fragments(a).any { it is T && it.dialog?.isShowing == true } }
        return fragments(a).filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }
    }

    /** Taps the main screen's tab titled [title]. */
    fun tab(main: Activity, title: String) {
        (findText(main.screen<MainFragment>().binding.navigationBar, title)!!.parent as View).performClick()
        settle()
    }

    /** The last view under [root] that shows [text]. */
    fun findText(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> (root.childCount - 1 downTo 0).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    fun tapIn(dialog: DialogFragment, text: String) {
        findText(dialog.dialog!!.window!!.decorView, text)!!.performClick()
        settle()
    }
}
