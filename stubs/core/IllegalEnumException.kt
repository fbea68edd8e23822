// Stands for: Kotlin's NoWhenBranchMatchedException under the shrinker's name (core.IllegalEnumException),
// which the decompiled collectors throw when a `when` over a sealed result matches no branch.
package core

open class IllegalEnumException : NoWhenBranchMatchedException()
