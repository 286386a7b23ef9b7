// Stands in for a shrunk library-internal interface: a component factory that builds a value from a container.
package T3;

public interface d_2 {
    Object e(A4.A_2 container);
}
