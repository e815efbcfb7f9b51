package android.support.v4.media.session;

/** Shared helpers of the app. */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    /**
     * Writes the bytes startIndex until endIndex of value (byte 0 is the highest) as two lower-case
     * hex digits each into dst, from dstOffset on.
     */
    public static void writeHex(long value, byte[] dst, int dstOffset, int startIndex, int endIndex) {
        int out = dstOffset;
        for (int i = startIndex; i < endIndex; i++) {
            int b = (int) (value >>> (56 - 8 * i)) & 0xff;
            dst[out++] = (byte) Character.forDigit(b >>> 4, 16);
            dst[out++] = (byte) Character.forDigit(b & 0xf, 16);
        }
    }

    /** value kept within min..max. */
    public static double coerceIn(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : (value > max ? max : value);
    }

    /** value kept within min..max. */
    public static float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : (value > max ? max : value);
    }

    /** Whether the text parses as a URL. */
    public static boolean isValidUrl(String url) {
        try {
            new java.net.URI(url);
            return true;
        } catch (java.net.URISyntaxException e) {
            return false;
        }
    }

    /** The compiled class of classId that finder has, or null. */
    public static binary.BinaryClassFinder.Result findKotlinClass(binary.BinaryClassFinder finder, names.ClassId classId, metadata.MetadataVersion version) {
        return finder.findKotlinClass(classId, version);
    }

    /** The URL that uri is: absolute when it has a scheme, else relative; null when it has no path. */
    public static yg.Url urlOf(java.net.URI uri) {
        if (uri.isAbsolute()) {
            return new yg.AbsoluteUrl(uri.toString());
        }
        return uri.getRawPath() == null ? null : new yg.RelativeUrl(uri.toString());
    }

    /**
     * The length of the file a response brings: its Content-Length, else the task's
     * Known-Content-Length header, else the size of the range the task asks for; -1 when unknown.
     */
    public static long contentLength(java.util.Map<String, java.util.List<String>> headers, app.download.TaskRecord task) {
        for (java.util.Map.Entry<String, java.util.List<String>> entry : headers.entrySet()) {
            if ("Content-Length".equalsIgnoreCase(entry.getKey()) && !entry.getValue().isEmpty()) {
                long length = Long.parseLong(entry.getValue().get(0).trim());
                if (length > 0) return length;
            }
        }
        for (java.util.Map.Entry<String, String> entry : task.headers.entrySet()) {
            if ("Known-Content-Length".equalsIgnoreCase(entry.getKey())) {
                return Long.parseLong(entry.getValue().trim());
            }
            if ("Range".equalsIgnoreCase(entry.getKey())) {
                java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d+)").matcher(entry.getValue());
                if (range.find()) return Long.parseLong(range.group(2)) - Long.parseLong(range.group(1)) + 1;
            }
        }
        return -1;
    }

    /** The range from start up to, not including, end. */
    public static kotlin.ranges.IntRange until(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }

    /**
     * The length of source's content, or null when it can't be read: a suspending call, re-entered
     * with its frame once source's answer is in.
     */
    public static Object lengthOrNull(content.io.ContentReader source, kotlin.coroutines.Continuation continuation) {
        content.io.LengthOrNullContinuation frame;
        if (continuation instanceof content.io.LengthOrNullContinuation
                && (((content.io.LengthOrNullContinuation) continuation).resumeFlags & Integer.MIN_VALUE) != 0) {
            frame = (content.io.LengthOrNullContinuation) continuation;
            frame.resumeFlags -= Integer.MIN_VALUE;
        } else {
            frame = new content.io.LengthOrNullContinuation(continuation);
        }
        Object result = frame.result;
        if (frame.resumeFlags == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            frame.resumeFlags = 1;
            result = source.length(frame);
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        return ((content.io.OperationResult) result).getOrNull();
    }

    /** The values of source mapped by mapper, as a state flow kept up to date in scope. */
    public static coroutine.impl.MappedState mapState(kotlinx.coroutines.flow.StateFlow source, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function1 mapper) {
        return coroutine.impl.MappedState.of(source, scope, mapper);
    }

    /** value kept within min..max. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : (value > max ? max : value);
    }

    /** The value of [key] in [map]; null where it holds none. */
    public static Object get(java.util.Map map, Object key) {
        return map.get(key);
    }

    /** Decodes {@code value} with {@code decode}: a yg.Success of what it gives, or a yg.Failure of what {@code onError} makes of the exception. */
    public static yg.Try tryDecode(Object value, kotlin.jvm.functions.Function0 decode, kotlin.jvm.functions.Function1 onError) {
        try {
            return new yg.Success(decode.invoke());
        } catch (Exception e) {
            return new yg.Failure(onError.invoke(e));
        }
    }
}
