package zenlatix

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.welnetix.R

/**
 * The compiled form's spoon-theory dialog (ComposeContentLambda kind 6): the theory under its
 * title; dismissing it sends WelnetixTheoryShown(false), as the screen's own dialog does.
 */
fun ZenlaTixScreen.Content(isDarkMode: Boolean, onIntent: (Any?) -> Unit, composer: Composer, changed: Int) =
    AlertDialog(
        onDismissRequest = { onIntent(WelnetixTheoryShown(false)) },
        confirmButton = {},
        title = { Text(stringResource(R.string.what_s_spoon_theory)) },
        text = { SpoonTheoryScreen() },
    )
