package results;

import callbacks.Callback;

import java.util.concurrent.Future;

/**
 * A Future whose completion can also be listened to: complete(listener, callback) runs the
 * listener through the callback once the result is set or cancelled.
 */
public interface PendingResult extends Future {
    void complete(Listener listener, Callback callback);
}
