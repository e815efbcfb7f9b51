package f4;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Gives the state to save when its owner is saved (androidx's SavedStateProvider): a is saveState. */
public interface d_2 extends SavedStateRegistry.SavedStateProvider {
    Bundle a();

    @Override
    default Bundle saveState() {
        return a();
    }
}
