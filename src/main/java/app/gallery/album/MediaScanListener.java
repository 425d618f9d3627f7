package app.gallery.album;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * After a scan completes, sets the shared flag and broadcasts the file path so the media store
 * picks it up.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final BucketListFragment fragment;
    public final AtomicBoolean scanned;

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        BucketListFragment bucketListFragment = this.fragment;
        AtomicBoolean zArr = this.scanned;
        // The atomic flag lets the waiting thread see that the callback fired.
        zArr.set(true);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(str)));
        // The scan can end after the album screen has gone; the broadcast then has no sender.
        if (bucketListFragment.getActivity() != null) {
            bucketListFragment.getActivity().sendBroadcast(intent);
        }
    }

    public MediaScanListener(BucketListFragment bucketListFragment, AtomicBoolean zArr) {
        this.fragment = bucketListFragment;
        this.scanned = zArr;
    }
}
