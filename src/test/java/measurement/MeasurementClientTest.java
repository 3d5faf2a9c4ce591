/*
 * Calls each suspending method of MeasurementClient from Java against Robolectric's
 * MeasurementManager. Each call gets a Continuation as its last argument, which is how Java calls
 * a Kotlin suspend function. getStatus returns the disabled state. The two registrations, the two
 * web registrations and the deletion each throw IllegalStateException with the platform's message.
 */
package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.net.Uri;

import java.time.Instant;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: the six calls on Robolectric's MeasurementManager. It answers through the callback at
 * once (CallbackExecutor runs inline), so each call returns the answer instead of suspending.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementClientTest {
    /**
     * Passed as the last argument of every call. resumeWith throws, so the test fails if any call
     * suspends and is resumed later instead of returning or throwing directly.
     */
    private final Continuation<Object> caller = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            // An empty context: no dispatcher or job is offered to the suspended calls.
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            throw new AssertionError("an answer given at once is returned, not resumed");
        }
    };

    @Test
    public void callsHandBackThePlatformsAnswer() {
        MeasurementClient client = new MeasurementClient(RuntimeEnvironment.getApplication());
        // Robolectric's manager reports the measurement API as disabled, and the client returns
        // that state as it is.
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_DISABLED, client.getStatus(caller));

        // Registrations and deletion: the platform reports its missing service through the
        // callback, and the continuation throws that error to the caller.
        Uri uri = Uri.parse("https://example.org/register");
        Uri site = Uri.parse("https://example.org");
        // The time window runs from Instant.MIN to Instant.MAX, so it covers every instant.
        DeletionParams deletion = new DeletionParams(DeletionRequest.DELETION_MODE_ALL, DeletionRequest.MATCH_BEHAVIOR_DELETE, Instant.MIN, Instant.MAX, List.of(site), List.of());
        WebSourceParams webSource = new WebSourceParams(List.of(uri), site, null, null, site);
        WebTriggerParams webTrigger = new WebTriggerParams(List.of(uri), site);
        // Each call is wrapped in a Runnable so that assertThrows can run them one at a time with
        // the same checks.
        List<Runnable> calls = List.of(
                () -> client.registerSource(uri, null, caller),
                () -> client.registerTrigger(uri, caller),
                () -> client.deleteData(deletion, caller),
                () -> client.registerWebSource(webSource, caller),
                () -> client.registerWebTrigger(webTrigger, caller));
        for (Runnable call : calls) {
            // assertThrows fails if a call returns normally or throws any other type. The message
            // check ties each error to the platform's own answer.
            IllegalStateException error = assertThrows(IllegalStateException.class, call::run);
            assertEquals("Unable to find the service", error.getMessage());
        }
    }
}
