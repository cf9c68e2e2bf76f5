package com.galrovex.hwkj.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.HwkjApp
import com.galrovex.hwkj.databinding.ActivityLauncherBinding
import com.galrovex.hwkj.ui.dialog.PrivacyPolicyDialog
import com.galrovex.hwkj.ui.dialog.PrivacyTipDialog

/**
 * Splash. Until the privacy policy is agreed to (MMKV isAgree) it asks for consent: agree goes on
 * to the main screen; disagree shows PrivacyTipDialog, where agree goes on, the linked text shows
 * the policy again and disagree leaves the app.
 */
class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityLauncherBinding.inflate(layoutInflater).root)
        if (MMKVUtils.getBoolean("isAgree")) {
            toMain()
        } else if (savedInstanceState == null) {
            showPolicy()
        }
    }

    private fun showPolicy() {
        val dialog = PrivacyPolicyDialog()
        dialog.setOnSelectListener { if (it == 1) agreed() else showTip() }
        dialog.show(supportFragmentManager, "privacy")
    }

    private fun showTip() {
        val dialog = PrivacyTipDialog()
        dialog.setOnSelectListener {
            when (it) {
                1 -> agreed()
                2 -> showPolicy()
                else -> finish()
            }
        }
        dialog.show(supportFragmentManager, "privacyTip")
    }

    private fun agreed() {
        (application as HwkjApp).initSdk()
        toMain()
    }

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
