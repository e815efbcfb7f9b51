package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * A fragment of the reader: subclasses make their view in createView and let it go in destroyView,
 * and reach their host and view lifecycle through the helpers below.
 */
public class BaseFragment extends Fragment {
    /** Set once the base part of destroyView has run. */
    public boolean superCalled;

    /** The fragment's view, or null for none. */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Lets go of the view. */
    public void destroyView() {
        this.superCalled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyView();
    }

    public LifecycleOwner getViewOwner() {
        return getViewLifecycleOwner();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Context requireHostContext() {
        return requireContext();
    }
}
