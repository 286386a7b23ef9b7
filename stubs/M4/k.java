// Stands in for a shrunk request deduplicator: b maps keys to their requests in flight.
package M4;

public class k {
    public final u.e_2 b = new u.e_2();
}
