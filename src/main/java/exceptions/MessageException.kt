/*
 * Defines a throwable that carries only a message string.
 */
package exceptions

/**
 * Extends Throwable directly, so catching Exception won't catch it.
 */
class MessageException(s: String): Throwable(s)
