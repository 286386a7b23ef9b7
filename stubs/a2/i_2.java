// Stands in for the event transport's shrunk uploader: c its event store, i its client-health store.
package a2;

public class i_2 {
    public final b2.h c;
    public final b2.h i;

    public i_2(b2.h c, b2.h i) {
        this.c = c;
        this.i = i;
    }
}
