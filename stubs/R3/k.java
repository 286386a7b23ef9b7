// Stands in for the sign-in SDK's shrunk invalid-credentials failure.
package R3;

public class k extends Exception {
    public k(String message) {
        super(message);
    }
}
