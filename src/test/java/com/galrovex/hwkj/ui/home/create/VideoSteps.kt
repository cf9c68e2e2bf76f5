// Steps the video tests share: users, screens opened as the program opens them, media that "plays".
package com.galrovex.hwkj.ui.home.create

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrovex.hwkj.R
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.entity.CreateVideoRecordEntity
import com.galrovex.hwkj.find
import com.galrovex.hwkj.net.ApiFactory
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.screen
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

val backend get() = TestApp.backend
val app get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** Logged in as [phone]; a VIP buys a month (inviter bound, order paid as the payment notice would). */
fun logIn(phone: String, vip: Boolean = false) {
    LoginGlobalManager.saveLogin(LoginEntity().apply { token = backend.loginToken(phone) })
    idle()
    if (vip && backend.user(phone)!!.vipLv == 0) runBlocking {
        ApiFactory.apiService.addParentCode(mapOf("code" to "P00001"))
        backend.markPaid(ApiFactory.apiService.createOrder(mapOf("mealId" to "7")).data.paySn!!)
    }
}

/** Every player prepares as a 15 s media; a gallery; storage granted; Douyin and Kuaishou installed when [apps]. */
fun device(apps: Boolean = false) {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
    Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    gallery.clear()
    // settings and the FileProvider's roots outlive a test in this JVM: ask for the storage tip again, find today's roots
    listOf("permissionTip", "permissionComposeTip").forEach { MMKVUtils.put(it, false) }
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (apps) listOf("com.ss.android.ugc.aweme", "com.smile.gifmaker").forEach {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it })
    }
}

/** [clazz] in PublicActivity, started as the program starts it. */
fun open(clazz: Class<out Fragment>, vararg extras: Pair<String, Any?>): Activity {
    PublicActivity.start(app, clazz, *extras)
    return next()!!
}

/** The activity started last, created and resumed; null when none was started. */
fun next(): Activity? = shadowOf(app).nextStartedActivity?.let {
    Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).also { c -> shown = c }.setup().get()
}

/** The controller of the activity that [next] started last: to send it to the background and back, or end it. */
lateinit var shown: ActivityController<out Activity>

/** CreateFragment of product 1 as a product row opens it, once its texts and lists are in. */
fun createScreen(): CreateFragment {
    val f = open(CreateFragment::class.java, "productId" to "1").screen<CreateFragment>()
    waitFor { f.binding.edContentText.length() > 6 && f.binding.edTitleText.length() > 0 && f.binding.musicListView.adapter!!.itemCount > 1 &&
        f.binding.materialListView.adapter!!.itemCount > 0 }
    return f
}

inline fun <reified T : DialogFragment> Fragment.dialog(): T? = childFragmentManager.find<T>()

/** Taps [button] of the dialog of type T that this fragment shows (once it shows). */
inline fun <reified T : DialogFragment> Fragment.answer(button: Int = R.id.tv_ok) {
    waitFor { dialog<T>() != null }
    dialog<T>()!!.dialog!!.findViewById<View>(button).performClick()
    idle()
}

/** The main screen, from the app's start (consent given before), with the tab titled [tab] tapped. */
fun mainTab(tab: String): FragmentActivity {
    MMKVUtils.put("isAgree", true)
    val main = TestApp.follow(TestApp.launch().get()).get() as FragmentActivity
    fun View.find(): View? = if (this is TextView && text.toString() == tab) this
        else (this as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { g.getChildAt(it).find() } }
    (main.window.decorView.find()!!.parent as View).performClick()
    idle()
    return main
}

fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

/** A video of [productId] made by the logged-in user through the stand-in, polled until done when [finished]. */
fun madeVideo(productId: String = "1", finished: Boolean = true): CreateVideoRecordEntity = runBlocking {
    val api = ApiFactory.apiService
    val body = """{"productId":"$productId","playText":"好物推荐","titleText":"今日好物","bgmId":"m1","vidList":["v101"]}"""
    val id = api.startMakeVideo(body.toRequestBody()).data
    var record = api.getVodEditProgress(id).data
    while (finished && !record.isComplete()) record = api.getVodEditProgress(id).data
    record
}

fun waitFor(cond: () -> Boolean) = check(TestApp.waitUntil(cond)) { "toast: ${toast()}, calls: ${backend.calls.takeLast(4)}" }

/** Names of the videos put in the gallery (MediaStore's video collection, its files in the app's cache). */
val gallery = java.util.concurrent.CopyOnWriteArrayList<String>()

class Gallery : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "video/mp4"
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, gallery.apply { add(values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)) }.size.toLong())
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File(context!!.cacheDir, "gallery-${uri.lastPathSegment}").apply { createNewFile() }, ParcelFileDescriptor.parseMode(mode))
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

/** Douyin's share screen (the SDK stand-in's answer) opened and telling success. */
fun sharedToDouyin() {
    var douyin: Activity? = null
    waitFor { next()?.also { douyin = it } != null }
    check(douyin!!.javaClass.name.endsWith(".douyinapi.DouYinEntryActivity"))
    waitFor { toast() == "分享成功" }
}
