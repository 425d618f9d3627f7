package app.common;

/**
 * Implemented by the screens that host the photo and album lists, which react when selection mode
 * starts or ends.
 */
public interface BucketActionListener {
    /**
     * Gets true when selection mode starts and false when it ends.
     */
    void onSelectionModeChanged(boolean selectionMode);
}
