package app.car.session;

import android.os.Bundle;

import androidx.media3.session.SessionError;
import androidx.media3.session.SessionResult;

import futures.ResultFuture;

/**
 * The app's callback of a media session (the app's MediaSessionCallback is one). Each call has
 * media3's default answer: not supported, so an app answers only what it offers. The root comes
 * as media3's LibraryResult (what app.sync.SyncHolder reads), other library calls as this
 * package's LibraryResult (what LibraryResultMapper reads).
 */
public interface CallbackType {
    default ResultFuture onGetLibraryRoot(Object session, Object controller, QueryOptions params) {
        return ResultFuture.of(androidx.media3.session.LibraryResult.ofError(SessionError.ERROR_NOT_SUPPORTED));
    }

    default ResultFuture onGetChildren(Object session, Object controller, String parentId, int page, int pageSize,
            QueryOptions params) {
        return ResultFuture.of(LibraryResult.ofError(SessionError.ERROR_NOT_SUPPORTED));
    }

    default ResultFuture onGetItem(Object session, Object controller, String mediaId) {
        return ResultFuture.of(LibraryResult.ofError(SessionError.ERROR_NOT_SUPPORTED));
    }

    default ResultFuture onSearch(Object session, Object controller, String query, QueryOptions params) {
        return ResultFuture.of(LibraryResult.ofError(SessionError.ERROR_NOT_SUPPORTED));
    }

    default ResultFuture onGetSearchResult(Object session, Object controller, String query, int page, int pageSize,
            QueryOptions params) {
        return ResultFuture.of(LibraryResult.ofError(SessionError.ERROR_NOT_SUPPORTED));
    }

    default ResultFuture onCustomCommand(Object session, Object controller, CustomCommand command, Bundle args) {
        return ResultFuture.of(new SessionResult(SessionError.ERROR_NOT_SUPPORTED));
    }

    /** Called once [controller] is connected; media3's default does nothing more. */
    default void f(Object session, SessionControllerInfo controller) {
    }
}
