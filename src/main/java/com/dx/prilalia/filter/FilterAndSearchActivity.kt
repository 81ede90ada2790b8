/*
 * Hosts the Compose filter-and-search screen. It reads the show type from the launching intent,
 * defaulting to 0 when absent, ignores input changes and finishes the activity on close.
 */
package com.dx.prilalia.filter

import android.os.Bundle
import androidx.activity.compose.setContent
import com.prilalia.app.BaseActivity

class FilterAndSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val showType = intent.getIntExtra("key_filter_show_type", 0)
        setContent {
            FilterAndSearchScreen(
                this,
                showType = showType,
                onInputChange = { },
                onClose = {
                    finish()
                })
        }
    }
}
