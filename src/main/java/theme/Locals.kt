package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.theme.LocalAppTypography
import com.welnetix.ui.theme.LocalAppColors

/** The app theme's colours, under the name its callers here give the local. */
val LocalColors: ProvidableCompositionLocal<AppColors>
    get() = LocalAppColors

/** The app theme's text styles, under the name its callers here give the local. */
val LocalTypography: ProvidableCompositionLocal<AppTypography>
    get() = LocalAppTypography
