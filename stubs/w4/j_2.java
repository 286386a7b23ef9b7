// Stands in for the document store SDK's shrunk garbage-collection result.
package w4;

public class j_2 {
}
