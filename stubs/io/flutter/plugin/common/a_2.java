// Stand-in for Flutter's embedding (not served): the reply side of a channel call, under its shrunk
// name: a answers a value, c an error.
package io.flutter.plugin.common;

public interface a_2 {
    void a(Object result);

    void c(String errorCode, String errorMessage, Object errorDetails);
}
