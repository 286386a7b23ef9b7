// Stands in for a shrunk helper: a(x, y) whether two ints are equal, b(text) a builder that starts with the text.
package x;

public final class e_2 {
    private e_2() {
    }

    public static boolean a(int x, int y) {
        return x == y;
    }

    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
