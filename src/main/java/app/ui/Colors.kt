package app.ui

import androidx.compose.runtime.Composable
import app.compose.theme.AppColors
import com.welnetix.ui.theme.LocalAppColors

/** The colour scheme of the screen. */
@Composable
fun appColors(): AppColors = LocalAppColors.current
