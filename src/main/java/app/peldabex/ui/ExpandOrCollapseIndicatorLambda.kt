package app.peldabex.ui

import androidx.compose.runtime.Composable
import app.dispatch.ExpandOrCollapseScope

// Indicator content that draws nothing
internal val emptyExpandOrCollapseIndicator: @Composable ExpandOrCollapseScope.() -> Unit = {}
