/*
 * Shows the spoon theory string resource as centred, scrollable text in the theme's text colour
 * and body type. ZenlaTixScreen composes it as the content of its theory dialog, so it holds no
 * state of its own and takes no parameters.
 */
package zenlatix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.ui.theme.TypeScale
import com.welnetix.R

@Composable
fun SpoonTheoryScreen(){
    // verticalScroll lets text longer than the available height scroll instead of being cut off.
    Column (
        horizontalAlignment =Alignment.CenterHorizontally,
        modifier = Modifier.verticalScroll(rememberScrollState())

    ){
        Text(
            text = stringResource(R.string.welnetix_theory),
            color = LocalAppColors.current.textColor,
            style = TypeScale.body


        )


    }

}
