package com.galrovex.hwkj.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.galrovex.hwkj.R
import com.galrovex.hwkj.ui.main.MainFragment

/** Hosts MainFragment (the three tabs) in R.id.content. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, MainFragment()).commit()
        }
    }
}
