/*
 * Draws one of two layouts, chosen by which constructor built the instance. Kind 0 draws the
 * add-profile-picture column: title, note, tutorial image, optional message, choose-image button,
 * do-it-later text and an optional image-source sheet. Any other kind draws a titled row of
 * suggestions with a scroll indicator under it. The fields are shared by both layouts but hold
 * different types per kind, and invoke casts them back, so each field may only be read in the
 * branch that matches its constructor. User actions leave through lambdas built from onEvent and
 * the launcher fields, some of them stored in the composer and rebuilt only when their inputs
 * change.
 */
package app.imagepicker.events

import B.D_2
import B.F_2
import androidx.compose.foundation.lazy.LazyListState as L_2
import Dh.K_2
import U.Z_2
import U.b0_2
import U.u4_2
import W.F1_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.auth.flow.AuthStateDispatch
import app.auth.flow.IntentAdapter
import app.auth.flow.NavigatorDispatch
import app.chat.content.ComposerActionLambda
import app.accountsettings.PersonalDetailContent
import app.ipc.CoroutineLauncher
import app.login.IntentDispatchLambda
import app.navigation.Navigator
import app.feed6.FeedScreenState as PagerViewModel
import app.spoonies.SpoonieCallback
import app.feed.action.PostActionsState as SuggestionOptions
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import com.welnetix.R
import p0.C_2
import ui.Buttons as ButtonKt

/**
 * Implements Function3 so an instance can be handed over as a three-argument content block. The
 * scope, composer and change flags arrive untyped and are cast inside invoke.
 */
class ProfilePictureScreenContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke treats every non-zero value
     * the same way as 1.
     */
    val kind: Int
    /**
     * Holds an AddProfilePictureState for kind 0 and a PagerViewModel for kind 1. host likewise
     * holds an AddProfilePictureScreen or an L_2 list state.
     */
    val state: Any
    val host: Any
    val onEvent: Function1<*, *>
    val theme: Navigator
    val highlighted: Boolean
    /**
     * For kind 0 both launcher fields hold c.j_2 values. For kind 1, cameraLauncher holds the
     * SuggestionOptions and galleryLauncher holds the second SpoonieCallback.
     */
    val cameraLauncher: Any
    val galleryLauncher: Any

    constructor(
        state: AddProfilePictureState,
        host: AddProfilePictureScreen,
        onEvent: IntentAdapter,
        theme: Navigator,
        highlighted: Boolean,
        cameraLauncher: c.j_2<*>,
        galleryLauncher: c.j_2<*>,
    ) {
        kind = 0
        this.state = state
        this.host = host
        this.onEvent = onEvent
        this.theme = theme
        this.highlighted = highlighted
        this.cameraLauncher = cameraLauncher
        this.galleryLauncher = galleryLauncher
    }

    /**
     * Kind 1 constructor. Arguments are stored by parameter name, so onEvent and galleryLauncher
     * each receive a SpoonieCallback rather than an event adapter or launcher.
     */
    constructor(
        state: PagerViewModel,
        host: L_2,
        density: d1.c_2,
        highlighted: Boolean,
        cameraLauncher: SuggestionOptions,
        theme: Navigator,
        onEvent: SpoonieCallback,
        galleryLauncher: SpoonieCallback,
    ) {
        kind = 1
        this.state = state
        this.host = host
        this.highlighted = highlighted
        this.cameraLauncher = cameraLauncher
        this.theme = theme
        this.onEvent = onEvent
        this.galleryLauncher = galleryLauncher
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Lambdas read back with composer.Q() are compared to this value by identity, to tell that
        // nothing has been stored in that slot yet.
        val emptyMarker = W.n_2.a
        // kind 0 draws the add-profile-picture column, any other kind the suggested spoonies row
        when (kind) {
            0 -> {
                val columnScope = p1 as F_2
                val composer = p2 as W.r_2
                val changed = (p3 as Number).toInt()
                // If bits 1 to 3 of changed are all clear, dirty gets 4 or 2 added, depending on
                // composer.g(columnScope). For example, changed 0 becomes 4 when the call returns
                // true and 2 when it returns false. Any other changed value is kept as is.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(columnScope)) 4 else 2) else changed
                // Skips recomposition when nothing relevant changed
                if ((dirty and 0x5b) == 18 && composer.G()) {
                    composer.V()
                } else {
                    Fb.a_2.a(false, false, NavigatorDispatch(theme as Z2.a_2, 4), null, composer, 6, 10)
                    val modifier = i0.o_2.c
                    val fillModifier = B.g_2.k(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f))
                    val scrollModifier = columnScope.b(
                        Xb.e_2.U(
                            androidx.compose.foundation.layout.a_2.q(fillModifier, 18f, 36f, 18f, 0.0f, 8),
                            Xb.e_2.I(composer),
                        ),
                        false,
                    )
                    val columnModifier =
                        androidx.compose.foundation.layout.a_2.q(scrollModifier, 0.0f, 0.0f, 0.0f, 30f, 7)
                    val arrangement = B.o_2.c
                    val horizontalAlignment = i0.b_2.n
                    // Outer column node. The measure policy, key hash, locals and modifier are
                    // prepared first. Then a node is opened with composer.f0, and the values are
                    // applied in a fixed order: measure policy, locals, key hash, modifier.
                    val outerPolicy = D_2.a(arrangement, horizontalAlignment, composer, 0)
                    val outerKeyHash = W.y_2.v(composer)
                    val outerLocals = composer.n()
                    val outerModifier = i0.t_2.d(composer, columnModifier)
                    val nodeFactory = H0.k_2.b
                    // Computed once and reused for the inner node. When false, W.y_2.x() runs and
                    // a NullPointerException is thrown before that node is opened.
                    val hasApplier = composer.a is W.f_2
                    if (!hasApplier) {
                        W.y_2.x()
                        throw NullPointerException()
                    }
                    composer.f0()
                    // composer.O selects between creating a fresh node from nodeFactory and
                    // calling composer.o0() instead.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = H0.k_2.f
                    W.y_2.H(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = H0.k_2.e
                    W.y_2.H(composer, outerLocals, setLocals)
                    val setKeyHash = H0.k_2.g
                    // setKeyHash runs only when composer.O is true or the value read by
                    // composer.Q() differs from the new hash. An unchanged hash is not written
                    // again.
                    if (composer.O || composer.Q() != outerKeyHash) {
                        qf.j_2.r(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = H0.k_2.d
                    W.y_2.H(composer, outerModifier, setModifier)
                    // Inner column nested in the outer one. It uses the same arrangement and
                    // alignment but the plain modifier, and it holds only the title and the note.
                    val innerPolicy = D_2.a(arrangement, horizontalAlignment, composer, 0)
                    val innerKeyHash = W.y_2.v(composer)
                    val innerLocals = composer.n()
                    val innerModifier = i0.t_2.d(composer, modifier)
                    if (!hasApplier) {
                        W.y_2.x()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    W.y_2.H(composer, innerPolicy, setMeasurePolicy)
                    W.y_2.H(composer, innerLocals, setLocals)
                    if (composer.O || composer.Q() != innerKeyHash) {
                        qf.j_2.r(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    W.y_2.H(composer, innerModifier, setModifier)
                    // The title color comes from Z_2.a of the value read with composer.l(colors).
                    // The same Z_2.a later becomes the button background.
                    val title = h6.d_2.R(R.string.add_a_profile_picture, composer)
                    val colors = b0_2.a
                    u4_2.b(
                        title, null, (composer.l(colors) as Z_2).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.heading, composer, 0, 0, 65530,
                    )
                    val note = h6.d_2.R(R.string.add_profile_pic_note, composer)
                    val noteColor = (composer.l(colors) as Z_2).f
                    u4_2.b(
                        note, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 12f, 0.0f, 0.0f, 13),
                        noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TypeScale.bodySmall, composer, 48, 0, 65528,
                    )
                    // Closes the inner column. Everything from the weight element down to the
                    // do-it-later text is placed directly in the outer column.
                    composer.s(true)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString())
                    }
                    val weight = rg.o_2.d(1.0f, Float.MAX_VALUE)
                    // A LayoutWeightElement with weight 1.0 and fill true sits between the text
                    // block and the tutorial image. The weight is first passed through rg.o_2.d
                    // with an upper bound of Float.MAX_VALUE.
                    B.g_2.c(composer, LayoutWeightElement(weight, true))
                    val tutorialPainter = Yi.h_2.O(R.drawable.ic_add_profile_picture_tutorial, composer, 0)
                    val contentScale = F0.q_2.b
                    Xb.c_2.f(
                        tutorialPainter, null, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), null,
                        contentScale, 0.0f, null, composer, 25016, 104,
                    )
                    B.g_2.c(composer, androidx.compose.foundation.layout.c_2.h(modifier, 30f))
                    // Group around the optional message, closed by the composer.s(false) right
                    // after it. Each composer.b0 in this method is paired with a later
                    // composer.s(false) in the same way.
                    composer.b0(-1417451306)
                    val screenState = state as AddProfilePictureState
                    val message = screenState.message
                    // The message is drawn only when it is non-null and K_2.D returns false for
                    // it. The color is hintDark when highlighted is true and hintLight otherwise.
                    if (message != null && !K_2.D(message)) {
                        val messageColor = if (highlighted) ColorPalette.hintDark else ColorPalette.hintLight
                        val messageModifier =
                            androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, 6f, 7)
                        CoroutineLauncher.hintText(message, messageColor, messageModifier, composer, 384)
                    }
                    composer.s(false)
                    B.g_2.c(composer, androidx.compose.foundation.layout.c_2.h(modifier, 10f))
                    val chooseText = h6.d_2.R(R.string.choose_an_image, composer)
                    val buttonBackground = (composer.l(colors) as Z_2).a
                    // buttonPressed is brandSecondary when highlighted is true and brandPrimary
                    // otherwise. The background and disabled colors come from the same palette
                    // read as the title.
                    val buttonPressed = if (highlighted) ColorPalette.brandSecondary else ColorPalette.brandPrimary
                    val buttonDisabled = (composer.l(colors) as Z_2).b
                    val buttonDisabledContent = ColorPalette.disabledText
                    val buttonBorder = C_2.j
                    val buttonModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                    composer.b0(-1417421804)
                    // Reuses the stored lambda unless composer.g(onEvent) reports a change or no
                    // lambda has been stored yet. In either of those cases a new
                    // IntentDispatchLambda of kind 7 is built and stored with l0.
                    val chooseChanged = composer.g(onEvent)
                    var onChooseImage = composer.Q()
                    if (chooseChanged || onChooseImage === emptyMarker) {
                        onChooseImage = IntentDispatchLambda(onEvent as IntentAdapter, 7)
                        composer.l0(onChooseImage)
                    }
                    composer.s(false)
                    // Passes screenState.loading and the stored onChooseImage. The choose-image
                    // tap therefore goes out through onEvent as kind 7.
                    ButtonKt.PrimaryButton(
                        chooseText, null, 0.0f, 0.0f, false, false, buttonBackground, buttonPressed,
                        buttonDisabled, buttonDisabledContent, buttonBorder, 0L, buttonModifier, 0.0f, 0.0f,
                        screenState.loading, null, onChooseImage as Function0<*>, composer, 0, 390, 92222,
                    )
                    val laterText = h6.d_2.R(R.string.i_ll_do_it_later, composer)
                    val centerAlign = b1.w_2.e
                    val laterColor = if (highlighted) ColorPalette.brandSecondary else ColorPalette.textSecondary
                    val laterModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 24f, 0.0f, 0.0f, 13),
                        1.0f,
                    )
                    val alignedModifier = laterModifier.n(HorizontalAlignElement(i0.b_2.o))
                    composer.b0(-1417404323)
                    // Uses the non-short-circuit or, so both composer.g calls always run even when
                    // the first one already reports a change. The lambda is rebuilt when either
                    // screenState or onEvent changes.
                    val laterChanged = composer.g(screenState) or composer.g(onEvent)
                    var onLater = composer.Q()
                    if (laterChanged || onLater === emptyMarker) {
                        onLater = AuthStateDispatch(screenState, onEvent as IntentAdapter, 6)
                        composer.l0(onLater)
                    }
                    composer.s(false)
                    // The do-it-later text becomes tappable through foundation.a_2.f with onLater,
                    // which dispatches through AuthStateDispatch of kind 6.
                    u4_2.b(
                        laterText,
                        androidx.compose.foundation.a_2.f(alignedModifier, false, null, onLater as Function0<*>, 7),
                        laterColor, 0L, null, null, null, 0L, null, b1.w_2(centerAlign), 0L, 0, false, 0, 0, null,
                        TypeScale.label, composer, 0, 0, 65016,
                    )
                    // Closes the outer column. The source sheet below is emitted after both
                    // columns, outside them.
                    composer.s(true)
                    // The sheet is drawn only while showSourcePicker is true. Its dismiss lambda
                    // is stored and keyed on onEvent, like the button lambda, but with kind 8.
                    if (screenState.showSourcePicker) {
                        composer.b0(-154710122)
                        val dismissChanged = composer.g(onEvent)
                        var onDismiss = composer.Q()
                        if (dismissChanged || onDismiss === emptyMarker) {
                            onDismiss = IntentDispatchLambda(onEvent as IntentAdapter, 8)
                            composer.l0(onDismiss)
                        }
                        composer.s(false)
                        // Built fresh on every pass through this branch. Kind 0 hands the camera
                        // permission to cameraLauncher. Kind 1 hands the image-reading permission
                        // for the running Android version to galleryLauncher.
                        val onCameraClick = PermissionRequestAction(cameraLauncher as c.j_2<Any?>, 0)
                        val onGalleryClick = PermissionRequestAction(galleryLauncher as c.j_2<Any?>, 1)
                        (host as AddProfilePictureScreen).ChooseImageSheet(
                            onDismiss as Function0<*>,
                            onCameraClick,
                            onGalleryClick,
                            composer,
                            0,
                        )
                    }
                }
            }

            else -> {
                // Any non-zero kind lands here. p1 is cast to a lazy item scope instead of a
                // column scope, so this branch only works when invoked with that scope.
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as W.r_2
                val changed = (p3 as Number).toInt()
                // Unlike kind 0, changed is tested directly with no dirty bits added. For example,
                // changed 16 masks to 16 and skips when composer.G() is true, while changed 17
                // masks to 17 and draws.
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val pagerState = state as PagerViewModel
                    var spoonies: List<Any>? = pagerState.welnetixSuggestions
                    // An empty suggestion list is turned into null, so an empty list draws
                    // nothing, exactly like a null one.
                    if (spoonies.isNullOrEmpty()) {
                        spoonies = null
                    }
                    if (spoonies != null) {
                        val modifier = i0.o_2.c
                        val edgePadding = 12f
                        val titleModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.f(
                                androidx.compose.foundation.layout.a_2.o(modifier, edgePadding, 0.0f, 2),
                                1.0f,
                            ),
                            0.0f,
                            edgePadding,
                            1,
                        )
                        val colors = b0_2.a
                        // The title is the literal "Spoonies you might like", in the label type
                        // scale and the Z_2.a color.
                        u4_2.b(
                            "Spoonies you might like", titleModifier, (composer.l(colors) as Z_2).a, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeScale.label, composer, 54, 0, 65528,
                        )
                        val rowModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                        val itemSpacing = 6f
                        val rowArrangement = B.o_2.h(itemSpacing, i0.b_2.n)
                        val onFirstAction = onEvent as SpoonieCallback
                        val onSecondAction = galleryLauncher as SpoonieCallback
                        // The row content gets the suggestion list, highlighted, the
                        // SuggestionOptions, theme and both SpoonieCallback values. It is then
                        // drawn by Wc.y_2.i with the L_2 state held in host.
                        val rowContent = PersonalDetailContent(
                            spoonies,
                            highlighted,
                            cameraLauncher as SuggestionOptions,
                            theme,
                            onFirstAction,
                            onSecondAction,
                        )
                        val listState = host as L_2
                        Wc.y_2.i(
                            rowModifier, listState, null, false, rowArrangement, null, null, false, rowContent,
                            composer, 24582, 236,
                        )
                        composer.b0(-933839454)
                        // This slot is keyed on nothing. It is created once from
                        // ComposerActionLambda(listState, 13, pagerState) and keeps the listState
                        // and pagerState from the first pass.
                        var progressState = composer.Q()
                        if (progressState === emptyMarker) {
                            progressState = W.y_2.u(ComposerActionLambda(listState, 13, pagerState))
                            composer.l0(progressState)
                        }
                        val scrollProgress = progressState as F1_2<*>
                        composer.s(false)
                        // The progress value is multiplied by 26, which is the track value 39
                        // minus the thumb value 13. A progress of 0.5 gives a target of 13 and 1.0
                        // gives 26, so the thumb's offset never goes past the end of the track.
                        // The target goes through v.h_2.a before use.
                        val indicatorOffset = v.h_2.a(
                            (scrollProgress.getValue() as Number).toFloat() * 26,
                            Xc.n_2.V0(100, 0, null, 6),
                            "",
                            composer,
                            432,
                            8,
                        )
                        val trackModifier = androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.f(modifier, 1.0f),
                            edgePadding,
                            itemSpacing,
                        )
                        val boxAlignment = i0.b_2.b
                        // Two nested box nodes follow, using the same open-and-set steps as the
                        // kind 0 columns. Here the key hash is read from composer.P.
                        val outerPolicy = B.v_2.e(boxAlignment, false)
                        val outerKeyHash = composer.P
                        val outerLocals = composer.n()
                        val outerModifier = i0.t_2.d(composer, trackModifier)
                        val nodeFactory = H0.k_2.b
                        val hasApplier = composer.a is W.f_2
                        if (!hasApplier) {
                            W.y_2.x()
                            throw NullPointerException()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        val setMeasurePolicy = H0.k_2.f
                        W.y_2.H(composer, outerPolicy, setMeasurePolicy)
                        val setLocals = H0.k_2.e
                        W.y_2.H(composer, outerLocals, setLocals)
                        val setKeyHash = H0.k_2.g
                        if (composer.O || composer.Q() != outerKeyHash) {
                            qf.j_2.r(outerKeyHash, composer, outerKeyHash, setKeyHash)
                        }
                        val setModifier = H0.k_2.d
                        W.y_2.H(composer, outerModifier, setModifier)
                        // Inner box for the indicator. The value 39 given to c_2.t here matches
                        // the span used in the offset calculation.
                        val indicatorTrack = androidx.compose.foundation.layout.c_2.t(modifier, 39f)
                        val innerPolicy = B.v_2.e(boxAlignment, false)
                        val innerKeyHash = composer.P
                        val innerLocals = composer.n()
                        val innerModifier = i0.t_2.d(composer, indicatorTrack)
                        if (!hasApplier) {
                            W.y_2.x()
                            throw NullPointerException()
                        }
                        composer.f0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        W.y_2.H(composer, innerPolicy, setMeasurePolicy)
                        W.y_2.H(composer, innerLocals, setLocals)
                        if (composer.O || composer.Q() != innerKeyHash) {
                            qf.j_2.r(innerKeyHash, composer, innerKeyHash, setKeyHash)
                        }
                        W.y_2.H(composer, innerModifier, setModifier)
                        val barHeight = 4f
                        // Background bar in the Z_2.b color. barHeight 4 feeds both c_2.h and
                        // H.f_2.a.
                        B.g_2.c(
                            composer,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.f(
                                    androidx.compose.foundation.layout.c_2.h(modifier, barHeight),
                                    1.0f,
                                ),
                                (composer.l(colors) as Z_2).b,
                                H.f_2.a(barHeight),
                            ),
                        )
                        // Thumb of value 13, shifted by the animated offset in the first value of
                        // a_2.q. Its color is brandPrimary when highlighted is true and
                        // brandSecondary otherwise, the reverse of the kind 0 pressed color.
                        B.g_2.c(
                            composer,
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.t(
                                    androidx.compose.foundation.layout.c_2.h(
                                        androidx.compose.foundation.layout.a_2.q(
                                            modifier,
                                            (indicatorOffset.getValue() as d1.g_2).u,
                                            0.0f,
                                            0.0f,
                                            0.0f,
                                            14,
                                        ),
                                        barHeight,
                                    ),
                                    13f,
                                ),
                                if (highlighted) ColorPalette.brandPrimary else ColorPalette.brandSecondary,
                                H.f_2.a(barHeight),
                            ),
                        )
                        // The two composer.s(true) calls close the inner box and then the outer
                        // box, matching the two nodes opened above.
                        composer.s(true)
                        composer.s(true)
                    }
                }
            }
        }
    }
}
