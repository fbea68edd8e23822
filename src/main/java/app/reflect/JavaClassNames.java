package app.reflect;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Holds the name of a common Java runtime class.
 */
public abstract class JavaClassNames {

  /**
   * Fully-qualified name of {@link java.lang.Class}.
   */
  public static final FqName JAVA_LANG_CLASS = new FqName("java.lang.Class");
}
