package com.galrovex.hwkj.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galrovex.hwkj.R

/**
 * Shows one fragment full screen in R.id.content; the extras given to start become its arguments.
 */
class PublicActivity : AppCompatActivity() {
    companion object ActivityLauncher {
        private const val FRAGMENT = "fragment"
        private const val ARGS = "args"

        fun start(context: Context?, clazz: Class<out Fragment>, vararg extras: Pair<String, Any?>) {
            context ?: return
            val intent = Intent(context, PublicActivity::class.java)
                .putExtra(FRAGMENT, clazz.name)
                .putExtra(ARGS, bundleOf(*extras))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content })
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(ARGS)
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }
}
