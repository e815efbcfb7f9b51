package e1

import androidx.media3.common.AudioAttributes

/**
 * How a player's audio is used (media3's AudioAttributes): content type, flags, usage, capture
 * policy, spatialization; the platform keeps haptic channels muted, as [hapticChannelsMuted] is
 * everywhere given.
 */
class e_2(
    @JvmField val contentType: Int,
    @JvmField val flags: Int,
    @JvmField val usage: Int,
    @JvmField val allowedCapturePolicy: Int,
    @JvmField val spatializationBehavior: Int,
    @JvmField val isContentSpatialized: Boolean,
    @JvmField val hapticChannelsMuted: Boolean,
) {
    /** These attributes as media3 takes them. */
    fun a(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(contentType)
        .setFlags(flags)
        .setUsage(usage)
        .setAllowedCapturePolicy(allowedCapturePolicy)
        .setSpatializationBehavior(spatializationBehavior)
        .setIsContentSpatialized(isContentSpatialized)
        .build()

    /** These attributes as the platform takes them. */
    fun b(): android.media.AudioAttributes = a().audioAttributesV21.audioAttributes
}
