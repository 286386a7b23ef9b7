package signin

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.mellavel.tallavik.ui.login.LoginActivity

/**
 * Follows the app update's install state while registered with the update manager; once the
 * update has downloaded, completeUpdate installs it and restarts the app.
 */
class UpdateListener(private val activity: LoginActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager.completeUpdate()
        }
    }
}
