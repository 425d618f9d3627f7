/*
 * Handles submission of the rating dialog on the main screen. With no star chosen, it shows a
 * toast and leaves the dialog open. Ratings of two stars or fewer open an email chooser to the
 * feedback address, with the app name as the subject. Higher ratings store "isActivityCreated" in
 * the preferences and open the app's store page. In both rated cases the dialog is then dismissed.
 */
package app.gallery.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.databinding.RatingDialogHolder;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Util.Application;

public final class RateUsClickListener
implements View.OnClickListener {
    public final MainActivity activity;
    public final RatingDialogHolder ratingHolder;
    public final Dialog dialog;

    public RateUsClickListener(MainActivity mainActivity, RatingDialogHolder ratingDialogHolder, Dialog dialog) {
        this.activity = mainActivity;
        this.ratingHolder = ratingDialogHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        RatingDialogHolder holder = this.ratingHolder;
        Dialog dialog = this.dialog;
        // A rating of exactly 0 means no star was selected.
        if (holder.ratingBar.getRating() != 0.0f) {
            // The limit is inclusive, so a rating of 2.0 leads to email, while 2.5 leads to the
            // store page.
            if (holder.ratingBar.getRating() <= 2.0f) {
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.parse("mailto:" + Uri.encode(mainActivity.getResources().getString(R.string.feedback_email))));
                intent.putExtra("android.intent.extra.SUBJECT",
                        mainActivity.getResources().getString(R.string.app_name));
                try {
                    mainActivity.startActivity(Intent.createChooser(intent, "Send email via..."));
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    // With no email app available, a toast is shown instead of an uncaught
                    // exception.
                    Toast.makeText(mainActivity.getApplicationContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Application.editor.putBoolean("isActivityCreated", true);
                // commit writes the flag synchronously, before the app hands off to the store.
                Application.editor.commit();
                String packageName = mainActivity.getPackageName();
                try {
                    // The market: scheme needs an installed store app, and if none handles it the
                    // same details page opens as a web address.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
            // The dialog closes after either path, even when the email chooser could not be
            // started.
            dialog.dismiss();
        } else {
            Toast.makeText(mainActivity, "Please select star to rate us.", Toast.LENGTH_SHORT).show();
        }
    }
}
