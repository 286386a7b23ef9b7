// Stands in for a shrunk document-store SDK interface: a supplier of a value.
package B4;

public interface n_2 {
    Object get();
}
