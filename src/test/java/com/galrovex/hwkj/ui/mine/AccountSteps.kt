package com.galrovex.hwkj.ui.mine

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.all
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.find
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.net.ApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Steps the account tests share: log in or out, open "我的" from the app's start, tap, find screens and dialogs. */
object AccountSteps {
    val backend get() = TestApp.backend

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun logIn(phone: String) {
        undrop(UserGlobalManager.userLiveData)
        LoginGlobalManager.saveLogin(LoginEntity().apply { token = backend.loginToken(phone) })
        idle()
    }

    fun logOut() {
        backend
        LoginGlobalManager.logout()
        idle()
    }

    /**
     * A singleton's postValue that landed just before Robolectric emptied the main looper between tests never
     * reaches setValue, and LiveData then drops every later postValue as "already pending": clear that state.
     */
    fun undrop(live: LiveData<*>) {
        val pending = LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
        val stuck = pending.get(live)
        // a delivery still queued runs here (the paused looper takes in other threads' posts once the main thread posts)
        Handler(Looper.getMainLooper()).post {}
        idle()
        val lock = LiveData::class.java.getDeclaredField("mDataLock").apply { isAccessible = true }.get(live)!!
        synchronized(lock) {
            if (pending.get(live) === stuck) pending.set(live, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        }
    }

    /** The main screen that [mineTab] opened last. */
    lateinit var main: ActivityController<Activity>

    /** The app started from its launcher (consent given before), with the "我的" tab tapped. */
    fun mineTab(): ActivityController<Activity> {
        backend
        undrop(UserGlobalManager.userLiveData)
        MMKVUtils.put("isAgree", true)
        main = next(TestApp.launch().also { opened.add(it) }.get())
        tap(main.get().window.decorView.findText("我的")!!.parent as View)
        return main
    }

    /** The login screen as "我的" → "立即登录" opens it, logged out. */
    fun loginScreen(): ActivityController<Activity> {
        logOut()
        mineTab()
        tap(main.get().fragment<MineFragment>().binding.tvLogin)
        return next(main.get())
    }

    /** WeChat on the phone, as UMShareAPI.isInstall asks. */
    fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** The SMS code the stand-in sent to [phone], once it has. */
    fun code(phone: String): String = TestApp.waitUntil { backend.smsCode(phone) != null }.let { backend.smsCode(phone)!! }

    fun <T> waitFor(get: () -> T?): T = TestApp.waitUntil { get() != null }.let { get()!! }

    /** VIP bought for the logged-in [phone] through the app's API (with an inviter bound), paid by the test. */
    fun buyVip(phone: String, mealId: String) = runBlocking {
        if (backend.user(phone)!!.pid == "0") ApiFactory.apiService.addParentCode(mapOf("code" to "P00001"))
        assertTrue(backend.markPaid(ApiFactory.apiService.createOrder(mapOf("vipMealId" to mealId)).data.paySn!!))
    }

    fun View.findText(text: String): TextView? = when {
        visibility != View.VISIBLE -> null
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    fun tap(v: View) {
        v.performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    inline fun <reified T : Fragment> Activity.fragment(): T = (this as FragmentActivity).supportFragmentManager.find()!!

    /** Taps [button] in the dialog of type T that [host] shows (screenshot [shot] first); returns its texts. */
    inline fun <reified T : DialogFragment> answer(host: Fragment, shot: String? = null, button: Int = R.id.tv_ok): List<String> {
        val dialog = waitFor { all(host.childFragmentManager).filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }?.dialog }
        val texts = if (shot != null) TestApp.screenshot(host.requireActivity(), dialog, shot) else TestApp.texts(dialog.window!!.decorView)
        tap(dialog.findViewById(button))
        return texts
    }

    private val opened = mutableListOf<ActivityController<Activity>>()

    /** The activity that [from] starts next (waited for), created and resumed. */
    fun next(from: Activity): ActivityController<Activity> {
        TestApp.waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return TestApp.follow(from).also { opened.add(it) }
    }

    /** Destroys what the test opened, as Android does with finished screens (their RxBus subscriptions end). */
    fun closeAll() {
        opened.reversed().filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        opened.clear()
        idle()
    }
}
