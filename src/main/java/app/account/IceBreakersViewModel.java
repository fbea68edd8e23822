/*
 * Turns a caught throwable into a printed stack trace, packaged as a three-argument suspend
 * callback. A caller passes invoke an ignored first argument, the throwable and a continuation.
 * invoke then builds a fresh copy carrying the same classId, stores the throwable in that copy's
 * failure field and runs the copy's invokeSuspend with Unit. invokeSuspend checks that value,
 * prints failure and returns Unit without suspending. classId picks a switch branch in both
 * methods, but the branches do identical work, so variants differ only in the number they carry.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Error handler shared by several flows: every variant prints the caught throwable's stack trace.
public final class IceBreakersViewModel extends SuspendLambda implements Function3 {
    /**
     * Set only on the copy made by invoke, never on the instance invoke is called on. It stays
     * null until then, so running invokeSuspend on an instance whose failure was never set ends in
     * a NullPointerException from printStackTrace.
     */
    public Throwable failure;
    /**
     * Selects the switch branch in both methods: values 0 through 27 each have their own case, and
     * every other value, negatives included, falls to default. It is final, so a copy needs a new
     * constructor call to carry a value.
     */
    public final int classId;

    /**
     * The first argument goes straight to the superclass constructor together with the
     * continuation, and the second is kept as classId. invoke always passes 3 as the first
     * argument, the same count as its own parameters.
     */
    public IceBreakersViewModel(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.classId = i2;
    }

    /**
     * obj is never read, obj2 must be a Throwable and obj3 a Continuation, or the casts throw
     * ClassCastException. The result is whatever the copy's invokeSuspend returns, which is always
     * Unit.INSTANCE, so the call finishes without suspending.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Holds the value handed to the copy's invokeSuspend; Unit lets it pass the throwOnFailure
        // check there.
        Unit unit;
        // Each numbered case rebuilds with its own classId, so a handler made with classId 5
        // yields a copy that also takes case 5 in invokeSuspend.
        switch (this.classId) {
            case 0:
                unit = Unit.INSTANCE;
                // A new instance per call keeps each throwable on its own object and leaves the
                // receiver untouched, so the receiver can be invoked again. Invoking it twice with
                // two different exceptions yields two copies, each printing its own trace.
                IceBreakersViewModel iceBreakersViewModel = new IceBreakersViewModel(3, 0, (Continuation) obj3);
                // Must be set before invokeSuspend runs on the next line, since that method reads
                // failure with no null check.
                iceBreakersViewModel.failure = (Throwable) obj2;
                // Runs the body directly on the copy. Unit is the value passed, which
                // throwOnFailure accepts, so printing is reached.
                return iceBreakersViewModel.invokeSuspend(unit);
            case 1:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel2 = new IceBreakersViewModel(3, 1, (Continuation) obj3);
                iceBreakersViewModel2.failure = (Throwable) obj2;
                return iceBreakersViewModel2.invokeSuspend(unit);
            case 2:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel3 = new IceBreakersViewModel(3, 2, (Continuation) obj3);
                iceBreakersViewModel3.failure = (Throwable) obj2;
                return iceBreakersViewModel3.invokeSuspend(unit);
            case 3:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel4 = new IceBreakersViewModel(3, 3, (Continuation) obj3);
                iceBreakersViewModel4.failure = (Throwable) obj2;
                return iceBreakersViewModel4.invokeSuspend(unit);
            case 4:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel5 = new IceBreakersViewModel(3, 4, (Continuation) obj3);
                iceBreakersViewModel5.failure = (Throwable) obj2;
                return iceBreakersViewModel5.invokeSuspend(unit);
            case 5:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel6 = new IceBreakersViewModel(3, 5, (Continuation) obj3);
                iceBreakersViewModel6.failure = (Throwable) obj2;
                return iceBreakersViewModel6.invokeSuspend(unit);
            case 6:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel7 = new IceBreakersViewModel(3, 6, (Continuation) obj3);
                iceBreakersViewModel7.failure = (Throwable) obj2;
                return iceBreakersViewModel7.invokeSuspend(unit);
            case 7:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel8 = new IceBreakersViewModel(3, 7, (Continuation) obj3);
                iceBreakersViewModel8.failure = (Throwable) obj2;
                return iceBreakersViewModel8.invokeSuspend(unit);
            case 8:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel9 = new IceBreakersViewModel(3, 8, (Continuation) obj3);
                iceBreakersViewModel9.failure = (Throwable) obj2;
                return iceBreakersViewModel9.invokeSuspend(unit);
            case 9:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel10 = new IceBreakersViewModel(3, 9, (Continuation) obj3);
                iceBreakersViewModel10.failure = (Throwable) obj2;
                return iceBreakersViewModel10.invokeSuspend(unit);
            case 10:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel11 = new IceBreakersViewModel(3, 10, (Continuation) obj3);
                iceBreakersViewModel11.failure = (Throwable) obj2;
                return iceBreakersViewModel11.invokeSuspend(unit);
            case 11:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel12 = new IceBreakersViewModel(3, 11, (Continuation) obj3);
                iceBreakersViewModel12.failure = (Throwable) obj2;
                return iceBreakersViewModel12.invokeSuspend(unit);
            case 12:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel13 = new IceBreakersViewModel(3, 12, (Continuation) obj3);
                iceBreakersViewModel13.failure = (Throwable) obj2;
                return iceBreakersViewModel13.invokeSuspend(unit);
            case 13:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel14 = new IceBreakersViewModel(3, 13, (Continuation) obj3);
                iceBreakersViewModel14.failure = (Throwable) obj2;
                return iceBreakersViewModel14.invokeSuspend(unit);
            case 14:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel15 = new IceBreakersViewModel(3, 14, (Continuation) obj3);
                iceBreakersViewModel15.failure = (Throwable) obj2;
                return iceBreakersViewModel15.invokeSuspend(unit);
            case 15:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel16 = new IceBreakersViewModel(3, 15, (Continuation) obj3);
                iceBreakersViewModel16.failure = (Throwable) obj2;
                return iceBreakersViewModel16.invokeSuspend(unit);
            case 16:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel17 = new IceBreakersViewModel(3, 16, (Continuation) obj3);
                iceBreakersViewModel17.failure = (Throwable) obj2;
                return iceBreakersViewModel17.invokeSuspend(unit);
            case 17:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel18 = new IceBreakersViewModel(3, 17, (Continuation) obj3);
                iceBreakersViewModel18.failure = (Throwable) obj2;
                return iceBreakersViewModel18.invokeSuspend(unit);
            case 18:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel19 = new IceBreakersViewModel(3, 18, (Continuation) obj3);
                iceBreakersViewModel19.failure = (Throwable) obj2;
                return iceBreakersViewModel19.invokeSuspend(unit);
            case 19:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel20 = new IceBreakersViewModel(3, 19, (Continuation) obj3);
                iceBreakersViewModel20.failure = (Throwable) obj2;
                return iceBreakersViewModel20.invokeSuspend(unit);
            case 20:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel21 = new IceBreakersViewModel(3, 20, (Continuation) obj3);
                iceBreakersViewModel21.failure = (Throwable) obj2;
                return iceBreakersViewModel21.invokeSuspend(unit);
            case 21:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel22 = new IceBreakersViewModel(3, 21, (Continuation) obj3);
                iceBreakersViewModel22.failure = (Throwable) obj2;
                return iceBreakersViewModel22.invokeSuspend(unit);
            case 22:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel23 = new IceBreakersViewModel(3, 22, (Continuation) obj3);
                iceBreakersViewModel23.failure = (Throwable) obj2;
                return iceBreakersViewModel23.invokeSuspend(unit);
            case 23:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel24 = new IceBreakersViewModel(3, 23, (Continuation) obj3);
                iceBreakersViewModel24.failure = (Throwable) obj2;
                return iceBreakersViewModel24.invokeSuspend(unit);
            case 24:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel25 = new IceBreakersViewModel(3, 24, (Continuation) obj3);
                iceBreakersViewModel25.failure = (Throwable) obj2;
                return iceBreakersViewModel25.invokeSuspend(unit);
            case 25:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel26 = new IceBreakersViewModel(3, 25, (Continuation) obj3);
                iceBreakersViewModel26.failure = (Throwable) obj2;
                return iceBreakersViewModel26.invokeSuspend(unit);
            case 26:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel27 = new IceBreakersViewModel(3, 26, (Continuation) obj3);
                iceBreakersViewModel27.failure = (Throwable) obj2;
                return iceBreakersViewModel27.invokeSuspend(unit);
            case 27:
                unit = Unit.INSTANCE;
                IceBreakersViewModel iceBreakersViewModel28 = new IceBreakersViewModel(3, 27, (Continuation) obj3);
                iceBreakersViewModel28.failure = (Throwable) obj2;
                return iceBreakersViewModel28.invokeSuspend(unit);
            // Reached for any classId outside 0 to 27, such as 28 or -1.
            default:
                unit = Unit.INSTANCE;
                // Unlike the numbered cases, this passes the fixed value 28 instead of classId, so
                // a handler built with 40 produces a copy carrying 28. That copy again lands in
                // the default branch of invokeSuspend, so the printed output is the same.
                IceBreakersViewModel iceBreakersViewModel29 = new IceBreakersViewModel(3, 28, (Continuation) obj3);
                iceBreakersViewModel29.failure = (Throwable) obj2;
                return iceBreakersViewModel29.invokeSuspend(unit);
        }
    }

    /**
     * Performs the handler body: it checks the incoming value, prints failure to standard error
     * through Throwable.printStackTrace and completes with Unit. No branch suspends or returns
     * early, so the switch only decides which of the identical sequences runs.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Branches on classId the same way invoke does, so the copy invoke created takes the
        // matching case here.
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception held in a failed Result and otherwise
                // returns. With the Unit passed from invoke it returns normally and printing
                // follows. If a failed Result were passed instead, its exception would propagate
                // and failure would not be printed.
                ResultKt.throwOnFailure(obj);
                // The throwable is reported rather than rethrown, so whoever invoked the handler
                // sees normal completion.
                this.failure.printStackTrace();
                // break leaves the switch so control reaches the shared return below. Without it,
                // execution would fall into the next case and print the same trace again for every
                // remaining case.
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 16:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 17:
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 18:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 19:
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 20:
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 21:
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 22:
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 23:
                CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 24:
                CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 25:
                CoroutineSingletons coroutineSingletons26 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 26:
                CoroutineSingletons coroutineSingletons27 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            case 27:
                CoroutineSingletons coroutineSingletons28 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
            // Covers 28 and every other value outside the numbered cases, including the 28 carried
            // by copies from invoke's default branch.
            default:
                CoroutineSingletons coroutineSingletons29 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Same check as in the numbered cases; a Unit argument passes straight through.
                ResultKt.throwOnFailure(obj);
                this.failure.printStackTrace();
                break;
        }
        // Every branch ends here. Returning Unit rather than COROUTINE_SUSPENDED tells the caller
        // the work is already finished.
        return Unit.INSTANCE;
    }
}
