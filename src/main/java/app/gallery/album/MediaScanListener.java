package app.gallery.album;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * After a scan completes, sets the shared flag and broadcasts the file path so the media store
 * picks it up.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final BucketListFragment fragment;
    public final boolean[] scanned;

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        BucketListFragment bucketListFragment = this.fragment;
        boolean[] zArr = this.scanned;
        bucketListFragment.getClass();
        // A one-element array lets the caller see that the callback fired.
        zArr[0] = true;
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(str)));
        bucketListFragment.getActivity().sendBroadcast(intent);
    }

    public MediaScanListener(BucketListFragment bucketListFragment, boolean[] zArr) {
        this.fragment = bucketListFragment;
        this.scanned = zArr;
    }
}
