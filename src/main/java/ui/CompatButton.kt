package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.AppButton

/**
 * The app's filled button (app.ui.components' AppButton) under the name the username screen calls
 * it: [text], [onClick] unless loading ([isloading]).
 */
@Composable
fun CompatButton(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    loaderColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    borderColor: Color = Color.Transparent,
    isloading: Boolean = false,
    onClick: () -> Unit,
) = AppButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    isLoading = isloading,
    containerColor = containerColor,
    contentColor = contentColor,
    disabledContainerColor = disabledContainerColor,
    borderColor = borderColor,
)
