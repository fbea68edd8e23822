/*
 * Wraps one target object and serves many unrelated interfaces, with the int kind set by the
 * constructor deciding what the target is and which branch a switching method takes. Most methods
 * cast the target to the type they need and delegate, so calling a method on an adapter built
 * around another type throws ClassCastException. The groups are crash handling and settings
 * parsing around a crash controller, offset mapping around two insertion points, ContentInfo
 * getters (kind 7) and builder setters (kind 6), protobuf field writers (kind 28), key-to-command
 * mapping, text-field selection, and view helpers for focus, keyboard, insets, swipe dismissal and
 * side sheets.
 */
package app.ui.widget;

import layout.TextLayoutScope;

import core.ContentBuilder;
import core.ContentDetails;
import core.ContentHook;
import core.ContentInfoApi;
import core.ContentPayload;
import core.InsetsListener;
import core.InsetsSnapshot;
import core.ViewCompatHelper;

import text.KeyCommandMapper;
import text.SelectionMode;
import text.SelectionState;
import text.TextKeys;

import interop.Hook;

import editing.PositionMapper;

import crash.CrashController;
import crash.CrashListener;
import crash.KotlinClassReflector;
import crash.ProfileImageViewModel;
import crash.UncaughtCrashTask;

import selection.FetchItemRequest;
import selection.TextFieldState;

import ranges.TextRangeUtils;

import transform.PlaceableInfo;

import handles.HandleInfo;

import input.InputObserver;
import input.OffsetTranslation;
import input.TextFieldValue;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.datastore.preferences.protobuf.I_2;
import androidx.datastore.preferences.protobuf.f0_2;
import androidx.datastore.preferences.protobuf.k_2;
import androidx.datastore.preferences.protobuf.q0_2;
import androidx.datastore.preferences.protobuf.r_2;

import requests.Request;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import graphics.CommentsState;
import graphics.PathOutline;
import graphics.Shape;
import graphics.ShapeOutline;

import json.InstanceAllocator;
import org.koin.core.instance.InstanceFactory;
import func.Mapper;
import gesture.ViewCallback;
import sheet.SheetCallback;
import tasks.PendingResult;
import tasks.Results;
import tasks.SuccessHandler;
import lookup.Resolver;
import app.data.parse.MultiTypeHandler;
import fn.Mapping;
import fn.Producer;
import keys.Key;
import keys.KeyEventUtils;
import keys.KeyEventWrapper;
import util.Conversions;
import support.AccessHelper;
import reflect.ReflectionSupport;
import logging.Logger;
import work.SerialWorker;
import adapters.CallAdapter;
import settings.Settings;
import settings.SettingsParser;
import settings.SettingsProvider;
import fallback.FallbackParser;
import parsing.VersionedParser;
import swipe.DismissListener;
import unit.Density;
import unit.LayoutDirection;
import focus.FocusRequester;
import gestures.SelectionOwner;
import startup.TaskHolder;
import widget.ViewTask;

// Shared adapter; the wrapped target and the behaviour depend on kind.
public class WrapperAdapter implements InsetsListener, Hook, InstanceFactory, Mapper, ContentBuilder, ContentDetails,
        KeyCommandMapper, Shape, PositionMapper, CrashListener, SuccessHandler, ContentHook, ViewCallback,
        SheetCallback, InputObserver, OffsetTranslation, Resolver {
    /**
     * Read by the methods that switch on it: 2 in construct, 10 in map, 7 in toString and 16 in
     * the selection methods. The typed constructors set 6, 7, 16 or 28, while the generic
     * constructor accepts any value.
     */
    public final int kind;
    /**
     * Final, so an adapter never changes what it wraps; its runtime type must match the cast made
     * by whichever method is called.
     */
    public final Object target;

    private void clearState() {
    }

    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.target;
        // Holding the controller's monitor makes a second crashing thread wait until the first
        // crash has been handled.
        synchronized (controller) {
            Logger.shared.debug("Handling uncaught exception \"" + th + "\" from thread " + thread.getName(), null);
            // The time is taken before queueing, so the task receives the moment of the crash
            // rather than the moment the worker reaches it.
            long currentTimeMillis = System.currentTimeMillis();
            SerialWorker worker = controller.executors.commonWorker;
            UncaughtCrashTask crashTask = new UncaughtCrashTask(controller, currentTimeMillis, th, thread, settingsProvider);
            PendingResult task;
            // The crash task is chained after the worker's current tail under worker.lock, and the
            // new result becomes the tail, so tasks queued later run behind it.
            synchronized (worker.lock) {
                PendingResult tail = worker.tail;
                task = worker.tail = tail.continueWith(worker.executor, new CallAdapter(crashTask, 9));
            }
            try {
                // The crashing thread blocks here until the queued task finishes. A
                // TimeoutException is logged as a settings timeout and any other failure is logged
                // with its cause; neither is rethrown.
                KotlinClassReflector.await(task);
            } catch (TimeoutException e) {
                Logger.shared.error("Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Logger.shared.error("Error handling uncaught exception", e);
            }
        }
    }

    // Maps an offset in the transformed text back to the original text.
    @Override
    public int transformedToOriginal(int offset) {
        // Offsets are treated as if one character was inserted at firstInsert and another after
        // secondInsert, giving two extra characters in total.
        PlaceableInfo info = (PlaceableInfo) this.target;
        int first = info.firstInsert;
        // Offsets up to firstInsert come before both insertions and pass through unchanged.
        if (offset > first) {
            int second = info.secondInsert;
            // Between the insertions only one extra character precedes the offset. With
            // firstInsert 2, secondInsert 5 and originalLength 8, transformed 4 maps to 3,
            // transformed 8 maps to 6, and transformed 12 is clamped to 8.
            if (offset <= second + 1) {
                offset--;
            } else {
                int length = info.originalLength;
                offset = offset <= length + 1 ? offset - 2 : length;
            }
        }
        return offset;
    }

    // Maps an offset in the original text to the transformed text.
    @Override
    public int originalToTransformed(int offset) {
        PlaceableInfo info = (PlaceableInfo) this.target;
        int first = info.firstInsert;
        // With the same numbers, original 1 stays 1, original 3 becomes 4 and original 6 becomes
        // 8, which map back to 3 and 6 above.
        if (offset >= first) {
            int second = info.secondInsert;
            if (offset < second) {
                offset++;
            } else {
                int length = info.originalLength;
                // Offsets past originalLength clamp to length + 2, the end of the transformed
                // text, so original 20 becomes 10.
                offset = offset <= length ? offset + 2 : length + 2;
            }
        }
        return offset;
    }

    public void requestFocusIfNeeded() {
        View focusTarget;
        View view = (View) this.target;
        // A null target is accepted and makes the call a no-op.
        if (view == null) {
            return;
        }
        // A text editor, or a view in edit mode, takes focus itself. Otherwise the view that
        // already holds focus in the hierarchy is used, and failing that the window's content
        // view.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            focusTarget = view;
        } else {
            focusTarget = view.getRootView().findFocus();
        }
        if (focusTarget == null) {
            focusTarget = view.getRootView().findViewById(android.R.id.content);
        }
        // Nothing is queued unless the chosen view's window has focus. post runs the ViewTask
        // later on that view's message queue, after the current event has finished.
        if (focusTarget == null || !focusTarget.hasWindowFocus()) {
            return;
        }
        focusTarget.post(new ViewTask(focusTarget, 1));
    }

    @Override
    public ClipData getClip() {
        // getClip, getSource, getFlags, getLinkUri and getExtras all read straight from the
        // wrapped ContentInfo, so they need an adapter built as kind 7.
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public Object construct() {
        Object target = this.target;
        switch (this.kind) {
            case 2:
                {
                    // Kind 2 holds a Class and hands it to the shared allocator. Any failure is
                    // wrapped in a RuntimeException that names the type and suggests registering
                    // an InstanceCreator or a TypeAdapter.
                    Class type = (Class) target;
                    try {
                        return InstanceAllocator.instance.allocate(type);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
            default:
                {
                    // Every other kind holds a Constructor, which must take no parameters.
                    Constructor constructor = (Constructor) target;
                    try {
                        // A null varargs array is accepted by reflection as zero arguments for a
                        // parameterless constructor.
                        return constructor.newInstance(null);
                    } catch (IllegalAccessException e) {
                        AccessHelper accessHelper = ReflectionSupport.accessHelper;
                        throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // The constructor's own exception is unwrapped through getCause, so the
                        // reported cause is the real failure rather than the reflection wrapper.
                        throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e.getCause());
                    }
                }
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        // Returns the same ContentInfo instance that was wrapped.
        return (ContentInfo) this.target;
    }

    public int getInnerWidth() {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        // Subtracts fields l and n from m and floors the result at zero, e.g. m 300, l 40, n 280
        // gives 0 instead of -20.
        return Math.max(0, sideSheetBehavior.m - sideSheetBehavior.l - sideSheetBehavior.n);
    }

    @Override
    public ShapeOutline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        // Size, layout direction and density are ignored; the outline depends only on the wrapped
        // CommentsState.
        return new PathOutline((CommentsState) this.target);
    }

    // Kind 10 resolves platform shortcuts itself; other kinds fall back to the wrapped mapper.
    @Override
    public int map(KeyEvent event) {
        switch (this.kind) {
            case 10:
                {
                    // The wrapped Mapping reports whether the shortcut modifier is held. When it
                    // is held together with Shift, only Z is mapped (to 47, the same code as
                    // shortcut plus Y), and every other key yields 0.
                    KeyEventWrapper wrapper = new KeyEventWrapper(event);
                    Mapping shortcutCheck = (Mapping) this.target;
                    boolean shortcutPressed = (Boolean) shortcutCheck.invoke(wrapper);
                    int command = 0;
                    if (!shortcutPressed || !event.isShiftPressed()) {
                        boolean shortcutPressedAgain = (Boolean) shortcutCheck.invoke(new KeyEventWrapper(event));
                        boolean matched = true;
                        if (shortcutPressedAgain) {
                            long key = KeyEventUtils.getKey(event);
                            // With the shortcut held, C or Insert gives 17, V falls through to the
                            // shared return of 18, and X, A, Y and Z give 19, 26, 47 and 46.
                            if (!Key.matches(key, TextKeys.keyC) ? Key.matches(key, TextKeys.insert) : matched) {
                                return 17;
                            }
                            if (!Key.matches(key, TextKeys.keyV)) {
                                if (Key.matches(key, TextKeys.keyX)) {
                                    return 19;
                                }
                                if (Key.matches(key, TextKeys.keyA)) {
                                    return 26;
                                }
                                if (Key.matches(key, TextKeys.keyY)) {
                                    return 47;
                                }
                                if (Key.matches(key, TextKeys.keyZ)) {
                                    command = 46;
                                }
                                return command;
                            }
                        } else {
                            // Without the shortcut, a held Ctrl turns off every mapping in this
                            // branch and returns 0.
                            if (event.isCtrlPressed()) {
                                return command;
                            }
                            // Shifted navigation keys get their own codes (27 to 32, 39 and 40).
                            // Shift plus Insert falls through to 18, the same code as shortcut
                            // plus V.
                            if (event.isShiftPressed()) {
                                long key = Conversions.keyFromCode(event.getKeyCode());
                                if (Key.matches(key, TextKeys.directionLeft)) {
                                    return 27;
                                }
                                if (Key.matches(key, TextKeys.directionRight)) {
                                    return 28;
                                }
                                if (Key.matches(key, TextKeys.directionUp)) {
                                    return 29;
                                }
                                if (Key.matches(key, TextKeys.directionDown)) {
                                    return 30;
                                }
                                if (Key.matches(key, TextKeys.pageUp)) {
                                    return 31;
                                }
                                if (Key.matches(key, TextKeys.pageDown)) {
                                    return 32;
                                }
                                if (Key.matches(key, TextKeys.moveHome)) {
                                    return 39;
                                }
                                if (Key.matches(key, TextKeys.moveEnd)) {
                                    return 40;
                                }
                                if (!Key.matches(key, TextKeys.insert)) {
                                    return command;
                                }
                            } else {
                                // Unmodified keys: the dedicated paste key falls through to 18,
                                // cut gives 19 and copy 17, the same codes as the shortcut letters
                                // X and C.
                                long key = Conversions.keyFromCode(event.getKeyCode());
                                if (Key.matches(key, TextKeys.directionLeft)) {
                                    return 1;
                                }
                                if (Key.matches(key, TextKeys.directionRight)) {
                                    return 2;
                                }
                                if (Key.matches(key, TextKeys.directionUp)) {
                                    return 11;
                                }
                                if (Key.matches(key, TextKeys.directionDown)) {
                                    return 12;
                                }
                                if (Key.matches(key, TextKeys.pageUp)) {
                                    return 13;
                                }
                                if (Key.matches(key, TextKeys.pageDown)) {
                                    return 14;
                                }
                                if (Key.matches(key, TextKeys.moveHome)) {
                                    return 7;
                                }
                                if (Key.matches(key, TextKeys.moveEnd)) {
                                    return 8;
                                }
                                if (Key.matches(key, TextKeys.enter)) {
                                    return 44;
                                }
                                if (Key.matches(key, TextKeys.backspace)) {
                                    return 20;
                                }
                                if (Key.matches(key, TextKeys.delete)) {
                                    return 21;
                                }
                                if (!Key.matches(key, TextKeys.paste)) {
                                    if (Key.matches(key, TextKeys.cut)) {
                                        return 19;
                                    }
                                    if (Key.matches(key, TextKeys.copy)) {
                                        return 17;
                                    }
                                    if (Key.matches(key, TextKeys.tab)) {
                                        command = 45;
                                    }
                                    return command;
                                }
                            }
                        }
                        // Reached for shortcut plus V, Shift plus Insert and the dedicated paste
                        // key.
                        return 18;
                    }
                    if (!Key.matches(Conversions.keyFromCode(event.getKeyCode()), TextKeys.keyZ)) {
                        return command;
                    }
                    return 47;
                }
            default:
                {
                    // Modifiers are checked in a fixed order: Shift with Ctrl, then Ctrl, then
                    // Shift, then Alt. For example, Ctrl+Alt+Backspace is therefore read as
                    // Ctrl+Backspace and gives 22.
                    boolean shiftPressed = event.isShiftPressed();
                    int command = 0;
                    if (shiftPressed && event.isCtrlPressed()) {
                        long key = Conversions.keyFromCode(event.getKeyCode());
                        if (Key.matches(key, TextKeys.directionLeft)) {
                            command = 35;
                        } else if (Key.matches(key, TextKeys.directionRight)) {
                            command = 36;
                        } else if (Key.matches(key, TextKeys.directionUp)) {
                            command = 38;
                        } else if (Key.matches(key, TextKeys.directionDown)) {
                            command = 37;
                        }
                    } else if (event.isCtrlPressed()) {
                        long key = Conversions.keyFromCode(event.getKeyCode());
                        if (Key.matches(key, TextKeys.directionLeft)) {
                            command = 4;
                        } else if (Key.matches(key, TextKeys.directionRight)) {
                            command = 3;
                        } else if (Key.matches(key, TextKeys.directionUp)) {
                            command = 6;
                        } else if (Key.matches(key, TextKeys.directionDown)) {
                            command = 5;
                        } else if (Key.matches(key, TextKeys.keyH)) {
                            command = 20;
                        } else if (Key.matches(key, TextKeys.delete)) {
                            command = 23;
                        } else if (Key.matches(key, TextKeys.backspace)) {
                            command = 22;
                        } else if (Key.matches(key, TextKeys.backslash)) {
                            command = 43;
                        }
                    } else if (event.isShiftPressed()) {
                        long key = Conversions.keyFromCode(event.getKeyCode());
                        if (Key.matches(key, TextKeys.moveHome)) {
                            command = 41;
                        } else if (Key.matches(key, TextKeys.moveEnd)) {
                            command = 42;
                        }
                    } else if (event.isAltPressed()) {
                        long key = Conversions.keyFromCode(event.getKeyCode());
                        if (Key.matches(key, TextKeys.backspace)) {
                            command = 24;
                        } else if (Key.matches(key, TextKeys.delete)) {
                            command = 25;
                        }
                    }
                    // The wrapped mapper is consulted only when nothing here matched, so these
                    // combinations take priority over it. For example, Ctrl+Left returns 4 without
                    // reaching the wrapped mapper.
                    return command == 0 ? ((KeyCommandMapper) this.target).map(event) : command;
                }
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        // The builder setters need the kind 6 adapter made from ClipData or from a ContentPayload,
        // whose target is a ContentInfo.Builder.
        ContentInfoApi.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        // A null target is ignored. Otherwise the soft keyboard is hidden for the view's window
        // token with flags 0.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public String toString() {
        // Kind 7 prints the wrapped ContentInfo inside ContentInfoCompat{...}; every other kind
        // uses Object's default text.
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The protobuf writers need kind 28, built by the r_2 constructor, and several field types
     * share one r_2 call: fixed32 and sfixed32 use F, fixed64 and sfixed64 use H, int32 and enum
     * use J, and uint64 and int64 use U.
     */
    public void writeDouble(double value, int fieldNumber) {
        r_2 output = (r_2) this.target;
        // The raw IEEE 754 bits are written, so NaN payloads are kept as they are; writeFloat does
        // the same with 32 bits.
        output.H(Double.doubleToRawLongBits(value), fieldNumber);
    }

    public void writeFixed32(int fieldNumber, int value) {
        ((r_2) this.target).F(fieldNumber, value);
    }

    /**
     * Writers that take a long put the value before the field number, which is the reverse of the
     * int-valued ones; callers must respect each order.
     */
    public void writeFixed64(long value, int fieldNumber) {
        ((r_2) this.target).H(value, fieldNumber);
    }

    public void writeFloat(int fieldNumber, float value) {
        r_2 output = (r_2) this.target;
        output.F(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeInt32(int fieldNumber, int value) {
        ((r_2) this.target).J(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) {
        ((r_2) this.target).B(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, k_2 value) {
        ((r_2) this.target).D(fieldNumber, value);
    }

    // A group is framed by a start tag (wire type 3) and an end tag (wire type 4).
    public void writeGroup(int fieldNumber, Object obj, q0_2 schema) {
        f0_2 message = (f0_2) obj;
        r_2 output = (r_2) this.target;
        output.R(fieldNumber, 3);
        // The schema writes the message through output.a between the two tags, so its fields land
        // inside the group.
        schema.i(message, output.a);
        output.R(fieldNumber, 4);
    }

    public void writeMessage(int fieldNumber, Object obj, q0_2 schema) {
        ((r_2) this.target).L(fieldNumber, (f0_2) obj, schema);
    }

    public void writeSFixed32(int fieldNumber, int value) {
        ((r_2) this.target).F(fieldNumber, value);
    }

    public void writeSFixed64(long value, int fieldNumber) {
        ((r_2) this.target).H(value, fieldNumber);
    }

    public void writeUInt32(int fieldNumber, int value) {
        ((r_2) this.target).S(fieldNumber, value);
    }

    public void writeUInt64(long value, int fieldNumber) {
        ((r_2) this.target).U(value, fieldNumber);
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    public void writeEnum(int fieldNumber, int value) {
        ((r_2) this.target).J(fieldNumber, value);
    }

    /**
     * Uses the same U call as writeUInt64, so the two differ only in name.
     */
    public void writeInt64(long value, int fieldNumber) {
        ((r_2) this.target).U(value, fieldNumber);
    }

    // ZigZag-encodes the signed value before writing it.
    public void writeSInt32(int fieldNumber, int value) {
        ((r_2) this.target).S(fieldNumber, (value >> 31) ^ (value << 1));
    }

    // ZigZag-encodes the signed value before writing it.
    public void writeSInt64(long value, int fieldNumber) {
        ((r_2) this.target).U((value >> 63) ^ (value << 1), fieldNumber);
    }

    @Override
    public Uri getLinkUri() {
        return ((ContentInfo) this.target).getLinkUri();
    }

    @Override
    public boolean dismiss(View view) {
        // If s(view) is false, the method returns false without touching the view.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = swipeDismissBehavior.s(view);
        int i = 0;
        if (canDismiss) {
            WeakHashMap weakHashMap = ViewCompatHelper.viewRegistry;
            // Layout direction 1 is right-to-left. The view slides off to the left when field e is
            // 0 in RTL or 1 in LTR, and to the right otherwise. Either way it moves by its full
            // width and becomes transparent.
            boolean z = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.e;
            if ((swipeDirection == 0 && z) || (swipeDirection == 1 && !z)) {
                i = 1;
            }
            view.offsetLeftAndRight(i != 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            // The listener in field b, if there is one, is called only after the view has been
            // moved and hidden.
            DismissListener listener = swipeDismissBehavior.b;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public Bundle getExtras() {
        return ((ContentInfo) this.target).getExtras();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
    }

    public void updateSelection(TextFieldValue value, long position, boolean isStartOfDrag, MultiTypeHandler multiTypeHandler) {
        TextFieldState textFieldState = (TextFieldState) this.target;
        SelectionMode mode = SelectionMode.Cursor;
        // The handle mode becomes Selection when the computed range is non-empty, and stays Cursor
        // when the range is collapsed.
        if (!TextRangeUtils.isCollapsed(TextFieldState.computeSelection(textFieldState, value, position, isStartOfDrag, false, multiTypeHandler, false))) {
            mode = SelectionMode.Selection;
        }
        textFieldState.setHandleMode(mode);
    }

    public boolean tryStartSelection(long position, MultiTypeHandler multiTypeHandler) {
        switch (this.kind) {
            case 16:
                {
                    boolean started = true;
                    TextLayoutScope layoutScope = (TextLayoutScope) ((Producer) this.target).invoke();
                    if (layoutScope != null) {
                        if (layoutScope.isAttached()) {
                            HandleInfo handle = FetchItemRequest.defaultHandle;
                        }
                        started = false;
                    }
                    return started;
                }
            default:
                TextFieldState textFieldState = (TextFieldState) this.target;
                // Fails for a disabled or empty field, and for a field whose selection state has
                // no layout result yet.
                if (!textFieldState.isEnabled() || textFieldState.getValue().text.content.length() == 0) {
                    return false;
                }
                SelectionState selectionState = textFieldState.selectionState;
                if (selectionState != null && selectionState.getLayoutResult() != null) {
                    // Unlike startSelection, this requests no focus, sets no drag state and passes
                    // isStartOfDrag as false.
                    updateSelection(textFieldState.getValue(), position, false, multiTypeHandler);
                    return true;
                }
                return false;
        }
    }

    @Override
    public ContentPayload build() {
        // Builds a ContentInfo from the kind 6 builder and wraps it in a new kind 7 adapter inside
        // the payload.
        return new ContentPayload(new WrapperAdapter(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public Object apply(Object obj) {
        // Optional.ofNullable turns a null resolution into an empty Optional instead of returning
        // null.
        return Optional.ofNullable(((Resolver) this.target).apply((Request) obj));
    }

    public boolean startSelection(long position, MultiTypeHandler multiTypeHandler) {
        switch (this.kind) {
            case 16:
                {
                    TextLayoutScope layoutScope = (TextLayoutScope) ((Producer) this.target).invoke();
                    // For kind 16, returns false when the layout scope is missing or not attached.
                    if (layoutScope != null && layoutScope.isAttached()) {
                        throw null;
                    }
                    return false;
                }
            default:
                {
                    TextFieldState textFieldState = (TextFieldState) this.target;
                    boolean enabled = textFieldState.isEnabled();
                    boolean started = false;
                    if (enabled && textFieldState.getValue().text.content.length() != 0) {
                        SelectionState selectionState = textFieldState.selectionState;
                        if (selectionState != null && selectionState.getLayoutResult() != null) {
                            // Focus is requested before the drag state changes. The start position
                            // is stored, previousOffset is set to -1, and the selection is then
                            // computed from that stored start with isStartOfDrag true.
                            FocusRequester focusRequester = textFieldState.focusRequester;
                            if (focusRequester != null) {
                                focusRequester.requestFocus();
                            }
                            textFieldState.dragStartPosition = position;
                            textFieldState.previousOffset = -1;
                            started = true;
                            textFieldState.setDragging(true);
                            updateSelection(textFieldState.getValue(), textFieldState.dragStartPosition, true, multiTypeHandler);
                        }
                    }
                    return started;
                }
        }
    }

    @Override
    public PendingResult then(Object obj) {
        // A null Settings only logs a warning. Otherwise the controller is validated, cached
        // reports are sent on the common worker, and completion is completed with null. Both paths
        // return Results.of(null).
        if (((Settings) obj) == null) {
            Logger.shared.warn("Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            TaskHolder holder = (TaskHolder) this.target;
            CrashController.validate((CrashController) holder.controller);
            CrashController controller = (CrashController) holder.controller;
            controller.reportManager.sendReports(null, controller.executors.commonWorker);
            controller.completion.complete(null);
        }
        return Results.of(null);
    }

    public Settings parseSettings(JSONObject object) throws JSONException {
        // getInt throws JSONException when settings_version is missing or not numeric, and that
        // exception reaches the caller.
        int version = object.getInt("settings_version");
        SettingsParser parser;
        // Only version 3 uses VersionedParser; any other value, e.g. 2 or 4, logs an error and
        // falls back to FallbackParser. Both parsers are built with 11 and parse against the
        // wrapped target.
        if (version != 3) {
            Logger.shared.error("Could not determine SettingsJsonTransform for settings version " + version
                    + ". Using default settings values.", null);
            parser = new FallbackParser(11);
        } else {
            parser = new VersionedParser(11);
        }
        return parser.parse((ProfileImageViewModel) this.target, object);
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        IceBreakersViewModel chip = (IceBreakersViewModel) this.target;
        WeakHashMap weakHashMap = ViewCompatHelper.viewRegistry;
        InsetsSnapshot lastInsets = insets;
        // A view that does not fit system windows stores null insets, so toggling
        // fitsSystemWindows also counts as a change.
        if (!chip.getFitsSystemWindows()) {
            lastInsets = null;
        }
        // Objects.equals tolerates null, and layout is requested only when the stored insets
        // really change. Drawing is enabled only with a foreground drawable and a positive top
        // inset.
        if (!Objects.equals(chip.lastInsets, lastInsets)) {
            chip.lastInsets = lastInsets;
            chip.setWillNotDraw(!(chip.foregroundDrawable != null && chip.getTopInset() > 0));
            chip.requestLayout();
        }
        // The incoming insets are returned unchanged in every case, whatever was stored.
        return insets;
    }

    public void endSelection() {
        switch (this.kind) {
            case 16:
                // Kinds other than 16 make this a no-op.
                throw null;
            default:
                return;
        }
    }

    /**
     * The caller must pair the kind with a target whose type matches the methods the adapter will
     * be used for.
     */
    public WrapperAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Starts a kind 6 builder from the clip and source, ready for the setters and build().
     */
    public WrapperAdapter(ClipData clipData, int source) {
        this.kind = 6;
        this.target = ContentInfoApi.newBuilder(clipData, source);
    }

    public WrapperAdapter(ContentPayload payload) {
        this.kind = 6;
        // prepare() is called before the payload is read. requireNonNull throws
        // NullPointerException when the payload carries no ContentInfo, and the builder is then
        // seeded from that ContentInfo.
        ContentInfoApi.prepare();
        ContentInfo contentInfo = payload.details.getContentInfo();
        Objects.requireNonNull(contentInfo);
        this.target = ContentInfoApi.builderFrom((ContentInfo) contentInfo);
    }

    public WrapperAdapter(ContentInfo contentInfo) {
        this.kind = 7;
        this.target = (ContentInfo) contentInfo;
    }

    public WrapperAdapter(SelectionOwner owner, long offset) {
        this.kind = 16;
        this.target = owner;
    }

    public WrapperAdapter(r_2 output) {
        this.kind = 28;
        // I_2.a is called with the output and its parameter name before use. The output's a field
        // is then set to this adapter, which links the two both ways, and writeGroup later passes
        // output.a to the schema.
        I_2.a(output, "output");
        this.target = output;
        output.a = this;
    }
}
