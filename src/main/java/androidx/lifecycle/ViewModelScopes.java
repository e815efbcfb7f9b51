package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope of a view model, as lifecycle-viewmodel-ktx keeps it (cancelled when the model is cleared). */
final class ViewModelScopes {
    private ViewModelScopes() {
    }

    static CoroutineScope of(ViewModel model) {
        return ViewModelKt.getViewModelScope(model);
    }
}
