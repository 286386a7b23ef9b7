// Stands in for the sign-in UI's shrunk handler of a credential to merge: it keeps the credential.
package O1;

public class c_2 {
    public R3.d_2 credential;

    public void h(R3.d_2 credential) {
        this.credential = credential;
    }
}
