package fd;

import java.io.InputStream;

/** Loads the built-in declarations from a stream. */
public interface c_2 {
    Object a(InputStream stream, Object storageManager);
}
