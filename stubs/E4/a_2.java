// Stands in for a shrunk library-internal interface: a receiver of events.
package E4;

public interface a_2 {
    void b(b_2 event);
}
