package yf;

import android.view.View;

/** A navigator that shows its publication in a view and reports the input that view receives. */
public interface VisualNavigator {
    /** The view showing the publication, or null before it is created. */
    View d();

    void f(hg.InputListener listener);

    void p(hg.InputListener listener);
}
