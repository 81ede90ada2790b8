/*
 * Shows the Compose MainScreen for a route taken from the intent, drawn edge to edge under a
 * transparent status bar, and keeps this activity in the shared ActivityStack list from creation
 * until destruction.
 */
package com.prilalia.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.setup.MainScreen
import stack.ActivityStack
import com.dx.prilalia.nav.RouteModule

/**
 * 介绍 相关页面
 */
class IntroduceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared list is created on first use, and the contains check keeps at most one entry
        // per instance.
        if (ActivityStack.activityStack == null) {
            ActivityStack.activityStack = ArrayList()
        }
        if (!ActivityStack.activityStack!!.contains(this)) {
            ActivityStack.activityStack!!.add(this)
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // Falls back to the basic setup route when either the intent or its KEY_ROUTE extra is
        // missing.
        val route = intent?.getStringExtra("KEY_ROUTE") ?: RouteModule.UserSetup.basic
        setContent { MainScreen(intent, route) }
    }


    override fun onDestroy() {
        ActivityStack.activityStack?.remove(this)
        super.onDestroy()
    }
}
