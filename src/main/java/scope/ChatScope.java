package scope;

import kotlinx.coroutines.CoroutineScope;
import Gh.O0_2;

import Xc.n_2;

import bg.j_2;

import app.sync3.H_2;

import app.ipc.h_2;

/**
 * A coroutine scope built from h_2.v's job combined with Dd.a_2.b and a new H_2 element, wrapped
 * by Fb.a_2.b. c returns that scope's u field.
 */
public final class ChatScope implements HttpClientConfig, CoroutineScope {
    public final Lh.c_2 scope;

    public ChatScope() {
        O0_2 job = h_2.v();
        this.scope = Fb.a_2.b(n_2.E0(Dd.a_2.b, job).h0(new H_2()));
    }

    @Override
    public final j_2 c() {
        return this.scope.u;
    }
}
