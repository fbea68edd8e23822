// kotlinx.coroutines' channels under their obfuscated package Ih, as the Kotlin files use them:
// D_2 is ProducerScope (the Java files name the readable class).
package Ih

typealias D_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
