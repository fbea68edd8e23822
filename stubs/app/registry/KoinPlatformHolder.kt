// Koin core's ScopeRegistry companion under the shrinker's name: the root scope's qualifier, that
// module definitions are declared in.
package app.registry

object KoinPlatformHolder {
    val rootQualifier get() = Ti.d_2.d
}
