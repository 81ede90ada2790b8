/*
 * Two typed lambdas for a NavHost's enterTransition and exitTransition parameters; each runs in
 * the transition scope of the entry being shown or hidden and returns a new fade built on a tween.
 */
package app.setup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/** The set-up NavHost's page transitions: a 700 ms cross-fade, as NavHost's own default. */
object SetupLambdas {
    /**
     * Keep this duration equal to the exit's, so the incoming and outgoing pages finish their
     * fades together.
     */
    val navEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { fadeIn(animationSpec = tween(700)) }
    val navExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { fadeOut(animationSpec = tween(700)) }
}
