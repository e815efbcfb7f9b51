// Stand-in for Flutter's embedding (not served): an engine with no Dart VM. Its messenger delivers
// each message to the handler set for the channel and hands the reply back: Android's handlers are
// kept apart from Dart's, which are set through its Dart side (getDartSide()). What Android sends
// goes to Dart's handler when Dart has set one on the channel, else to Android's own (so callers
// that play Dart on the messenger itself reach Android); what the Dart side sends goes to Android's.
// Its registry attaches
// plugins to the engine and to the activity; its platform views controller makes the views Dart asks
// for on the "flutter/platform_views" channel and shows them in the activity.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Registry plugins;
    private final PlatformViews platformViews = new PlatformViews();

    public FlutterEngine(Context context) {
        plugins = new Registry(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this, dartExecutor, platformViews));
        new MethodChannel(dartExecutor, "flutter/platform_views").setMethodCallHandler(platformViews);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Attaches every activity-aware plugin, now and as they are added, to the activity. */
    public void attachToActivity(Activity activity) {
        platformViews.activity = activity;
        plugins.activity = () -> activity;
        for (FlutterPlugin plugin : new ArrayList<>(plugins.plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(plugins.activity);
            }
        }
    }

    public void detachFromActivity() {
        platformViews.activity = null;
        plugins.activity = null;
        for (FlutterPlugin plugin : new ArrayList<>(plugins.plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    /** Detaches every plugin from the engine. */
    public void destroy() {
        for (FlutterPlugin plugin : new ArrayList<>(plugins.plugins.values())) {
            plugin.onDetachedFromEngine(plugins.binding);
        }
        plugins.plugins.clear();
    }

    /** The engine's messenger. */
    public static final class DartExecutor implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
        private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();
        private final BinaryMessenger dartSide = new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message) {
                send(channel, message, null);
            }

            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                deliver(handlers, channel, message, callback);
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
                set(dartHandlers, channel, handler);
            }
        };

        /** The Dart side's messenger: it sends to Android's handlers and sets Dart's. */
        public BinaryMessenger getDartSide() {
            return dartSide;
        }

        @Override
        public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            deliver(dartHandlers.containsKey(channel) ? dartHandlers : handlers, channel, message, callback);
        }

        private static void deliver(Map<String, BinaryMessageHandler> handlers, String channel, ByteBuffer message, BinaryReply callback) {
            BinaryMessageHandler handler = handlers.get(channel);
            BinaryReply reply = callback == null ? r -> { } : callback;
            if (handler == null) {
                reply.reply(null);
                return;
            }
            handler.onMessage(message, reply);
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            set(handlers, channel, handler);
        }

        private static void set(Map<String, BinaryMessageHandler> handlers, String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    /**
     * The platform views: "create" (id, viewType, params encoded with the factory's codec) makes the
     * view with the activity as its context and adds it to the activity's content; "dispose" (id)
     * takes it away.
     */
    private static final class PlatformViews implements PlatformViewRegistry, MethodChannel.MethodCallHandler {
        final Map<String, PlatformViewFactory> factories = new ConcurrentHashMap<>();
        final Map<Integer, PlatformView> views = new ConcurrentHashMap<>();
        Activity activity;

        @Override
        public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
            return factories.putIfAbsent(viewTypeId, factory) == null;
        }

        @Override
        public void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
            if (call.method.equals("create")) {
                int id = call.<Integer>argument("id");
                PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
                if (factory == null || activity == null || views.containsKey(id)) {
                    result.error("error", "Cannot create the platform view " + id + " of type " + call.argument("viewType"), null);
                    return;
                }
                byte[] params = call.argument("params");
                Object args = params == null || factory.getCreateArgsCodec() == null ? null : factory.getCreateArgsCodec().decodeMessage(java.nio.ByteBuffer.wrap(params));
                PlatformView view = factory.create(activity, id, args);
                views.put(id, view);
                activity.addContentView(view.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                result.success(id);
            } else if (call.method.equals("dispose")) {
                PlatformView view = views.remove(call.<Integer>argument("id"));
                if (view == null) {
                    result.error("error", "No platform view " + call.argument("id"), null);
                    return;
                }
                View shown = view.getView();
                if (shown != null && shown.getParent() instanceof ViewGroup) {
                    ((ViewGroup) shown.getParent()).removeView(shown);
                }
                view.dispose();
                result.success(null);
            } else {
                result.notImplemented();
            }
        }
    }

    private static final class Registry implements PluginRegistry {
        final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
        final FlutterPlugin.FlutterPluginBinding binding;
        ActivityPluginBinding activity;

        Registry(FlutterPlugin.FlutterPluginBinding binding) {
            this.binding = binding;
        }

        @Override
        public void add(FlutterPlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
            if (activity != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activity);
            }
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.containsKey(pluginClass);
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.get(pluginClass);
        }
    }
}
