// Stand-in for Voyager's transitions (cafe.adriel.voyager.transitions): the stand-in UI animates
// nothing, so a slide shows the navigator's top screen at once, through the content it is given.
package cafe.adriel.voyager.transitions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/** The compiled form's call: the content gets the transition's scope, the screen, the composer and its flags. */
fun SlideTransition(navigator: Navigator, content: Function4<AnimatedVisibilityScope, Screen, Composer, Int, Unit>) =
    navigator.showCurrent { screen -> content(AnimatedVisibilityScope, screen, currentComposer, 0) }

