/*
 * Asks for storage and media-location permissions from the permission screen. For each permission,
 * addMissingPermission fills a list of permissions to request, and a readable label is noted
 * whenever it returns false. One runtime request with code 1 is then made.
 */
package app.gallery.listeners;

import android.os.Build;
import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.PermissionActivity;

import java.util.ArrayList;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final PermissionActivity activity;

    public PermissionRequestClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    public final void onClick(View view) {
        PermissionActivity permissionActivity = this.activity;
        ArrayList permissionNames = new ArrayList();
        ArrayList permissionsToRequest = new ArrayList();
        if (!permissionActivity.addMissingPermission(permissionsToRequest, "android.permission.READ_EXTERNAL_STORAGE")) {
            permissionNames.add("Read Storage");
        }
        if (!permissionActivity.addMissingPermission(permissionsToRequest, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionNames.add("Write Storage");
        }
        if (!permissionActivity.addMissingPermission(permissionsToRequest, "android.permission.ACCESS_MEDIA_LOCATION")) {
            permissionNames.add("Location ");
        }
        // Nothing is requested when the list of permissions to request is empty.
        if (permissionsToRequest.size() > 0) {
            if (permissionNames.size() > 0) {
                // The loop runs its body exactly once; both branches send the same array with
                // request code 1.
                for (int i = 0; i < 1; i++) {
                    // Runtime permission requests exist only from API 23 (M); on older versions no
                    // request is made.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        permissionActivity.requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionActivity.requestPermissions((String[]) permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
            }
        }
    }
}
