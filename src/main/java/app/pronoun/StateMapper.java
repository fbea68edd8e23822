/*
 * Flow collector that turns each emitted C4.d_2 result into an update on the PronounViewModel,
 * with the branch picked by caseIndex. Case 0 sends both outcomes through the model's g method as
 * a ResultMapper tagged 6 or 7. Any other caseIndex sends a C4.a_2 through g with tag 8. A C4.b_2,
 * in that case, is unwrapped to an UpdateProfileResponse, and its userProfile goes to the model's
 * f method wrapped in CommentItemKeyFn.
 */
package app.pronoun;

import app.profile.ResultMapper;
import app.profile.dto.UpdateProfileResponse;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateMapper implements FlowCollector {
    public final int caseIndex;

    public final PronounViewModel delegate;

    public StateMapper(PronounViewModel viewModel, int i) {
        this.caseIndex = i;
        this.delegate = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                if (((C4.d_2) value) instanceof C4.a_2) {
                    Object reduced = this.delegate.g(new ResultMapper((C4.d_2) value, 6), continuation);
                    // A COROUTINE_SUSPENDED result is returned unchanged so the caller suspends;
                    // any other result falls through to Unit.
                    if (reduced == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return reduced;
                    }
                } else {
                    if (!(((C4.d_2) value) instanceof C4.b_2)) {
                        // A null value, or one that is neither C4.a_2 nor C4.b_2, throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    Object reduced = this.delegate.g(new ResultMapper((C4.d_2) value, 7), continuation);
                    if (reduced == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return reduced;
                    }
                }
                return Unit.INSTANCE;
            default:
                if (((C4.d_2) value) instanceof C4.a_2) {
                    Object reduced = this.delegate.g(new ResultMapper((C4.d_2) value, 8), continuation);
                    if (reduced == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return reduced;
                    }
                } else {
                    if (!(((C4.d_2) value) instanceof C4.b_2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Expects this C4.b_2's payload a to be another C4.b_2 whose a is an
                    // UpdateProfileResponse; f takes the continuation first, unlike g.
                    Object posted = this.delegate.f(continuation, new CommentItemKeyFn(((UpdateProfileResponse) ((C4.b_2) ((C4.b_2) value).a).a).userProfile));
                    if (posted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return posted;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
