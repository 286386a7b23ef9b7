// Stands in for the document store SDK's overlay cache: J(batchId) drops a batch's overlays; it keeps the ids dropped.
package w4;

import java.util.ArrayList;
import java.util.List;

public class Overlays {
    public final List<Integer> dropped = new ArrayList<>();

    public void J(int batchId) {
        dropped.add(batchId);
    }
}
