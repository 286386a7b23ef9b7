// Stands in for a shrunk library-internal interface: a unit of work that runs and gives a value.
package c2;

public interface b_2 {
    Object a();
}
