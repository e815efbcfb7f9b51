package app.car.session;

import android.os.Bundle;

/** The parameters of a library request (y0_2 under the name the legacy browser stub uses). */
public final class QueryOptions extends y0_2 {
    public QueryOptions(Bundle extras, boolean recent, boolean offline, boolean suggested) {
        super(extras, recent, offline, suggested);
    }
}
