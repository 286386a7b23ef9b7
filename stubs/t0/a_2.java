// Stands in for a shrunk helper: k(builder, number, text) appends both and gives the builder's text.
package t0;

public final class a_2 {
    private a_2() {
    }

    public static String k(StringBuilder sb, long number, String text) {
        return sb.append(number).append(text).toString();
    }
}
