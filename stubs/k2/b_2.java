// Stands in for Play services' shrunk credential response: a the credential found.
package k2;

public class b_2 {
    public Object a;
}
