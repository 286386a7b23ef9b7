package signin

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.mellavel.tallavik.ui.login.LoginActivity

/**
 * Receives the update info; when its update availability is [kind], starts the flexible update
 * flow through the activity's update launcher.
 */
class InstallStatusListener(private val activity: LoginActivity, private val kind: Int) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == kind) {
            activity.appUpdateManager.startUpdateFlowForResult(
                info, activity.updateLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
            )
        }
    }
}
