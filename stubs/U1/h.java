// Stands in for the event transport's shrunk event builder: a(name, value) adds metadata, b() builds.
package U1;

import java.util.Map;

public class h {
    private final String name;
    private final Map<String, String> metadata;

    h(String name, Map<String, String> metadata) {
        this.name = name;
        this.metadata = metadata;
    }

    public h a(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public i_2 b() {
        return new i_2(name, metadata);
    }
}
