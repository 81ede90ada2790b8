package app.theme

import androidx.compose.ui.graphics.Color

/** Text colour of the labels on the set-up pages' select boxes. */
val LabelTextColor = Color.White
