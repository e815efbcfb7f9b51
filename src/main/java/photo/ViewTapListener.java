package photo;

import android.view.View;

/** Told of taps on a photo view; a listener that only pads the view leaves taps alone. */
public interface ViewTapListener extends com.github.chrisbanes.photoview.OnViewTapListener {
    @Override
    default void onViewTap(View view, float x, float y) {
    }
}
