// Stand-in for the error that a library's default-value factories throw when no value was
// provided (app/shared/util's InitTask cases 5 and 6).
package app.shared.errors

class NotProvidedException : IllegalStateException("no value was provided")
