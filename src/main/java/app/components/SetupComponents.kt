package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The pieces every page of the profile set-up shares: header, step buttons, selectable boxes. */
object SetupComponents {
    /** Gold text of the set-up pages. */
    val Gold = Color(0xFFDDB37B)

    /** Grey of hints and disabled buttons. */
    val Hint = Color(0xFFA2A2A2)

    /** A page title, with the subtitle spacing dp below it when there is one. */
    @Composable
    fun PageHeader(title: String, subtitle: String?, spacing: Float, modifier: Modifier = Modifier) {
        Column(modifier = modifier) {
            Text(text = title, color = Color.White, fontSize = 24.sp, lineHeight = 30.sp)
            if (subtitle != null) {
                Spacer(modifier = Modifier.height((if (spacing > 0f) spacing else 4f).dp))
                Text(text = subtitle, color = Hint, fontSize = 14.sp)
            }
        }
    }

    /**
     * The back and next buttons at the bottom of a page. Next is tappable only when nextEnabled,
     * back only when backEnabled.
     */
    @Composable
    fun StepButtons(
        nextEnabled: Boolean,
        onBack: () -> Unit,
        onForward: () -> Unit,
        modifier: Modifier,
        backEnabled: Boolean,
        backText: String,
        nextText: String,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StepButton(backText, backEnabled, false, onBack, Modifier.weight(1f))
            StepButton(nextText, nextEnabled, true, onForward, Modifier.weight(1f))
        }
    }

    @Composable
    private fun StepButton(text: String, enabled: Boolean, primary: Boolean, onClick: () -> Unit, modifier: Modifier) {
        val shape = RoundedCornerShape(23.dp)
        val background = when {
            !enabled -> Color(0x33FFFFFF)
            primary -> Gold
            else -> Color.Transparent
        }
        Box(
            modifier = modifier
                .height(46.dp)
                .clip(shape)
                .background(background, shape)
                .border(0.6.dp, if (enabled) Gold else Hint, shape)
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = text, color = if (!enabled) Hint else if (primary) Color(0xFF402C18) else Gold, fontSize = 16.sp)
        }
    }

    /** A box drawn as picked (gold border, light fill) or not; content is drawn inside it. */
    @Composable
    fun SelectBox(modifier: Modifier, selected: Boolean, content: @Composable BoxScope.() -> Unit) {
        val shape = RoundedCornerShape(6.dp)
        Box(
            modifier = modifier
                .clip(shape)
                .background(if (selected) Color(0x33DDB37B) else Color(0x1AFFFFFF), shape)
                .border(0.6.dp, if (selected) Gold else Color(0x66FFFFFF), shape),
            content = content,
        )
    }

    /** Three dots for the pages of a pick; the dot of the current step is gold. */
    @Composable
    fun StepIndicator(step: Int, modifier: Modifier = Modifier) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (i in 0..2) {
                Box(modifier = Modifier.size(6.dp).background(if (i == step) Gold else Hint, CircleShape))
            }
        }
    }

    /** A label that can be toggled; picked labels get the light fill. */
    @Composable
    fun ActionButton(title: String, isPrimary: Boolean, onClick: () -> Unit) {
        val shape = RoundedCornerShape(24.dp)
        Box(
            modifier = Modifier
                .height(42.dp)
                .clip(shape)
                .background(if (isPrimary) Color(0x33FFFFFF) else Color.Transparent, shape)
                .border(0.6.dp, Gold, shape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = title, modifier = Modifier.padding(horizontal = 24.dp), color = Gold, fontSize = 16.sp)
        }
    }
}
