// Stands in for the sign-in SDK's shrunk invalid-user failure.
package R3;

public class l extends Exception {
    public l(String message) {
        super(message);
    }
}
