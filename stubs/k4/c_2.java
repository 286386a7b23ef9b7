// Stands in for a shrunk sorted map: h(key) gives the key's value.
package k4;

import java.util.Map;

public class c_2 {
    private final Map<?, ?> map;

    public c_2(Map<?, ?> map) {
        this.map = map;
    }

    public Object h(Object key) {
        return map.get(key);
    }
}
