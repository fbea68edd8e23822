/*
 * Holds one shared EmptyOutcome instance that serves as a default outcome.
 */
package app.shared.util;

import app.shared.outcome.EmptyOutcome;

public interface DefaultOutcomes {
    EmptyOutcome defaultOutcome = new EmptyOutcome();
}
