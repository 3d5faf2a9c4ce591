package strings;

/**
 * Starts a row label that a number is appended to.
 */
public final class LabelText {

    public static StringBuilder normalize(String label) {
        return new StringBuilder(label);
    }
}
