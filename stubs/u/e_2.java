// Stands in for a shrunk map collection.
package u;

import java.util.HashMap;

public class e_2 extends HashMap<Object, Object> {
}
