/*
 * Shows a full-screen overlay for previewing a talent video: a back arrow, a sound toggle at the
 * top right, and two equal buttons over a dark bottom bar, all layered over gradient shades. The
 * activity owns one Compose state, soundEnabled, which the toggle's icon and label both read, so
 * any change to it redraws them. Every tap goes to ActivityAction with this activity and a numeric
 * code from 0 to 3. The back arrow's tap shows no ripple, while the other three controls do.
 */
package com.dx.prilalia.usersetup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.prilalia.app.BaseActivity
import com.prilalia.app.R
import app.setup.ActivityAction

/**
 * Draws edge to edge behind a transparent status bar, so the root box adds only navigation-bar
 * padding.
 */
class PickTalentVideoActivity : BaseActivity() {

    /**
     * Starts off and is read during composition, so setting its value recomposes the toggle's icon
     * and text.
     */
    val soundEnabled = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        val url = intent.getStringExtra("KEY_URL")
        setContent {
            PickTalentScreen()
        }
    }

    /**
     * Declared on the activity so it can read soundEnabled and hand this@PickTalentVideoActivity
     * to each click handler.
     */
    @Composable
    fun PickTalentScreen() {
        // Children are stacked in declaration order, so the shades are drawn first and the
        // controls sit on top of them.
        Box(modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize()) {
            // Top shade
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(225.dp)
                .background(
                    brush = Brush.verticalGradient(colors = listOf(Color(0x66252525),
                        Color(0x00272727)))))

            // Bottom bar background with a fading shade above it
            Box(modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .height(70.dp)
                .background(color = Color(0xFF252525)))

            // Lifting this 155dp gradient by the bar's 70dp height places it directly above the
            // bar, fading from transparent into the bar's own colour so there is no visible edge.
            Box(modifier = Modifier
                .padding(bottom = 70.dp)
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .height(155.dp)
                .background(
                    brush = Brush.verticalGradient(colors = listOf(Color(0x00272727),
                        Color(0xFF252525)))))

            /**
             * 左上角返回 Icon
             */
            Image(
                painter = painterResource(id = R.drawable.ic_video_editor_back_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 18.dp, top = 59.dp)
                    .clickable(interactionSource = null, indication = null, onClick = ActivityAction(this@PickTalentVideoActivity, 0))
                    .size(width = 17.dp, height = 22.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(Color.White))

            // Sound toggle
            val toggleShape = RoundedCornerShape(4.dp)
            // Clip comes before clickable so the press ripple follows the 4dp rounded corners, and
            // the border is drawn on the same shape; tapping passes code 1.
            Row(modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .padding(top = 56.dp, end = 20.dp)
                .clip(toggleShape)
                .clickable(onClick = ActivityAction(this@PickTalentVideoActivity, 1))
                .border(width = 0.6.dp, color = Color(0xB3BDBDBD), shape = toggleShape)
                .height(28.dp)
                .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // Picks one of two raw drawable ids by soundEnabled, so the icon flips with the
                // state.
                Image(
                    painter = painterResource(id = if (soundEnabled.value) 2131233062 else 2131233061),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.FillBounds)

                // Uses the same soundEnabled read as the icon, so the label and icon always agree
                // after a recomposition.
                Text(text = if (soundEnabled.value) "打开声音" else "关闭声音",
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color(0xFFBDBDBD),
                    fontSize = 13.sp,
                    lineHeight = 20.sp)
            }

            val buttonShape = RoundedCornerShape(2.dp)
            // The 30dp side padding is applied before fillMaxWidth, and the two weight(1f) boxes
            // split what is left after the 19dp gap: on a 360dp-wide screen, 360 - 60 - 19 =
            // 281dp, so each button is 140.5dp wide.
            Row(modifier = Modifier
                .padding(horizontal = 30.dp)
                .padding(bottom = 48.dp)
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .height(46.dp), horizontalArrangement = Arrangement.spacedBy(19.dp)) {
                // Clip comes before border and clickable, so the 2dp rounded outline and the
                // ripple share one shape; this button has no fill and passes code 2.
                Box(modifier = Modifier
                    .clip(buttonShape)
                    .border(width = 0.4.dp, color = Color(0x66FFFFFF), shape = buttonShape)
                    .fillMaxHeight()
                    .weight(1f)
                    .clickable(onClick = ActivityAction(this@PickTalentVideoActivity, 2))) {
                    Text(text = "再看看",
                        modifier = Modifier.align(alignment = Alignment.Center),
                        color = Color.White,
                        fontSize = 14.sp)
                }

                // Same shape and outline as its sibling, plus a faint white-to-grey vertical
                // gradient fill; taps pass code 3.
                Box(modifier = Modifier
                    .clip(buttonShape)
                    .border(width = 0.4.dp, color = Color(0x66FFFFFF), shape = buttonShape)
                    .background(
                        brush = Brush.verticalGradient(colors = listOf(Color(0x1AFFFFFF),
                            Color(0x1A999999))))
                    .fillMaxHeight()
                    .weight(1f)
                    .clickable(onClick = ActivityAction(this@PickTalentVideoActivity, 3))) {
                    Text(text = "选择Ta",
                        modifier = Modifier.align(alignment = Alignment.Center),
                        color = Color.White,
                        fontSize = 14.sp)
                }
            }
        }
    }

}
