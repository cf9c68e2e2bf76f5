package com.galrovex.hwkj.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.galrovex.hwkj.R
import com.galrovex.hwkj.ui.login.LoginFragment

/**
 * Hosts LoginFragment, which closes this activity after a login or on its close icon.
 */
class LoginActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.overridePendingTransition(R.anim.slide_bottom_in, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, LoginFragment()).commit()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }
}
