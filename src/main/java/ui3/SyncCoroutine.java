/*
 * Coroutine body that, on each run, decides whether to launch a SyncStart or a SyncReply on the
 * captured scope. a copies every captured value into a new instance bound to a fresh continuation,
 * and invoke builds that copy, runs its l at once and returns the value held in unit. The two
 * launch conditions exclude each other, because one needs a syncingIndex other than -1 and the
 * other needs exactly -1.
 */
package ui3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import W.F1_2;
import app.ipc.CoroutineLauncher;
import app.ui.wrappers.SyncState;
import messages.MessageListReply;

public final class SyncCoroutine extends dg.j_2 implements Function2 {
    public final SyncState $controller;
    public final int $currentMessageHash;
    public final boolean $isAppInBackground;
    public final F1_2 $progress;
    public final MessageListReply $reply;
    public final CoroutineScope $scope;
    public final int $syncingIndex;

    public SyncCoroutine(int i, SyncState syncState, CoroutineScope coroutineScope, F1_2 progressState, MessageListReply messageListReply, boolean z, int i2, Continuation continuation) {
        super(2, continuation);
        this.$syncingIndex = i;
        this.$controller = syncState;
        this.$scope = coroutineScope;
        this.$progress = progressState;
        this.$reply = messageListReply;
        this.$isAppInBackground = z;
        this.$currentMessageHash = i2;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new SyncCoroutine(this.$syncingIndex, this.$controller, this.$scope, this.$progress, this.$reply, this.$isAppInBackground, this.$currentMessageHash, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument reaches a but is not used there; the copy keeps $scope from this
        // instance.
        SyncCoroutine syncCoroutine = (SyncCoroutine) a((Continuation) obj2, (CoroutineScope) obj);
        Object unit = Xf.V_2.a;
        syncCoroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        int i = this.$syncingIndex;
        SyncState syncState = this.$controller;
        // When syncingIndex is anything but -1 and the controller is not playing, SyncStart is
        // launched with that index and the current message hash.
        if (i != -1 && !syncState.controller.isPlaying()) {
            CoroutineLauncher.launch(this.$scope, null, null, new SyncStart(syncState, this.$syncingIndex, this.$currentMessageHash, null), 3);
        }
        int intValue = ((Number) this.$progress.getValue()).intValue();
        boolean isPlaying = syncState.controller.isPlaying();
        // Example: syncingIndex -1, a reply present, the controller not playing, the app in the
        // background and progress 2 together launch SyncReply. With progress 3 or more, nothing is
        // launched.
        if (this.$reply != null && this.$syncingIndex == -1 && !isPlaying && this.$isAppInBackground && intValue < 3) {
            CoroutineLauncher.launch(this.$scope, null, null, new SyncReply(this.$reply, this.$progress, syncState, null), 3);
        }
        return Xf.V_2.a;
    }
}
