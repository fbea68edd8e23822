/*
 * Hands every key event that no view consumed to the app bar behaviour's C method, together with
 * the view and view model captured at construction rather than the view passed in. It always
 * returns false, so the event is reported as unhandled and dispatch continues.
 */
package app.ui.widget;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout$BaseBehavior;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final AppBarLayout$BaseBehavior appBarBehavior;
    public final IceBreakersViewModel owner;
    public final View view;

    public UnhandledKeyListener(AppBarLayout$BaseBehavior baseBehavior, View view, IceBreakersViewModel viewModel) {
        this.appBarBehavior = baseBehavior;
        this.view = view;
        this.owner = viewModel;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        this.appBarBehavior.C(keyEvent, this.view, this.owner);
        return false;
    }
}
