/*
 * Opens a full-screen Compose slideshow: the window draws edge to edge under a transparent status
 * bar, a MusicPlayerViewModel comes from ViewModelProvider, and the "images" PhotoItem list goes
 * to SlideshowApp.
 */
package com.dx.prilalia.slideshow

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.prilalia.app.BaseActivity
import viewmodel.MusicPlayerViewModel
import v7.AuthTimeoutTask

class SlideshowPreviewActivity : BaseActivity() {

    lateinit var viewModel: MusicPlayerViewModel
    val photoHolder = AuthTimeoutTask(21)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = 0x00000000

        viewModel = ViewModelProvider(this)[MusicPlayerViewModel::class.java]

        // A missing extra becomes an empty list, so SlideshowApp never gets null.
        val images = intent.getParcelableArrayListExtra<PhotoItem>("images") ?: emptyList()

        setContent {
            SlideshowApp(context = this, images = images)
        }
    }
}
