/*
 * Activity that builds the main screen. onCreate turns mainViewModel.online into a live value,
 * applies edge-to-edge bar styling chosen by API level, and sets the composable content with that
 * value. It then registers a ClientEventCallback with analyticsTracker and launches an app update
 * check. View models and services come lazily from injector providers on first access. New intents
 * go through handleIntent, and onDestroy detaches updateListener from appUpdateManager.
 */
package com.welnetix.presentation

import Nh.e_2
import activityresults.ResultCallbackLambda
import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.o_2
import androidx.lifecycle.q0_2
import b.L_2
import b.N_2
import b.p_2
import b.r_2
import b.s_2
import b.t_2
import b.v_2
import b.w_2
import b.x_2
import b.y_2
import backnav.BackHandler
import bg.k_2
import chatevents.ClientEventCallback
import yb.F
import com.google.android.play.core.appupdate.AppUpdateManager
import e.j_2
import app.ipc.h_2
import app.main.callbacks.AppUpdateCheckCoroutine
import app.main.callbacks.ComposableLambda
import app.main.callbacks.DownloadStatusHandler
import app.main.callbacks.IntentRouteCoroutine
import app.main.callbacks.RepositoryLazyInjector
import app.main.callbacks.ServiceLazyInjector
import app.main.callbacks.UserStoreLazyInjector
import app.main.callbacks.ViewModelLazyInjector
import o.b_2
import app.analytics.ScreenResultProvider

class MainActivity : p_2() {
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Each lazy is created once, under a lock, on first access.
     */
    val intentViewModel: ScreenResultProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelLazyInjector(this, null, null))
    val mainViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLazyInjector(this, null, null))
    val analyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryLazyInjector(this, null, null))
    val settingsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UserStoreLazyInjector(this, null, null))
    val backHandler: BackHandler = BackHandler(this, 25)
    val resultLauncher: j_2 = v(ResultCallbackLambda(8), f.t_2())
    val updateListener = DownloadStatusHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Live data view of the view model state, seeded with the current value
        val state = mainViewModel.online
        val stateLiveData = androidx.lifecycle.j_2(k_2.u, 5000L, o_2(state, null))
        val isMainThread = b_2.a().b()
        val initialValue = state.value
        // The seeding call depends on the thread: f on the main thread, g from any other.
        if (isMainThread) {
            stateLiveData.f(initialValue)
        } else {
            stateLiveData.g(initialValue)
        }

        // Edge-to-edge system bar styles
        val systemBarStyle = N_2(0, 0, 0, L_2.w, null)
        val navigationBarStyle = N_2(r_2.a, r_2.b, 0, L_2.w, null)
        val decorView = window.decorView
        // d reports from the resources whether each style is dark; both flags are passed to b
        // below.
        val statusBarIsDark = systemBarStyle.d.invoke(decorView.resources)
        val navigationBarIsDark = navigationBarStyle.d.invoke(decorView.resources)

        val sdkInt = Build.VERSION.SDK_INT

        // Branches are checked from the highest level down, e.g. API 29 gets w_2, API 27 gets t_2,
        // and anything below 26 gets s_2.
        val edgeToEdge: y_2 = when {
            sdkInt >= 30 -> x_2()
            sdkInt >= 29 -> w_2()
            sdkInt >= 28 -> v_2()
            sdkInt >= 26 -> t_2()
            else         -> s_2()
        }

        // Styles are applied through b before a is called with the window.
        edgeToEdge.let {
            it.b(
                systemBarStyle,
                navigationBarStyle,
                window,
                decorView,
                statusBarIsDark,
                navigationBarIsDark,
            )

            it.a(window)
        }

        // The composable receives stateLiveData and this activity through ComposableLambda.
        c.g_2.a(this, e0.a_2(-549353371, true, ComposableLambda(stateLiveData, this, 1)))
        analyticsTracker.F(ClientEventCallback(this, 2))
        h_2.V(Fb.a_2.b(e_2.w), null, null, { AppUpdateCheckCoroutine(this@MainActivity).create() }, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when appUpdateManager is null, since only a set manager has a listener to
        // remove.
        appUpdateManager?.run {
            this.unregisterListener(updateListener)
        }
    }

    companion object {
        @JvmField
        val themeMode = 0
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reading intentViewModel here creates it on first use if nothing earlier did.
        handleIntent(intent, intentViewModel)
    }

    /**
     * Returns early only when extras exist but are empty; an intent with null extras is still
     * routed, as is one with any extra set.
     */
    fun handleIntent(intent: Intent, intentViewModel: ScreenResultProvider) {
        val extras: BaseBundle? = intent.extras
        if (extras != null && extras.isEmpty) {
            return
        }
        // The lambda captures the intent, the view model and this activity, and hands them to
        // IntentRouteCoroutine.run.
        h_2.V(q0_2.f(this), null, null, { IntentRouteCoroutine(intent, intentViewModel, this@MainActivity).run() }, 3)
    }
}
