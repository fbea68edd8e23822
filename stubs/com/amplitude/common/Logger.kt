// Stand-in for the Amplitude SDK's Logger interface (not served), which its console and Android
// loggers implement.
package com.amplitude.common

interface Logger {
    fun debug(message: String)
    fun error(message: String)
    fun info(message: String?)
    fun warn(message: String)
}
