/*
 * Holds what a measurement data deletion should cover and turns it into the platform's
 * DeletionRequest. The constructor stores the six values as given, and toPlatformRequest hands
 * each one to the matching builder setter and then builds.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;
import android.net.Uri;

import java.time.Instant;
import java.util.List;

/**
 * What deleteData removes: the registrations of the given domains and origins between start and
 * end. deletionMode and matchBehavior take DeletionRequest's DELETION_MODE_* and MATCH_BEHAVIOR_*.
 */
public final class DeletionParams {
    public final int deletionMode;
    public final int matchBehavior;
    public final Instant start;
    public final Instant end;
    public final List<Uri> domainUris;
    public final List<Uri> originUris;

    /**
     * Assigns the arguments unchecked, so a null or an end before start is only met later by the
     * builder; the two lists are the caller's own references.
     */
    public DeletionParams(int deletionMode, int matchBehavior, Instant start, Instant end, List<Uri> domainUris, List<Uri> originUris) {
        this.deletionMode = deletionMode;
        this.matchBehavior = matchBehavior;
        this.start = start;
        this.end = end;
        this.domainUris = domainUris;
        this.originUris = originUris;
    }

    /**
     * Builds a fresh request from the current field values on every call.
     */
    public DeletionRequest toPlatformRequest() {
        return new DeletionRequest.Builder()
                .setDeletionMode(this.deletionMode)
                .setMatchBehavior(this.matchBehavior)
                .setStart(this.start)
                .setEnd(this.end)
                .setDomainUris(this.domainUris)
                .setOriginUris(this.originUris)
                .build();
    }
}
