/*
 * EditText that reports every key event seen before the input method handles it, such as the back
 * key while the soft keyboard is open, to an optional listener.
 */
package com.lanbetec.photos.video.moment.blackgallery.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public KeyImeChangeListener keyImeChangeListener;

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKeyIme(keyCode, event);
        }
        // Returning false leaves the event unconsumed, so the listener only observes it and the
        // default handling still proceeds.
        return false;
    }

    public void setKeyImeChangeListener(KeyImeChangeListener listener) {
        keyImeChangeListener = listener;
    }

    public interface KeyImeChangeListener {
        void onKeyIme(int keyCode, KeyEvent event);
    }
}
