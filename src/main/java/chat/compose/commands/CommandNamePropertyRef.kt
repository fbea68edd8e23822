/*
 * Exposes the Command name property reference as a public constant.
 */
package chat.compose.commands

import io.getstream.chat.android.models.Command
import kotlin.reflect.KProperty1

public object CommandNamePropertyRef {
    public val NAME: KProperty1<Command, String?> = Command::name
}
