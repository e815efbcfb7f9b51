package androidx.lifecycle;

/** The owner of the view models of a screen, as the view-model lookups are handed it. */
public interface ScreenViewModelOwner extends ViewModelStoreOwner {
}
