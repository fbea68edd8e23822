package chat.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.theme.LocalAppTypography
import com.welnetix.ui.theme.LocalAppColors

/** The chat screens' colours: the app theme's. */
val LocalChatColors: ProvidableCompositionLocal<AppColors>
    get() = LocalAppColors

/** The chat screens' text styles: the app theme's. */
val LocalChatTypography: ProvidableCompositionLocal<AppTypography>
    get() = LocalAppTypography
