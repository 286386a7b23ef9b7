// Stands in for the document store SDK's shrunk garbage-collection scheduler.
package K2;

public class G_2 {
}
