package measurement;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A web attribution source for registerWebSource: the registration URIs, the top-level origin
 * where it was seen, the input event of a click (null for a view) and the app or web destination
 * (at least one of the two).
 */
public final class WebSourceParams {
    public final List<Uri> registrationUris;
    public final Uri topOriginUri;
    public final InputEvent inputEvent;
    public final Uri appDestination;
    public final Uri webDestination;

    public WebSourceParams(List<Uri> registrationUris, Uri topOriginUri, InputEvent inputEvent, Uri appDestination, Uri webDestination) {
        this.registrationUris = registrationUris;
        this.topOriginUri = topOriginUri;
        this.inputEvent = inputEvent;
        this.appDestination = appDestination;
        this.webDestination = webDestination;
    }

    public WebSourceRegistrationRequest toPlatformRequest() {
        List<android.adservices.measurement.WebSourceParams> sources = new ArrayList<>();
        for (Uri uri : this.registrationUris) {
            sources.add(new android.adservices.measurement.WebSourceParams.Builder(uri).build());
        }
        return new WebSourceRegistrationRequest.Builder(sources, this.topOriginUri)
                .setInputEvent(this.inputEvent)
                .setAppDestination(this.appDestination)
                .setWebDestination(this.webDestination)
                .build();
    }
}
