package app.car.session;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import futures.ResultFuture;

/**
 * The implementation behind a media session (its context, the app's callback, the session): its
 * library requests go to the app's callback with the controller the callback is told of.
 */
public class SessionRequestHandler extends SessionBase {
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

    /** Page [page] of pageSize children of the parent. */
    public ResultFuture requestChildren(QueryKey controller, String parentId, int page, int pageSize, QueryOptions params) {
        return callback.onGetChildren(session, resolveControllerInfo(controller), parentId, page, pageSize, params);
    }

    /** Starts a search with params whose results the controller is told about. */
    public ResultFuture subscribe(QueryKey controller, String query, QueryOptions params) {
        return callback.onSearch(session, resolveControllerInfo(controller), query, params);
    }

    /** A custom command [key] sent, for the app's callback to answer. */
    public Object handleCommand(QueryKey key, CommandAction command, Bundle args) {
        return callback.onCustomCommand(session, resolveControllerInfo(key), new CustomCommand(command.action, Bundle.EMPTY), args);
    }

    /** Keeps [result] as the last one [key] got. */
    public void recordResult(QueryKey key, QueryResult result) {
        results.put(key, result);
    }
}
