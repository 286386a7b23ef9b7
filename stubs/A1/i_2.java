// Stands in for the sign-in UI's shrunk builder of a sign-in response for a user.
package A1;

public class i_2 {
    private final B1.i_2 user;

    public i_2(B1.i_2 user) {
        this.user = user;
    }

    public j_2 e() {
        return new j_2(user);
    }
}
