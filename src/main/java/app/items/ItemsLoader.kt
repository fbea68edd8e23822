/*
 * Casts the source to LoadedState and collects its flow with a fresh HomeLocation built from id
 * and 0.
 */
package app.items

import W.o0_2

suspend fun ItemsSource.ItemsLoader(id: o0_2<Int>) {
    (this as LoadedState).flow.collect(HomeLocation(arrayListOf(), id, 0))
}
