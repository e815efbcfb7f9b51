package app.car.session;

import android.content.Context;
import android.os.Bundle;

import app.concurrent.ImmediateResult;

import java.util.HashMap;
import java.util.Map;

import futures.ResultFuture;

/**
 * The implementation behind a media session (its context, the app's callback, the session): its
 * library requests go to the app's callback with the controller the callback is told of.
 */
public class QueryParams extends SessionBase {
    public Context context;
    /** The last result each controller got. */
    public final Map<QueryKey, QueryResult> results = new HashMap<>();

    /** The controller the session's callback is to see for [key]: the controller itself. */
    public QueryKey initialize(QueryKey key) {
        return key;
    }

    public ResultFuture requestRoot(QueryKey controller, QueryOptions params) {
        return callback.onGetLibraryRoot(session, resolveControllerInfo(controller), params);
    }

    /** The first page of pageSize children of the parent. */
    public ResultFuture requestChildren(QueryKey controller, String parentId, int pageSize, QueryOptions params) {
        return callback.onGetChildren(session, resolveControllerInfo(controller), parentId, 0, pageSize, params);
    }

    /** Starts a search whose results the controller is told about. */
    public ResultFuture subscribe(QueryKey controller, String query) {
        return callback.onSearch(session, resolveControllerInfo(controller), query, null);
    }

    /** A custom command [key] sent: answered not supported (-6), the library's default. */
    public Object handleCommand(QueryKey key, SessionConfig command, Bundle args) {
        initialize(key);
        return new ImmediateResult(new SessionResult(-6, Bundle.EMPTY));
    }

    /** Keeps [result] as the last one [key] got. */
    public void recordResult(QueryKey key, QueryResult result) {
        results.put(key, result);
    }
}
