/*
 * Holds a composable lambda that renders NavigationHostWithDefaults for whichever HostController
 * it is given.
 */
package app.main.callbacks

import androidx.compose.runtime.Composable
import navhost.NavigationHostWithDefaults
import navigation.HostController

val ScaffoldContentLambda: @Composable (HostController) -> Unit = { controller ->
    NavigationHostWithDefaults(controller)
}
