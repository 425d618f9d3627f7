/*
 * ViewPager whose swiping can be switched off at runtime through setPagingEnabled or the public
 * flag. While disabled it neither intercepts nor handles touch events, so swipes do not change
 * pages and touches still reach child views.
 */
package com.lanbetec.photos.video.moment.blackgallery.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled= true;

    public CustomViewPager(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent( MotionEvent event) {
        try {
            if (pagingEnabled) {
                return super.onInterceptTouchEvent(event);
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent( MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean b){
        pagingEnabled = b;
    }

}
