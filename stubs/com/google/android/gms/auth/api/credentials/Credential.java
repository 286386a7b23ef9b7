// Stands in for Play services' saved sign-in credential: an id and, for a provider account, its account type.
package com.google.android.gms.auth.api.credentials;

public class Credential {
    public final String id;
    public final String accountType;

    public Credential(String id, String accountType) {
        this.id = id;
        this.accountType = accountType;
    }
}
