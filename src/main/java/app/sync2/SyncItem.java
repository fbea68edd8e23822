package app.sync2;

import W.r_2;

/**
 * A keyed sync unit that can make its own executor and loader from a composer.
 */
public interface SyncItem extends c3.a_2 {
    BaseTabOptions createExecutor();

    default c3.b_2 createLoader(r_2 composer) {
        return createExecutor().toTabOptions();
    }

    Z2.a_2 getSession();

    @Override
    String getKey();

    /** A tab written in the compiled form draws itself through its compiled-form content. */
    @Override
    default void Content() {
        Content(0, androidx.compose.runtime.Composers.getCurrentComposer());
    }
}
