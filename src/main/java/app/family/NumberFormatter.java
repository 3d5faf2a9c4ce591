package app.family;

/**
 * Numbers a row label: the index plus its start is appended to the label.
 */
public final class NumberFormatter {

    public static String appendNumber(int index, int start, StringBuilder label) {
        return label.append(index + start).toString();
    }

    public static String formatIndexed(int index, int start, StringBuilder label) {
        return appendNumber(index, start, label);
    }
}
