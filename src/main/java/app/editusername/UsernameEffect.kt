/*
 * Base class for one-off effects that observeResults handles.
 */
package app.editusername

sealed class UsernameEffect{
}
