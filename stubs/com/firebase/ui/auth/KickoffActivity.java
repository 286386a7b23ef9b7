// Stands in for the sign-in UI's kickoff screen: O its request code, N its sign-in starter.
package com.firebase.ui.auth;

import android.app.Activity;

public class KickoffActivity extends Activity {
    public static int O;
    public C1.o_2 N;
}
