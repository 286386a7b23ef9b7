// Stands in for a shrunk library-internal event type that E4.a_2 receivers are handed.
package E4;

public class b_2 {
}
