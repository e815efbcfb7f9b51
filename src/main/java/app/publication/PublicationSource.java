package app.publication;

import app.locale.Language;
import org.readium.r2.navigator.preferences.ReadingProgression;

/** What a publication's metadata tells about how its text runs. */
public interface PublicationSource {
    /** The publication's main language, or null when unknown. */
    Language getLanguage();

    /** The direction the metadata declares, or null when it leaves it to the reader. */
    ReadingProgression getReadingProgression();
}
