// Stand-in for koin-android's ComponentCallbacks extensions (an AAR): an Android component's Koin
// is the one the application started.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

fun ComponentCallbacks.getKoin(): Koin = (this as? KoinComponent)?.getKoin() ?: GlobalContext.get()
