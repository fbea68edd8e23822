package app.db;

import s2.L_2;
import z2.c_2;

/**
 * Database callback that sets synchronous = NORMAL.
 */
public final class SynchronousPragmaCallback extends L_2 {
  @Override
  public final void a(final c_2 db) {
    // 1 is NORMAL
    db.r("PRAGMA synchronous = 1");
  }
}
