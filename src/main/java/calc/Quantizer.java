package calc;

/**
 * Common totals for shares cut from a whole. A total T is a multiple of parts, and each share
 * T / parts * weights[i] must divide evenly among counts[i] heirs.
 */
public final class Quantizer {

    /**
     * The smallest positive multiple of parts for which T / parts * weights[i] divides evenly by
     * every counts[i] above 0. Counts {7, 1}, weights {3, 1} and 4 parts give 28.
     */
    public static int commonTotal(int[] counts, int[] weights, int parts) {
        int multiple = 1;
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0) {
                int need = counts[i] / gcd(counts[i], weights[i]);
                multiple = multiple / gcd(multiple, need) * need;
            }
        }
        return multiple * parts;
    }

    public static int scaleToFitAll(int[] counts, int[] weights, int parts) {
        return commonTotal(counts, weights, parts);
    }

    public static int combineAll(int[] counts, int[] weights, int parts) {
        return commonTotal(counts, weights, parts);
    }

    public static int scaleToFit(int count, int weight, int parts) {
        return commonTotal(new int[]{count}, new int[]{weight}, parts);
    }

    public static int commonTotalOfTwo(int firstCount, int firstWeight, int secondCount, int secondWeight, int parts) {
        return commonTotal(new int[]{firstCount, secondCount}, new int[]{firstWeight, secondWeight}, parts);
    }

    public static int combine(int firstCount, int firstWeight, int secondCount, int secondWeight, int parts) {
        return commonTotalOfTwo(firstCount, firstWeight, secondCount, secondWeight, parts);
    }

    public static int gcd(int a, int b) {
        return b == 0 ? Math.abs(a) : gcd(b, a % b);
    }
}
