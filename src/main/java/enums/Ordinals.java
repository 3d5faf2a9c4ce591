package enums;

/**
 * Turns a 1-based degree into the 0-based index of its radio button.
 */
public final class Ordinals {

    public static int toIndex(int value) {
        return value - 1;
    }
}
