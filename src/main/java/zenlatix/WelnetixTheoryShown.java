/*
 * Immutable intent holding one flag; RouteFunction casts its intent to this type for every nonzero
 * kind and copies show into ZenlaTixState.
 */
package zenlatix;

import com.google.android.gms.internal.measurement.c0_2;

/**
 * Intent saying whether the welnetix theory is shown. Equality and hash depend only on show.
 */
public final class WelnetixTheoryShown extends SpoonIntent {
  
  public final boolean show;
  
  public WelnetixTheoryShown(boolean show) {
    super(null);
    this.show = show;
  }
  
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Any other type, other SpoonIntent subclasses included, compares unequal.
    if (!(other instanceof WelnetixTheoryShown)) {
      return false;
    }
    WelnetixTheoryShown that = (WelnetixTheoryShown) other;
    if (this.show != that.show) {
      return false;
    }
    return true;
  }
  
  public int hashCode() {
    // Boolean.hashCode gives equal hashes for equal show values, which keeps hashCode consistent
    // with equals.
    int h = Boolean.hashCode(this.show);
    return h;
  }
  
  public String toString() {
    // The printed label is ShowWelnetixTheory rather than the class name.
    return c0_2.m(")", new StringBuilder("ShowWelnetixTheory(show="), this.show);
  }
}
