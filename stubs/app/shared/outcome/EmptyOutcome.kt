// Stand-in for a library's empty result, the one instance app/shared/util's DefaultOutcomes holds
// (and InitTask case 0 hands out); nothing reads it.
package app.shared.outcome

class EmptyOutcome
