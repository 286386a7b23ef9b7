// Stands in for the sign-in UI's screen that takes an e-mail sign-in link.
package com.firebase.ui.auth.ui.email;

import android.app.Activity;

public class EmailLinkCatcherActivity extends Activity {
}
