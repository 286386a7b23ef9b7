// Stands in for a shrunk library-internal value that J6.S_2.n takes.
package J6;

public class e0_2 {
}
