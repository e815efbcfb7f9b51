// Stand-in for PhotoView's tap listener (PhotoView, not served by a registry): told of a tap on the image, at view coordinates.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
