/*
 * Holds a singleton instance and an e0.a_2 wrapping DefaultSettingsContent.INSTANCE.
 */
package zenlatix;

public final class DefaultSettings {
  
  public static final DefaultSettings Default = new DefaultSettings();
  
  public static final e0.a_2 defaultOptions = new e0.a_2(-1996871540, false, DefaultSettingsContent.INSTANCE);
}
