/*
 * Receives Result values from a flow and hands each to the view model's reduceState, wrapped in a
 * ResultMapper whose code depends on the outcome. The caseIndex fixed at construction picks the
 * pair of codes: 0 uses 16 for Err and 17 for Ok, and any other value uses 18 and 19. Anything
 * that is neither Err nor Ok throws IllegalEnumException.
 */
package app.notifications.settings;

import app.profile.ResultMapper;

import kotlin.coroutines.Continuation;

import result.Err;
import result.Ok;
import result.Result;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import core.IllegalEnumException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClickEventCollector implements FlowCollector {
    /**
     * Only zero selects the first code pair; every other value, negatives included, takes the
     * default branch.
     */
    public final int caseIndex;
    public final NotificationViewModel delegate;

    public ClickEventCollector(NotificationViewModel delegate, int caseIndex) {
		this.caseIndex = caseIndex;
		this.delegate = delegate;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		// A value that is not a Result fails this cast with ClassCastException before reaching
		// either branch.
		Result result = (Result) value;
		switch (caseIndex) {
			case 0:
				return emitFirstCase(result, continuation);
			default:
				return emitDefaultCase(result, continuation);
		}
	}

	private Object emitDefaultCase(Result result, Continuation continuation) {
		Object outcome;
		if (result instanceof Err) {
			outcome = delegate.reduceState(new ResultMapper(result, 18), continuation);
			
		} else if (result instanceof Ok) {
			outcome = delegate.reduceState(new ResultMapper(result, 19), continuation);
		} else {
			throw new IllegalEnumException();
		}
		
		// Pass the suspension marker through; otherwise the emission is complete.
		return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
	}

	private Object emitFirstCase(Result result, Continuation continuation) {
		Object outcome;
		if (result instanceof Err) {
			outcome = delegate.reduceState(new ResultMapper(result, 16), continuation);
		} else if (result instanceof Ok) {
			outcome = delegate.reduceState(new ResultMapper(result, 17), continuation);
		} else {
			throw new IllegalEnumException();
		}
		
		return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
	}
}
