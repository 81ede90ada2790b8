/*
 * Composable drawn inside a Box: a centered row pairing a gender icon with its text label, both
 * chosen by isMale.
 */
package app.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LabelTextColor
import com.prilalia.app.R

/**
 * The BoxScope receiver is needed for Modifier.align, which centers the row in the enclosing Box.
 */
@Composable
fun BoxScope.GenderAvatarContent(isMale: Boolean) {
    Row(
        modifier = Modifier.align(Alignment.Center),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so the text beside it is the only label. It gets
        // 16dp padding on every side on top of the 2dp row spacing.
        Image(
            painter = painterResource(id = if (isMale) R.drawable.ic_male_selector else R.drawable.ic_female_selector),
            contentDescription = null,
            modifier = Modifier.padding(16.dp),
        )
        // The label follows the same isMale choice as the icon and is drawn in the shared
        // LabelTextColor at 16sp.
        Text(text = if (isMale) "男" else "女", color = LabelTextColor, fontSize = 16.sp)
    }
}
