/*
 * Three layout functions share one bit scheme: each int word gives every parameter a three-bit
 * slot starting at bit 1, and bit 0 is a separate flag. Scaffold fills in defaulted arguments and
 * calls scaffoldContent, moving its words up by one slot because scaffoldContent takes spacerSpec
 * first. scaffoldContent either passes the content slot it builds to ScreenViewModel.ScreenContent
 * or invokes that slot directly. layoutSlot remembers a LoginContinuation built from its inputs.
 * Each function ends by storing a recomposer object holding its arguments in the scope returned by
 * composer.w(), when that scope is non-null.
 */
package app.compose;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ScaffoldLayout {

  /**
   * Lays out the scaffold, filling in defaults for the parameters flagged in {@code defaultsMask}.
   */
  public static final void Scaffold(i0.r_2 modifier,
      ScaffoldState scaffoldState, Function2 topBar, Function2 bottomBar, Function3 snackbar,
      Function2 fab, int fabPosition, boolean floatingActionButtonPosition, Function3 sheetContent,
      boolean contentWindowInsets, p0.A0_2 drawerContent, float drawerShape, long snackbarContent,
      long snackbarContainerColor, long contentColor, long container, long contentModifier,
      e0.a_2 overlay, W.r_2 composer, int changed, int changed1, int defaultsMask) {
    composer.d0(1037492569);
    int dirty = changed;
    // Slot 0 (mask 0xe) is modifier's; if the caller left it zero it gets 4 or 2 from composer.g,
    // and each later check repeats this one slot higher, e.g. slot 1 uses mask 48 and codes 32 or
    // 16.
    if ((changed & 6) == 0) {
      dirty |= composer.g(modifier) ? 4 : 2;
    }
    ScaffoldState rememberScaffoldState;
    if ((changed & 48) == 0) {
      // A scaffoldState marked defaulted by bit 2 of defaultsMask always gets the smaller code,
      // 16, because the value passed in is replaced later.
      if ((defaultsMask & 2) == 0 && composer.g(scaffoldState)) {
        dirty |= 32;
      } else {
        dirty |= 16;
      }
      rememberScaffoldState = scaffoldState;
    } else {
      rememberScaffoldState = scaffoldState;
    }
    if ((changed & 384) == 0) {
      dirty |= (composer.i(topBar) ? 256 : 128);
    }
    // A defaulted bottomBar gets 3072, both code bits of slot 3, so it passes the skip check
    // without composer comparing it.
    if ((defaultsMask & 8) != 0) {
      dirty |= 3072;
    } else if ((changed & 3072) == 0) {
      dirty |= (composer.i(bottomBar) ? 2048
          : 1024);
    }
    // 0x36db6000 writes code 6 into slots 4 to 9 (snackbar through contentWindowInsets), so these
    // six are never compared here, and scaffoldContent skips comparing them too because their
    // forwarded slots are nonzero.
    dirty |= 0x36db6000;
    int dirty1 = changed1;
    if ((changed1 & 6) == 0) {
      dirty1 |= 2;
    }
    // drawerShape's slot 1 always ends with code 6, whereas snackbarContent's slot 2 gets code 2
    // only when the caller left it zero; of the second word, only container and overlay are
    // compared through composer.
    dirty1 |= (changed1 & 384) == 0 ? 176 : 48;
    if ((changed1 & 3072) == 0) {
      dirty1 |= 1024;
    }
    if ((changed1 & 24576) == 0) {
      dirty1 |= 8192;
    }
    if ((196608 & changed1) == 0) {
      dirty1 |= ((defaultsMask & 32768) == 0 && composer.f(container) ? 131072 : 65536);
    }
    if ((1572864 & changed1) == 0) {
      dirty1 |= 524288;
    }
    if ((changed1 & 12582912) == 0) {
      dirty1 |= (composer.i(overlay) ? 8388608 : 4194304);
    }
    // Each mask keeps bit 0 plus the low code bit of every slot, and each constant requires that
    // bit set in every slot and bit 0 clear; e.g. if every check gave its smaller code (2, 16, 128
    // ...), the first word matches 0x12492492, and when composer.G() is also true, composer.V()
    // runs in place of the body.
    if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x492493) == 4793490 && composer.G()) {
      composer.V();
    } else {
      composer.X();
      int contentDirty1;
      // Defaults are filled only when bit 0 of changed is clear or composer.E() returns true.
      if ((changed & 1) == 0 || composer.E()) {
        if ((defaultsMask & 2) != 0) {
          rememberScaffoldState = rememberScaffoldState(composer);
          // Slot 1 is cleared because the remembered scaffoldState replaces the caller's.
          dirty &= ~0x70;
        }
        if ((defaultsMask & 8) != 0) {
          bottomBar = ScaffoldDefaultSlots.defaultBottomBar;
        }
        e0.a_2 defaultSnackbar = ScaffoldDefaultSlots.defaultSnackbar;
        e0.a_2 defaultFab = ScaffoldDefaultSlots.defaultFab;
        // From here on, values are replaced whatever defaultsMask holds; only scaffoldState,
        // bottomBar and container consult the mask, so caller values for snackbar, fab,
        // fabPosition, sheetContent and the shapes and colors do not reach scaffoldContent on this
        // path.
        fabPosition = FabPositionDefaults.defaultPosition;
        H.a_2 sheetShape = ((ScaffoldShapes) composer.l(ScaffoldStatesHolder.defaultStates)).sheetShape;
        drawerShape = DefaultSizes.DefaultPadding;
        W.G1_2 colorsKey = ScaffoldColors.key;
        snackbarContent = ((ChatUiState) composer.l(colorsKey)).backgroundColor();
        snackbarContainerColor = ScaffoldColors.resolveColor(snackbarContent, composer);
        contentColor = p0.C_2.b(((ChatUiState) composer.l(ScaffoldColors.key)).scrimColor(), 0.32f);
        // ~0xff8e clears slots 0, 2, 3 and 4 of the second word (the values just replaced) plus
        // the lowest bit of slot 1; ~0x7ff8e also clears container's slot 5 when container is
        // defaulted.
        int maskedDirty1 = dirty1 & ~0xff8e;
        if ((defaultsMask & 32768) != 0) {
          container = ((p0.C_2) ((ChatUiState) composer.l(colorsKey)).defaultContainerColor.getValue()).a;
          maskedDirty1 = dirty1 & ~0x7ff8e;
        }
        contentModifier = ScaffoldColors.resolveColor(container, composer);
        contentDirty1 = maskedDirty1 & ~0x380000;
        fab = defaultFab;
        snackbar = defaultSnackbar;
        sheetContent = null;
        drawerContent = sheetShape;
        floatingActionButtonPosition = false;
        contentWindowInsets = true;
      } else {
        composer.V();
        if ((defaultsMask & 2) != 0) {
          dirty &= ~0x70;
        }
        // The masks match the defaults path, so the forwarded bits do not depend on which branch
        // ran.
        contentDirty1 = ((defaultsMask & 32768) != 0 ? dirty1 & ~0x7ff8e : dirty1 & ~0xff8e) & ~0x380000;
      }
      composer.t();
      B.e0_2 spacerSpec = B.g_2.e(0);
      int shifted = contentDirty1 << 3;
      // dirty << 3 moves modifier to slot 1 and leaves slot 0 for spacerSpec; 0x7ffffff0 drops
      // bits 0 to 3 and 31, and contentWindowInsets, pushed past bit 30, comes back through dirty
      // >> 27 & 0xe as slot 0 of the second word. Only drawerShape, container and overlay (slots
      // 2, 6, 8) carry over from the shifted second word, so scaffoldContent compares the others
      // itself.
      scaffoldContent(spacerSpec, modifier, rememberScaffoldState, topBar, bottomBar, snackbar, fab, fabPosition,
          floatingActionButtonPosition, sheetContent, contentWindowInsets, drawerContent, drawerShape,
          snackbarContent, snackbarContainerColor, contentColor, container, contentModifier, overlay, composer,
          dirty << 3 & 0x7ffffff0,
          dirty >> 27 & 0xe | shifted & 0x380 | 0x380000 & shifted | shifted & 0xe000000);
    }
    W.L0_2 recomposeScope = composer.w();
    if (recomposeScope != null) {
      // The stored object gets the resolved values, defaults included, together with the caller's
      // original changed, changed1 and defaultsMask, not the computed words.
      recomposeScope.d = new ScaffoldRecomposer(modifier, rememberScaffoldState, topBar, bottomBar, snackbar, fab,
          fabPosition, floatingActionButtonPosition, sheetContent, contentWindowInsets, drawerContent, drawerShape,
          snackbarContent, snackbarContainerColor, contentColor, container, contentModifier, overlay, changed,
          changed1, defaultsMask);
    }
  }

  public static final void scaffoldContent(B.e0_2 spacerSpec, i0.r_2 modifier, ScaffoldState scaffoldState,
      Function2 topBar, Function2 bottomBar,
      Function3 snackbar, Function2 fab, int fabPosition, boolean
      floatingActionButtonPosition, Function3 sheetContent, boolean contentWindowInsets, p0.A0_2 drawerContent,
      float drawerShape, long snackbarContent, long snackbarContainerColor, long contentColor, long container,
      long contentModifier, e0.a_2 overlay, W.r_2 composer, int changed, int changed1) {
    composer.d0(-1288630565);
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= (composer.g(spacerSpec) ? 4 : 2);
    }
    if ((changed & 48) == 0) {
      dirty |= composer.g(modifier) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer.g(scaffoldState) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      dirty |= composer.i(topBar) ? 2048 : 1024;
    }
    if ((changed & 24576) == 0) {
      dirty |= composer.i(bottomBar) ? 16384 : 8192;
    }
    if ((196608 & changed) == 0) {
      dirty |= composer.i(snackbar) ? 131072 : 65536;
    }
    if ((1572864 & changed) == 0) {
      dirty |= composer.i(fab) ? 1048576 : 524288;
    }
    if ((12582912 & changed) == 0) {
      dirty |= composer.e(fabPosition) ? 8388608 : 4194304;
    }
    if ((100663296 & changed) == 0) {
      dirty |= composer.h(floatingActionButtonPosition) ? 67108864 : 33554432;
    }
    if ((805306368 & changed) == 0) {
      dirty |= composer.i(sheetContent) ? 536870912 : 268435456;
    }
    int dirty1 = changed1;
    if ((changed1 & 6) == 0) {
      dirty1 |= composer.h(contentWindowInsets) ? 4 : 2;
    }
    if ((changed1 & 48) == 0) {
      dirty1 |= composer.g(drawerContent) ? 32 : 16;
    }
    if ((changed1 & 384) == 0) {
      dirty1 |= composer.d(drawerShape) ? 256 : 128;
    }
    if ((changed1 & 3072) == 0) {
      dirty1 |= composer.f(snackbarContent) ? 2048 : 1024;
    }
    if ((changed1 & 24576) == 0) {
      dirty1 |= composer.f(snackbarContainerColor) ? 16384 : 8192;
    }
    if ((196608 & changed1) == 0) {
      dirty1 |= composer.f(contentColor) ? 131072 : 65536;
    }
    if ((1572864 & changed1) == 0) {
      dirty1 |= composer.f(container) ? 1048576 : 524288;
    }
    if ((12582912 & changed1) == 0) {
      dirty1 |= composer.f(contentModifier) ? 8388608 : 4194304;
    }
    if ((100663296 & changed1) == 0) {
      dirty1 |= composer.i(overlay) ? 67108864 : 33554432;
    }
    // The second mask covers nine slots, one more than Scaffold's, because contentWindowInsets
    // moved into this word.
    if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x2492493) == 38347922 && composer.G()) {
      composer.V();
    } else {
      composer.X();
      if ((changed & 1) != 0 && !composer.E()) {
        composer.V();
      }
      composer.t();
      // A code of 4 in spacerSpec's slot, or W.n_2.a from composer.Q(), makes a new
      // SetShowSupportContinuation, which composer.l0 stores; otherwise the stored one is reused.
      boolean spacerChanged = (dirty & 14) == 4;
      Object rememberedValue = composer.Q();
      if (spacerChanged || rememberedValue == W.n_2.a) {
        rememberedValue = new SetShowSupportContinuation(spacerSpec);
        composer.l0(rememberedValue);
      }
      SetShowSupportContinuation setShowSupportContinuation = (SetShowSupportContinuation) rememberedValue;
      e0.a_2 overlay2 = e0.b_2.d(-219833176, composer, new ChatContentSlot(setShowSupportContinuation, spacerSpec,
          container, contentModifier, floatingActionButtonPosition, fabPosition, topBar, overlay, fab, bottomBar,
          snackbar, scaffoldState));
      // This path reads scaffoldState.state, so scaffoldState must be non-null whenever
      // sheetContent is.
      if (sheetContent != null) {
        composer.b0(651509775);
        SocialEventContinuation socialEvent = scaffoldState.state;
        e0.a_2 it = e0.b_2.d(-1409196448, composer, new B.l0_2(overlay2, 3));
        // dirty1 << 9 lifts contentWindowInsets through contentColor by three slots into
        // ScreenContent's slots 3 to 8; sheetContent goes to slot 0, modifier stays in slot 1,
        // socialEvent's slot 2 stays zero, and 0x30000000 gives slot 9 code 6.
        int shifted = dirty1 << 9;
        ScreenViewModel.ScreenContent(sheetContent, modifier, socialEvent, contentWindowInsets, drawerContent,
            drawerShape, snackbarContent, snackbarContainerColor, contentColor, it, composer,
            dirty >> 27 & 0xe | 0x30000000 | dirty & 0x70 | shifted & 0x1c00 | 0xe000 & shifted
                | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000);
        composer.s(false);
      } else {
        composer.b0(652000071);
        // dirty >> 3 & 0xe moves modifier's code from slot 1 to slot 0, and 0x30 sets slot 1 to
        // code 6.
        overlay2.invoke(modifier, composer, Integer.valueOf(dirty >> 3 & 0xe | 0x30));
        composer.s(false);
      }
    }
    W.L0_2 recomposeScope = composer.w();
    if (recomposeScope != null) {
      recomposeScope.d = new ScaffoldContentRecomposer(spacerSpec, modifier, scaffoldState, topBar, bottomBar,
          snackbar, fab, fabPosition, floatingActionButtonPosition, sheetContent, contentWindowInsets, drawerContent,
          drawerShape, snackbarContent, snackbarContainerColor, contentColor, container, contentModifier, overlay,
          changed, changed1);
    }
  }

  public static final void layoutSlot(boolean isCurrent, int prevSize,
      Function2 target, e0.a_2 slotDescriptors,
      e0.a_2 measured, Function2 slot, B.u1_2 layoutData, Function2 playAnimations, W.r_2 composer,
      int changed) {
    composer.d0(-468424875);
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= composer.h(isCurrent) ? 4 : 2;
    }
    if ((changed & 48) == 0) {
      dirty |= composer.e(prevSize) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composer.i(target) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      dirty |= composer.i(slotDescriptors) ? 2048 : 1024;
    }
    if ((changed & 24576) == 0) {
      dirty |= composer.i(measured) ? 16384 : 8192;
    }
    if ((196608 & changed) == 0) {
      dirty |= composer.i(slot) ? 131072 : 65536;
    }
    if ((1572864 & changed) == 0) {
      dirty |= composer.g(layoutData) ? 1048576 : 524288;
    }
    if ((12582912 & changed) == 0) {
      dirty |= composer.i(playAnimations) ? 8388608 : 4194304;
    }
    // If composer.e(prevSize) returns true, slot 1 holds 32 instead of 16, the masked word no
    // longer equals 4793490, and the body runs.
    if ((dirty & 0x492493) == 4793490 && composer.G()) {
      composer.V();
    } else {
      // any changed input invalidates the remembered measure policy
      boolean inputsChanged = (dirty & 0x1c00) == 2048
          | (dirty & 0x380) == 256
          | (dirty & 0xe000) == 16384
          | (dirty & 0x380000) == 1048576
          | (dirty & 0x70000) == 131072
          | (dirty & 0x70) == 32
          | (dirty & 0xe) == 4
          | (dirty & 0x1c00000) == 8388608;
      Object rememberedValue = composer.Q();
      // Each test matches only code 4, so a slot the caller marked with code 6 never forces a
      // rebuild by itself.
      if (inputsChanged || rememberedValue == W.n_2.a) {
        rememberedValue = new LoginContinuation(target, measured, slot, prevSize, isCurrent, layoutData,
            playAnimations, slotDescriptors);
        composer.l0(rememberedValue);
      }
      F0.v0_2.c(null, (Function2) rememberedValue, composer, 0, 1);
    }
    W.L0_2 recomposeScope = composer.w();
    if (recomposeScope != null) {
      recomposeScope.d = new LayoutSlotRecomposer(isCurrent, prevSize, target, slotDescriptors, measured, slot,
          layoutData, playAnimations, changed);
    }
  }

  /**
   * Composition local for the default scaffold states.
   */
  public static final W.G1_2 DefaultScaffoldStates = new W.G1_2(ContinuationHost.defaultScaffold);

  /**
   * Default size of 16dp.
   */
  public static final float DefaultTopBarHeight = 16;

  /**
   * ScrollBehavior and ScaffoldState occupy two consecutive remembered slots, each built only when
   * composer.Q() returns W.n_2.a, so the state returned by rememberViewModel is stored only on the
   * first call.
   */
  public static final ScaffoldState rememberScaffoldState(W.r_2 $composer) {
    SocialEventContinuation state = ScreenViewModel.rememberViewModel($composer);
    Object rememberedValue = $composer.Q();
    if (rememberedValue == W.n_2.a) {
      rememberedValue = new ScrollBehavior();
      $composer.l0(rememberedValue);
    }
    ScrollBehavior scrollBehavior = (ScrollBehavior) rememberedValue;
    Object rememberedValue2 = $composer.Q();
    if (rememberedValue2 == W.n_2.a) {
      rememberedValue2 = new ScaffoldState(state, scrollBehavior);
      $composer.l0(rememberedValue2);
    }
    ScaffoldState it = (ScaffoldState) rememberedValue2;
    return it;
  }

}
