/*
 * Supplies the reader's view model to the Android ViewModelProvider. The constructor stores the
 * application, publication, settings and helpers that are passed in. When a ReaderViewModel is
 * requested, create builds a ResourceSetup from the config's cleartext settings and a NoOpHandler,
 * then passes it with every stored value to the ReaderViewModel constructor.
 */
package app.reader;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import navigator.EpubNavigatorListener;
import org.readium.r2.shared.publication.Publication;

public final class AppViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final EpubPreferences bookmarks;
    public final SettingsDefaults preferences;
    public final qg.EpubLayout progress;
    public final Publication repository;
    public final ReaderConfig settings;
    public final EpubNavigatorListener sync;

    public AppViewModelFactory(Application application, Publication repository, ReaderConfig settings, EpubPreferences bookmarks, qg.EpubLayout progress, EpubNavigatorListener sync, SettingsDefaults preferences) {
        this.application = application;
        this.repository = repository;
        this.settings = settings;
        this.bookmarks = bookmarks;
        this.progress = progress;
        this.sync = sync;
        this.preferences = preferences;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        try {
            // isAssignableFrom accepts ReaderViewModel or any supertype of it, so a request for
            // ViewModel.class also gets a ReaderViewModel. Any unrelated class fails.
            if (!modelClass.isAssignableFrom(ReaderViewModel.class)) {
                // IllegalAccessException is a checked exception, so it leaves create through the
                // catch below rather than through a throws clause.
                throw new IllegalAccessException("Unknown ViewModel class");
            }
            ReaderConfig config = this.settings;
            List cleartextPatterns = config.cleartextPatterns;
            boolean allowCleartext = config.allowCleartext;
            // NoOpHandler only null-checks its two arguments, so whatever ResourceSetup passes to
            // it has no further effect.
            NoOpHandler handler = new NoOpHandler();
            Application application = this.application;
            Publication publication = this.repository;
            ResourceSetup resourceSetup = new ResourceSetup(application, publication, cleartextPatterns, allowCleartext, handler);
            return new ReaderViewModel(application, this.repository, this.settings, this.bookmarks, this.progress, this.sync, this.preferences, resourceSetup);
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged, checked or not, so callers see the real
            // exception type and not a wrapper.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so this always throws the given throwable itself and never
        // returns. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
