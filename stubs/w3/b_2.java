// Stands in for a shrunk assertion helper: w fails with the formatted message when its condition is false.
package w3;

public final class b_2 {
    private b_2() {
    }

    public static void w(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
