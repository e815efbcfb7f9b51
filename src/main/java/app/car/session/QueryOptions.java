package app.car.session;

import android.os.Bundle;

/** The parameters of a library request (LibraryParams under the name the legacy browser stub uses). */
public final class QueryOptions extends LibraryParams {
    public QueryOptions(Bundle extras, boolean recent, boolean offline, boolean suggested) {
        super(extras, recent, offline, suggested);
    }
}
