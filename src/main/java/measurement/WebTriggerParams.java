/*
 * Holds a web trigger's registration URIs and destination, and converts them into a
 * WebTriggerRegistrationRequest that has one platform trigger entry per URI.
 */
package measurement;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A web trigger for registerWebTrigger: the registration URIs and the destination where the
 * trigger happened.
 */
public final class WebTriggerParams {
    public final List<Uri> registrationUris;
    public final Uri destination;

    public WebTriggerParams(List<Uri> registrationUris, Uri destination) {
        this.registrationUris = registrationUris;
        this.destination = destination;
    }

    public WebTriggerRegistrationRequest toPlatformRequest() {
        // Wraps each URI in its own platform WebTriggerParams, in list order; an empty list gives
        // an empty trigger list, and a null list throws NullPointerException in the loop.
        List<android.adservices.measurement.WebTriggerParams> triggers = new ArrayList<>();
        for (Uri uri : this.registrationUris) {
            triggers.add(new android.adservices.measurement.WebTriggerParams.Builder(uri).build());
        }
        return new WebTriggerRegistrationRequest.Builder(triggers, this.destination).build();
    }
}
