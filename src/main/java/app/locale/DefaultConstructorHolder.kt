/*
 * Declares a body-less class built from a nullable DefaultConstructorMarker.
 */
package app.locale

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
