package webview;

import java.io.DataOutputStream;
import java.util.List;
import java.util.Map;

import app.messaging.TopicQueue;
import io.flutter.plugin.common.StandardMessageCodec;

/** The codec of the web view plugin's messages: a native instance goes as its identifier in the registrar's instance manager. */
public final class WebViewApi extends StandardMessageCodec implements channel.WebViewMessageCodec {
    public final TopicQueue registrar;

    public WebViewApi(TopicQueue registrar) {
        this.registrar = registrar;
    }

    @Override
    protected void writeValue(DataOutputStream out, Object value) {
        boolean plain = value == null || value instanceof Boolean || value instanceof Number
                || value instanceof CharSequence || value instanceof byte[] || value instanceof List
                || value instanceof Map;
        super.writeValue(out, plain ? value : (Object) ((InstanceManager) registrar.key).addHostCreatedInstance(value));
    }
}
