/*
 * Class with only a constructor taking a nullable DefaultConstructorMarker.
 */
package app.chat.callbacks

import kotlin.jvm.internal.DefaultConstructorMarker

class EmptyCompanion(marker: DefaultConstructorMarker?)
