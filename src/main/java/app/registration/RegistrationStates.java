package app.registration;

import Lh.y_2;

/**
 * Each marker is created once at class load, so every reader sees the same instance for each
 * field.
 */
public abstract class RegistrationStates {

  /**
   * Marker for a registered state.
   */
  public static final y_2 stateRegistered = new y_2("STATE_REG");

  /**
   * Marker for a completed state.
   */
  public static final y_2 stateCompleted = new y_2("STATE_COMPLETED");

  /**
   * Marker for a cancelled state.
   */
  public static final y_2 stateCancelled = new y_2("STATE_CANCELLED");

  /**
   * Placeholder indicating that no result has been produced yet.
   */
  public static final y_2 noResult = new y_2("NO_RESULT");

  /**
   * Marker for clause parameter 0.
   */
  public static final y_2 paramClause0 = new y_2("PARAM_CLAUSE_0");

}
