package e1;

import android.os.Binder;

import java.util.List;

/** Hands a list of bundles to the other side through a binder, so that no one parcel holds them all. */
public final class BundleListRetriever extends Binder {
    public final List list;

    public BundleListRetriever(List list) {
        this.list = list;
    }
}
