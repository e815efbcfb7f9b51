package insets;

import android.view.View;

/** An InsetsListener that takes and gives the insets as InsetsSnapshot. */
public interface InsetsApplyListener extends InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);

    @Override
    default WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        return (WindowInsetsHolder) onApplyInsets(view, insets);
    }
}
