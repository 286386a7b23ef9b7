// Stands in for a shrunk sign-in UI helper: s finds a provider by id, H gives a provider's account type.
package android.support.v4.media.session;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static A1.c_2 s(String providerId, List<A1.c_2> providers) {
        for (A1.c_2 provider : providers) {
            if (provider.a.equals(providerId)) {
                return provider;
            }
        }
        return null;
    }

    public static String H(String providerId) {
        return providerId.equals("google.com") ? "https://accounts.google.com" : null;
    }
}
