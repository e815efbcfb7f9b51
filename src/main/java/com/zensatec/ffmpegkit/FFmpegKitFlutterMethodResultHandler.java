package com.zensatec.ffmpegkit;

import io.flutter.plugin.common.MethodChannel;

/** Answers ffmpeg-kit's method calls; b is the error answer that CallbackTask kind 0 posts. */
public final class FFmpegKitFlutterMethodResultHandler {
    private FFmpegKitFlutterMethodResultHandler() {
    }

    public static void b(MethodChannel.Result result, String code, String message, Object details) {
        result.error(code, message, details);
    }
}
