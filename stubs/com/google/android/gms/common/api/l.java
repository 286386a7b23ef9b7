// Stands in for Play services' shrunk credentials client: the credentials saved on this device.
package com.google.android.gms.common.api;

import com.google.android.gms.auth.api.credentials.Credential;

import java.util.ArrayList;
import java.util.List;

public class l {
    public final List<Credential> credentials = new ArrayList<>();

    public l asGoogleApiClient() {
        return this;
    }
}
