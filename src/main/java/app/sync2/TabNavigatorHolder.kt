package app.sync2

import cafe.adriel.voyager.navigator.tab.Tab

class TabNavigatorHolder(@JvmField val navigator: Z2.a_2) {
    fun getCurrentTab(): Tab {
        // Throws ClassCastException if the current screen is not a Tab.
        return navigator.c() as Tab
    }

    fun setCurrentTab(tab: Tab) {
        navigator.h(tab)
    }

    /** The tab shown, as the home screen reads and sets it. */
    var current: SyncItem
        get() = getCurrentTab() as SyncItem
        set(tab) = setCurrentTab(tab)
}
