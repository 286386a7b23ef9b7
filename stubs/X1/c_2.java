// Stands in for the event transport's shrunk reason a logged event was dropped.
package X1;

public enum c_2 {
    INVALID_PAYLOD
}
