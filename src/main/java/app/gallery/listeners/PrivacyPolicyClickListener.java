/*
 * Opens the privacy policy from SettingActivity by starting a VIEW intent on the URI in the
 * privacy_policy_uri string resource. If no app can handle it, startActivity throws
 * ActivityNotFoundException.
 */
package app.gallery.listeners;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.SettingActivity;

public final class PrivacyPolicyClickListener implements android.view.View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        SettingActivity activity = this.activity;
        activity.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(activity.getString(R.string.privacy_policy_uri))));
    }

    public PrivacyPolicyClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
