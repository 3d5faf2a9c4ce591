package results;

/**
 * Runs once when a PendingResult is set or cancelled.
 */
public interface Listener extends Runnable {
}
