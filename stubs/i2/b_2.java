// Stands in for Play services' shrunk credentials API (c): request and delete saved credentials on a client.
package i2;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.l;

import java.util.Arrays;

public class b_2 {
    public static final b_2 c = new b_2();

    public PendingResult<Status> delete(l client, Credential credential) {
        Status status = client.credentials.remove(credential) ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.ERROR);
        return new PendingResult<>(status, status);
    }

    /** The first saved credential that the request asks for: a password one, or one of its account types. */
    public PendingResult<Credential> request(l client, k2.a_2 request) {
        for (Credential credential : client.credentials) {
            if (credential.accountType == null ? request.b : Arrays.asList(request.c).contains(credential.accountType)) {
                return new PendingResult<>(Status.RESULT_SUCCESS, credential);
            }
        }
        return new PendingResult<>(new Status(CommonStatusCodes.SIGN_IN_REQUIRED), null);
    }
}
