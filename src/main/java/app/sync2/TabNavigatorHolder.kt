package app.sync2

import cafe.adriel.voyager.navigator.tab.Tab

class TabNavigatorHolder(val navigator: Z2.a_2) {
    fun getCurrentTab(): Tab {
        // Throws ClassCastException if the current screen is not a Tab.
        return navigator.c() as Tab
    }

    fun setCurrentTab(tab: Tab) {
        navigator.h(tab)
    }
}
