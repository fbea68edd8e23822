package app.reflect;

import Zg.e_2;

/**
 * Holds the name of a common Java runtime class.
 */
public abstract class JavaClassNames {

  /**
   * Fully-qualified name of {@link java.lang.Class}.
   */
  public static final e_2 JAVA_LANG_CLASS = new e_2("java.lang.Class");
}
