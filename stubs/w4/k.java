// Stands in for the document store SDK's shrunk buffer of the lowest sequence numbers: a how many, b the queue, c its order (highest first).
package w4;

import java.util.Comparator;

public class k {
    public static final Comparator<Long> c = Comparator.reverseOrder();
    public int a;
    public Object b;
}
