/*
 * EffectAdapter.EffectListener tied to one ImageEditActivity. It keeps that activity reference and
 * adds no methods of its own.
 */
package app.gallery.listeners;

import app.adapter.EffectAdapter;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

public final class ImageEditCallbackHolder implements EffectAdapter.EffectListener {
    public final ImageEditActivity activity;

    public ImageEditCallbackHolder(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }
}
