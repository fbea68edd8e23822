/*
 * Casts the source to LoadedState and collects its flow with a fresh HomeLocation, passing 1 where
 * ItemsLoader passes 0.
 */
package app.items

import W.o0_2

suspend fun ItemsSource.ItemsReloader(id: o0_2<Int>) {
    (this as LoadedState).flow.collect(HomeLocation(arrayListOf(), id, 1))
}
