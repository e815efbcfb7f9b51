package com.zensatec.ffmpegkit;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers ffmpeg-kit's method calls on the main thread, whatever thread a session ends on:
 * errorAsync posts the error answer (CallbackTask kind 0, which runs b).
 */
public final class FFmpegKitFlutterMethodResultHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void errorAsync(MethodChannel.Result result, String code, String message, Object details) {
        handler.post(new CallbackTask(result, code, message, details, 0));
    }

    public static void b(MethodChannel.Result result, String code, String message, Object details) {
        result.error(code, message, details);
    }
}
