// Ktor's client Logging plugin configuration under its obfuscated names: xf.l_2 = LoggingConfig
// (c = logger, d = level), xf.e_2 = LogLevel.
package xf

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.LoggingConfig

typealias l_2 = LoggingConfig
typealias e_2 = LogLevel

var LoggingConfig.c: Logger
    get() = logger
    set(value) { logger = value }

var LoggingConfig.d: LogLevel
    get() = level
    set(value) { level = value }
