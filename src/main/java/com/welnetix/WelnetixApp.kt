/*
 * Application subclass that sets up app-wide services at process start. onCreate starts Koin,
 * stores the application context in the companion, then builds account, search and chat modules
 * and one push configuration. These are handed to a yb.i builder whose result is assigned to
 * x0_2.H. As a D_2, it also builds a z on demand from a q_2 builder.
 */
package com.welnetix

import I3.n_2
import Xh.r_2
import android.app.Application
import android.content.Context
import app.chat.modules.ModuleLambda
import app.chat.actions.DispatchLambda
import ec.j_2
import app.config.ImageCacheProvider
import org.koin.core.context.startKoin
import u3.D_2
import u3.q_2
import u3.z
import yb.x0_2
import z6.f_2

class WelnetixApp : Application(), D_2 {

    /**
     * The two ImageCacheProvider values differ only by their second argument, 0 or 1, and each is
     * created on first use.
     */
    override fun a(context: Context): z =
        q_2(context)
            .apply {
                g.b(n_2.b, M3.c_2(200))
                c = lazy(ImageCacheProvider(this@WelnetixApp, 0))
                d = lazy(ImageCacheProvider(this@WelnetixApp, 1))
            }.a()

    override fun onCreate() {
        super.onCreate()
        f_2.f(this)
        startKoin { DispatchLambda(this@WelnetixApp, 15)(this) }

        // appContext is lateinit, so reading it before this line runs throws
        // UninitializedPropertyAccessException.
        appContext = applicationContext

        val accountModule = Kd.a_2(appContext)
        val searchModule = ne.c_2(me.a_2(), appContext)
        // The same notificationConfig instance goes to the chat module and, below, to the
        // builder's i field.
        val notificationConfig = j_2(pushDeviceGenerators = listOf(ub.a_2(providerName = "welnetix-prod-android")))
        val chatModule = r_2.z(appContext, notificationConfig, ModuleLambda(21))

        x0_2.H = yb.i("YOUR_API_KEY", appContext).apply {
            a.addAll(arrayOf<oc.a_2>(accountModule, searchModule))
            i = notificationConfig
            h = chatModule
            f = bc.a_2.NOTHING
        }.a()
    }

    companion object {
        lateinit var appContext: Context
    }
}
