package io.sentry;

import java.util.Map;

/** Writes data as JSON. */
public interface ISerializer {
    String serialize(Map<String, Object> data) throws Exception;
}
