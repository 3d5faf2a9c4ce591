/*
 * Bridges the platform MeasurementManager's attribution calls to Kotlin coroutines. Each method
 * wraps the caller's continuation in a cancellable one and gives the platform call a new
 * CallbackExecutor plus an OutcomeReceiver built from that continuation. The parameter objects are
 * first converted with toPlatformRequest. The register and delete methods turn an already-finished
 * result into Unit, while getStatus returns whatever getResult yields.
 */
package measurement;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.core.os.OutcomeReceiverKt;

/**
 * Suspending wrappers over the platform MeasurementManager. Each call returns either its result or
 * COROUTINE_SUSPENDED, and an OutcomeReceiver resumes the continuation later.
 */
public final class MeasurementClient {
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        // Throws NullPointerException at construction when context is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        // getSystemService can return null where the service is unavailable. This check makes
        // construction fail at that point instead of at the first call.
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        this.manager = (MeasurementManager) systemService;
    }

    public Object deleteData(DeletionParams request, Continuation continuation) {
        // The caller's continuation is intercepted so that resumption goes through its dispatcher.
        // Resume mode 1 makes the wait cancellable.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Links the wait to the caller's job, so cancelling the caller also cancels the wait. It
        // has to run before getResult.
        cancellableContinuation.initCancellability();
        CompatUtils.initMeasurement();
        this.manager.deleteRegistrations(request.toPlatformRequest(), new CallbackExecutor(), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuation));
        // Yields COROUTINE_SUSPENDED if the receiver has not fired yet. If the platform already
        // reported an error, it rethrows that error.
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // The receiver later resumes the caller, and the value it delivers becomes the result
            // of the call.
            return result;
        }
        // A result available at once is discarded, and callers of these operations get Unit.
        return Unit.INSTANCE;
    }

    public Object getStatus(Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        this.manager.getMeasurementApiStatus(new CallbackExecutor(), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // Unlike the other methods, this passes the received status value through unchanged.
        return result;
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        this.manager.registerSource(uri, inputEvent, new CallbackExecutor(), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerTrigger(Uri uri, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        this.manager.registerTrigger(uri, new CallbackExecutor(), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebSource(WebSourceParams request, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // prepareDeletion has an empty body, so only the request conversion and the platform call
        // do any work here.
        CompatUtils.prepareDeletion();
        this.manager.registerWebSource(request.toPlatformRequest(), new CallbackExecutor(), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebTrigger(WebTriggerParams request, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        // releaseMeasurement has an empty body, so nothing is set up before the trigger is
        // registered.
        CompatUtils.releaseMeasurement();
        this.manager.registerWebTrigger(request.toPlatformRequest(), new CallbackExecutor(), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
