// Stands in for the event transport's shrunk priority.
package R1;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
