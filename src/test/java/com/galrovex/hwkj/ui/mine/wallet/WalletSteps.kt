package com.galrovex.hwkj.ui.mine.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrovex.hwkj.TestApp
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.ui.mine.AccountSteps
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStub

/** Steps the wallet tests (and others) share: a partner with a downline, screens opened as the program opens them. */
object WalletSteps {
    val backend get() = TestApp.backend
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Logged in as a fresh partner "1370000nn00" of [memberType] who invited two users today ("…01", "…02"); the
     * first bought a year of VIP (paid as the payment notice would), which earns the partner 30 % of it: 59.70.
     */
    fun partner(n: Int, memberType: Int = 2): BackendStub.User {
        val phone = "1370000%02d00".format(n)
        AccountSteps.logIn(phone)
        val p = backend.user(phone)!!.also { it.memberType = memberType }
        val (buyer) = (1..2).map { i -> backend.loginToken(phone.dropLast(1) + i).let { backend.user(phone.dropLast(1) + i)!! } }
            .onEach { it.pid = p.id }
        val year = backend.data["meals"].asJsonArray[1].asJsonObject
        val order = BackendStub.Order("J$n", buyer.id, year["id"].asString, year["name"].asString, "199.00")
        backend.orders.add(order)
        backend.markPaid(order.paySn)
        return p
    }

    /** The wallet as My page opens it for a user of [memberType]. */
    fun wallet(memberType: Int?): FragmentActivity = open(WalletFragment::class.java, "memberType" to memberType)

    fun open(clazz: Class<out Fragment>, vararg extras: Pair<String, Any?>): FragmentActivity {
        backend
        PublicActivity.start(app, clazz, *extras)
        return opened()!!
    }

    /** The activity started last (earlier ones dropped), created and resumed. */
    @Suppress("UNCHECKED_CAST")
    fun opened(): FragmentActivity? = generateSequence<Intent> { shadowOf(app).nextStartedActivity }.lastOrNull()?.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() as FragmentActivity
    }

    /** Taps [view] and returns the screen it opened. */
    fun tapOpen(view: View): FragmentActivity {
        AccountSteps.tap(view)
        return opened()!!
    }

    fun Activity.texts() = TestApp.texts(window.decorView)

    /** Waits until the screen shows all of [texts]. */
    fun Activity.shows(vararg texts: String) = TestApp.waitUntil { texts().containsAll(texts.toList()) }
}
