/*
 * Holds three Compose lambdas that are built once in the static initializer and shared through
 * static fields. Two wrap EditButtonContent bodies, and one wraps ChooserScreenContent, which
 * draws a loading indicator.
 */
package app.attachment.picker;

import e0.ComposableLambdaImpl;

public final class ChooserComposables {
    public static final ChooserComposables INSTANCE = new ChooserComposables();
    public static final ComposableLambdaImpl bannerLambda;
    public static final ComposableLambdaImpl chooserLambda;
    public static final ComposableLambdaImpl fabLambda;

    static {
        fabLambda = new ComposableLambdaImpl(-74642295, false, EditButtonContent.editButton);
        bannerLambda = new ComposableLambdaImpl(540192859, false, EditButtonContent.previewButton);
        chooserLambda = new ComposableLambdaImpl(88722929, false, ChooserScreenContent.INSTANCE);
    }
}
