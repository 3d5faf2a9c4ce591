package util;

/**
 * Share arithmetic and label joins used by the calculators.
 */
public final class Ratios {

    /** The part of total that numerator / denominator gives each of count heirs, in that order. */
    public static int share(int total, int denominator, int numerator, int count) {
        return total / denominator * numerator / count;
    }

    public static int shareOf(int total, int denominator, int numerator, int count) {
        return share(total, denominator, numerator, count);
    }

    public static String join(String text, String separator) {
        return text + separator;
    }

    public static String joinWith(String text, String separator) {
        return join(text, separator);
    }
}
