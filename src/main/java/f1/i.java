package f1;

/** Argument checks. */
public final class i {

    private i() {
    }

    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void s(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The downloader's tasks kept in [preferences], by task id (an empty map when there are none). */
    public static java.util.Map<String, app.download.TaskRecord> V(android.content.SharedPreferences preferences) {
        String json = preferences.getString("com.bbflight.background_downloader.taskMap", "{}");
        return app.download.TaskJson.shared.decode(json, kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(
                kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE),
                app.download.TaskRecord.Companion.serializer()));
    }

    /** The string under [name] in [object], or null when it is absent or null. */
    public static String g0(org.json.JSONObject object, String name) {
        return object.isNull(name) ? null : object.optString(name);
    }
}
