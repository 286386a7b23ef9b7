// Stands in for a shrunk library-internal interface: a function from one value to another.
package b2;

public interface f_2 {
    Object apply(Object obj);
}
