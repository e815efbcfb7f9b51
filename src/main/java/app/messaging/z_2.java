package app.messaging;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.DataOutputStream;
import java.util.List;
import java.util.Map;

/**
 * The web view plugin's link to the Dart side: r the messenger, s the shared instances, g() the
 * codec of its messages (made once), which sends a native instance as its identifier. Made from
 * the plugin's registrar (a TopicQueue), it is that registrar's messenger, instances and codec.
 */
public final class z_2 {
    public final pa.f_2 r;
    public final app.webview.c_2 s;
    private final TopicQueue registrar;
    private pa.n_2 codec;

    public z_2(pa.f_2 messenger, app.webview.c_2 instances) {
        this.r = messenger;
        this.s = instances;
        this.registrar = null;
    }

    public z_2(TopicQueue registrar) {
        this.r = (pa.f_2) registrar.store;
        this.s = (app.webview.c_2) registrar.key;
        this.registrar = registrar;
    }

    public synchronized pa.n_2 g() {
        if (codec == null) {
            codec = registrar != null ? registrar.getOrCreate() : new InstanceCodec(s);
        }
        return codec;
    }

    private static final class InstanceCodec extends StandardMessageCodec implements pa.n_2 {
        private final app.webview.c_2 instances;

        InstanceCodec(app.webview.c_2 instances) {
            this.instances = instances;
        }

        @Override
        protected void writeValue(DataOutputStream out, Object value) {
            boolean plain = value == null || value instanceof Boolean || value instanceof Number
                    || value instanceof CharSequence || value instanceof byte[] || value instanceof List
                    || value instanceof Map;
            super.writeValue(out, plain ? value : (Object) instances.addHostCreatedInstance(value));
        }
    }
}
