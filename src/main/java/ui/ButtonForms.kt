package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.AppButton

/**
 * The app's filled button (app.ui.components' AppButton) under the names the username and location
 * screens call it: [text], [onClick] unless loading or not [enabled].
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

/** The same button as the location screen names it, with its disabled colours and [enabled]. */
@Composable
fun PrimalButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
    borderColor: Color = Color.Transparent,
) = AppButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    containerColor = containerColor,
    contentColor = contentColor,
    disabledContainerColor = disabledContainerColor,
    disabledContentColor = disabledContentColor,
    borderColor = borderColor,
)
