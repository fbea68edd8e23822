/*
 * Empty marker interface; DispatchRunnable accepts it but needs a RegistrationHandler at run time.
 */
package app.registration;

public interface TaskMarker {
}
