/*
 * Holds nothing itself; its only constructor takes a marker and ignores it.
 */
package app.range;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Companion of {@link IntPairHolder}, which holds its EMPTY range.
 */
public final class IntRangeCompanion {
    public IntRangeCompanion(DefaultConstructorMarker marker) {}
}
