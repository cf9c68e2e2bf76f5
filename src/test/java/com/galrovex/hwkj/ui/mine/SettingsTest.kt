/*
 * Drives the settings screen reached from My page under Robolectric, each test with its own phone
 * number so users and orders in the shared backend stay apart. Most tests enter through
 * settings(), which logs in, opens the My tab, taps the settings entry and waits until the bound
 * phone is shown. From there they tap views, answer dialogs through the AccountSteps helpers and
 * check both the screens and the backend's user records. Tests that start another page pick it up
 * with next() on the activity that started it. After every test, close() clears the Rx main-thread
 * hook and then calls closeAll.
 */
package com.galrovex.hwkj.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp.screenshot
import com.galrovex.hwkj.TestApp.waitUntil
import com.galrovex.hwkj.find
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.UpdateCodeDialog
import com.galrovex.hwkj.ui.dialog.VerifyPhoneDialog
import com.galrovex.hwkj.ui.mine.AccountSteps.answer
import com.galrovex.hwkj.ui.mine.AccountSteps.backend
import com.galrovex.hwkj.ui.mine.AccountSteps.closeAll
import com.galrovex.hwkj.ui.mine.AccountSteps.code
import com.galrovex.hwkj.ui.mine.AccountSteps.fragment
import com.galrovex.hwkj.ui.mine.AccountSteps.logIn
import com.galrovex.hwkj.ui.mine.AccountSteps.main
import com.galrovex.hwkj.ui.mine.AccountSteps.mineTab
import com.galrovex.hwkj.ui.mine.AccountSteps.next
import com.galrovex.hwkj.ui.mine.AccountSteps.tap
import com.galrovex.hwkj.ui.mine.AccountSteps.toast
import com.galrovex.hwkj.ui.mine.AccountSteps.waitFor
import com.galrovex.hwkj.ui.mine.pcode.UpdateCodeFragment
import com.galrovex.hwkj.ui.mine.settings.SettingsFragment
import com.galrovex.hwkj.ui.mine.settings.bind.BindPhoneFragment
import com.galrovex.hwkj.ui.mine.settings.invite.AddInviteFragment
import com.galrovex.hwkj.ui.mine.settings.nick.UpdateNickNameFragment
import com.galrovex.hwkj.ui.mine.settings.unsubscribe.UnsubscribeFragment
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    /**
     * Runs after every test, failing ones too; the Rx reset undoes the TestScheduler hook set by
     * the account-closing test, so later tests get the real main thread.
     */
    @After
    fun close() {
        RxAndroidPlugins.reset()
        closeAll()
    }

    /** "我的" → "设置" for [phone], its user shown. */
    private fun settings(phone: String): Pair<ActivityController<Activity>, SettingsFragment> {
        logIn(phone)
        mineTab()
        // The tap starts a new activity; next returns its controller, and that activity hosts the
        // SettingsFragment read below.
        tap(main.get().fragment<MineFragment>().binding.tvSetting)
        val s = next(main.get())
        val f = s.get().fragment<SettingsFragment>()
        // Seeing the logged-in phone shows that the user info has loaded, so callers can check
        // other fields at once.
        assertTrue(waitUntil { f.binding.tvPhone.text == phone })
        // The controller is returned too, so callers can cycle its lifecycle or pick up the pages
        // it starts.
        return s to f
    }

    /** Types [phone] and the code sent to it into the bind page, then confirms. */
    private fun bindPhone(bind: ActivityController<Activity>, phone: String) = bind.apply {
        get().fragment<BindPhoneFragment>().binding.apply {
            edPhone.setText(phone)
            // Sending first makes the backend issue a code for this number, which code(phone) then
            // reads back for the code field.
            tap(tvSendCode)
            edCode.setText(code(phone))
            tap(nextBtn)
        }
    }

    /**
     * Checks that a picked image and a new nickname end up in the backend and show on both
     * settings and My page.
     */
    @Test
    fun avatarAndNicknameAreSavedAndShownOnMyPage() {
        val (s, f) = settings("13900000301")
        assertTrue(waitUntil { f.mViewModel.oss != null }) // the upload client, once the STS token came
        // With both media permissions granted, tapping the avatar is expected to start the picker,
        // which is checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        tap(f.binding.ivAvatar)
        // the album (the system picker) answers with a picture
        val png = File(s.get().cacheDir, "me.png")
        // A real 64×64 PNG is written so that the picked Uri points at a decodable image.
        png.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker was started for a result; its intent is checked to be a GET_CONTENT request
        // and then answered with the file's Uri.
        val pick = shadowOf(s.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(s.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // Success is read from the backend's record: the user's stored avatar ends in .jpg.
        assertTrue(waitUntil { backend.user("13900000301")!!.avatar.endsWith(".jpg") })

        tap(f.binding.tvNickname2)
        val nick = next(s.get())
        nick.get().fragment<UpdateNickNameFragment>().binding.apply { etNickname.setText("小新"); tap(nextBtn) }
        // The nickname page closes itself on success; waiting for that ensures the toast checked
        // next comes from the save.
        assertTrue(waitUntil { nick.get().isFinishing })
        assertEquals("修改成功", toast())
        // Cycling pause and resume is what should bring the new nickname onto settings; the wait
        // below depends on it.
        s.pause().resume()
        assertTrue(waitUntil { f.binding.tvNickname2.text == "小新" })
        screenshot(s.get(), "settings-edited")
        // My page is cycled the same way and must show the new nickname as well.
        main.pause().resume()
        assertTrue(waitUntil { main.get().fragment<MineFragment>().binding.tvNickName.text == "小新" })
        screenshot(main.get(), "mine-edited")
    }

    /**
     * An avatar picked while the upload token has not arrived must not leave the loading dialog on
     * screen once the token comes.
     */
    @Test
    fun avatarPickedBeforeTheUploadTokenCameLeavesNoLoadingDialog() {
        logIn("13900000308")
        mineTab()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        val f = synchronized(backend) { // the stand-in answers nothing meanwhile: the token is still on its way
            tap(main.get().fragment<MineFragment>().binding.tvSetting)
            val s = next(main.get()).get()
            tap(s.fragment<SettingsFragment>().binding.ivAvatar)
            // The file's bytes are not a picture; only the loading dialog is checked here, not an
            // upload result.
            val png = File(s.cacheDir, "me.png").apply { writeBytes(ByteArray(16)) }
            shadowOf(s).receiveResult(shadowOf(s).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
            assertTrue(ShadowDialog.getLatestDialog().isShowing) // the upload's loading dialog
            // Pending main-thread work runs while the backend is still locked, so the picked file
            // is handled before any token exists.
            AccountSteps.idle()
            // The fragment is the block's value, kept for the check made after the lock is
            // released.
            s.fragment<SettingsFragment>()
        }
        // After the lock is released the token arrives; the test passes only if the earlier
        // loading dialog is gone by then.
        assertTrue(waitUntil { f.mViewModel.oss != null && !ShadowDialog.getLatestDialog().isShowing })
    }

    /**
     * Changing the phone requires a code for the old number, then binding a new one; the user is
     * logged out and the account moves to the new number.
     */
    @Test
    fun phoneChangeChecksTheOldPhoneThenLogsOut() {
        val (s, f) = settings("13900000302")
        tap(f.binding.tvPhoneTitle)
        // The confirm text returned by answer must name the number now bound.
        assertTrue("你已绑定手机号13900000302，是否更换？" in answer<TipDialog>(f))
        val verify = waitFor { f.childFragmentManager.find<VerifyPhoneDialog>() }
        // A wrong code comes first: the dialog must report the error and stay open for a second
        // try.
        verify.binding.edCode.setText("000000")
        // Toast history is cleared so the wait below can only match a toast from this tap.
        ShadowToast.reset()
        tap(verify.binding.tvOk)
        assertTrue(waitUntil { toast() == "验证码错误" })
        Thread.sleep(500) // the button takes one tap in 500 ms
        verify.binding.edCode.setText(code("13900000302"))
        answer<VerifyPhoneDialog>(f, "verify-phone", R.id.tvOk)
        // Verifying opens the bind page, where 13900000303 is bound with its own code.
        val bind = bindPhone(next(s.get()), "13900000303")
        // Both the bind page and settings close once the change succeeds.
        assertTrue(waitUntil { bind.get().isFinishing && s.get().isFinishing })
        assertEquals("修改成功", toast())
        assertFalse(LoginGlobalManager.isLogin)
        // The old number no longer finds a user, and the new number's user keeps the nickname
        // built from the old number's last four digits.
        assertNull(backend.user("13900000302"))
        assertEquals("用户0302", backend.user("13900000303")!!.nickname)
    }

    /**
     * An account with an empty mobile shows the phone as unbound and binds one without checking an
     * old phone.
     */
    @Test
    fun accountWithoutAPhoneBindsOneAndSettingsCloses() {
        logIn("13900000305")
        // me is the backend's own record, so its mobile can be read after binding.
        val me = backend.user("13900000305")!!.apply { mobile = "" } // as a third-party login may leave it
        mineTab()
        tap(main.get().fragment<MineFragment>().binding.tvSetting)
        val s = next(main.get())
        val f = s.get().fragment<SettingsFragment>()
        assertTrue(waitUntil { f.binding.tvPhone.text == "未绑定" })
        // With no phone bound, the phone row goes straight to the bind page; no verify dialog is
        // answered first.
        tap(f.binding.tvPhoneTitle)
        val bind = bindPhone(next(s.get()), "13900000306")
        assertTrue(waitUntil { bind.get().isFinishing && s.get().isFinishing })
        // Unlike a change, binding keeps the user logged in and writes the number onto the same
        // record.
        assertTrue(LoginGlobalManager.isLogin)
        assertEquals("13900000306", me.mobile)
    }

    /**
     * An unknown inviter code is refused, an accepted one closes the page, and settings then shows
     * the bound status.
     */
    @Test
    fun inviterCodeIsCheckedThenShownAsBound() {
        val (s, f) = settings("13900000304")
        assertEquals("点击绑定", f.binding.tvBindStatus.text)
        tap(f.binding.bindLayout)
        val add = next(s.get())
        val a = add.get().fragment<AddInviteFragment>()
        a.binding.etInvite.setText("X99999")
        tap(a.binding.nextBtn)
        // The refusal comes as a toast and the page stays open for another code.
        assertTrue(waitUntil { toast() == "邀请码不存在" })
        a.binding.etInvite.setText("P00001")
        tap(a.binding.nextBtn)
        assertTrue(waitUntil { add.get().isFinishing })
        // Resuming settings reloads the user so the bound status replaces the unbound label.
        s.pause().resume()
        assertTrue(waitUntil { f.binding.tvBindStatus.text == "已绑定（点击查看）" })
    }

    /**
     * The change-superior row is hidden for an ordinary account and works for a staff account.
     */
    @Test
    fun onlyStaffSeeAndUseChangeSuperior() {
        assertEquals(View.GONE, settings("13900000305").second.binding.tvUpdateCode.visibility)
        // Screens are closed between the two logins so the second settings() call starts again
        // from the My tab.
        closeAll()
        val (s, f) = settings("13800000002") // member type 3 in the stand-in's data
        assertEquals(View.VISIBLE, f.binding.tvUpdateCode.visibility)
        tap(f.binding.tvUpdateCode)
        val up = next(s.get())
        val u = up.get().fragment<UpdateCodeFragment>()
        u.binding.editPhone.setText("13900000305")
        tap(u.binding.serachBtn)
        // Searching by phone fills in that user's row; an empty superior code shows that user has
        // none yet.
        assertTrue(waitUntil { u.binding.tvPhone.text == "13900000305" })
        assertEquals("", u.binding.tvPCode.text.toString())
        tap(u.binding.nextnBtn)
        waitFor { u.childFragmentManager.find<UpdateCodeDialog>() }.binding.edCode.setText("P00001")
        answer<UpdateCodeDialog>(u, "update-superior", R.id.tvOk)
        // After confirming, the page shows the new superior code and the phone of the user who
        // owns it.
        assertTrue(waitUntil { u.binding.tvPCode.text == "P00001" })
        assertEquals("13800000001", u.binding.tvPPhone.text.toString())
        screenshot(up.get(), "superior-changed")
    }

    /**
     * Closing the account needs a 20-second countdown, a confirmation and a code check, then
     * removes the user and logs out.
     */
    @Test
    fun closingTheAccountWaitsThenRemovesItAndLogsOut() {
        val clock = TestScheduler() // the countdown's seconds, moved by the test
        // Every main-thread scheduling goes to clock, so the countdown moves only when the test
        // moves it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { clock }
        val (s, f) = settings("13900000306")
        tap(f.binding.tvClearUser)
        val un = next(s.get())
        val u = un.get().fragment<UnsubscribeFragment>()
        // triggerActions runs what is due at time zero, which sets the first countdown label.
        clock.triggerActions()
        assertEquals("确认注销(20s)", u.binding.unsubscribeBtn.text.toString())
        assertFalse(u.binding.unsubscribeBtn.isEnabled)
        // Moving the clock 20 seconds ends the countdown and enables the button.
        clock.advanceTimeBy(20, TimeUnit.SECONDS)
        assertTrue(u.binding.unsubscribeBtn.isEnabled)
        tap(u.binding.unsubscribeBtn)
        // The warning dialog is confirmed first; only then does the phone-code dialog appear.
        answer<TipDialog>(u)
        waitFor { u.childFragmentManager.find<VerifyPhoneDialog>() }.binding.edCode.setText(code("13900000306"))
        answer<VerifyPhoneDialog>(u, button = R.id.tvOk)
        assertTrue(waitUntil { un.get().isFinishing })
        assertEquals("注销成功", toast())
        assertFalse(LoginGlobalManager.isLogin)
        // The user is gone from the backend, not only logged out locally.
        assertNull(backend.user("13900000306"))
    }

    /**
     * Logout asks first: cancelling keeps the session, confirming ends it, closes settings and
     * resets My page.
     */
    @Test
    fun logoutAsksFirstThenLogsOut() {
        val (s, f) = settings("13900000307")
        tap(f.binding.tvLogout)
        answer<TipDialog>(f, button = R.id.tv_cancel)
        assertTrue(LoginGlobalManager.isLogin)
        tap(f.binding.tvLogout)
        // Confirming logs out at once and finishes the settings activity, both checked without
        // waiting.
        assertTrue("确定退出当前账号？" in answer<TipDialog>(f, "logout-confirm"))
        assertFalse(LoginGlobalManager.isLogin)
        assertTrue(s.get().isFinishing)
        // Once My page resumes it shows the logged-out greeting in place of a nickname.
        main.pause().resume()
        assertEquals("欢迎登录", main.get().fragment<MineFragment>().binding.tvNickName.text)
    }
}
