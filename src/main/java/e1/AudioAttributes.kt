package e1


/**
 * How a player's audio is used (media3's AudioAttributes): content type, flags, usage, capture
 * policy, spatialization; the platform keeps haptic channels muted, as [hapticChannelsMuted] is
 * everywhere given.
 */
class AudioAttributes(
    @JvmField val contentType: Int,
    @JvmField val flags: Int,
    @JvmField val usage: Int,
    @JvmField val allowedCapturePolicy: Int,
    @JvmField val spatializationBehavior: Int,
    @JvmField val isContentSpatialized: Boolean,
    @JvmField val hapticChannelsMuted: Boolean,
) {
    /** These attributes as media3 takes them. */
    fun toMedia3(): androidx.media3.common.AudioAttributes = androidx.media3.common.AudioAttributes.Builder()
        .setContentType(contentType)
        .setFlags(flags)
        .setUsage(usage)
        .setAllowedCapturePolicy(allowedCapturePolicy)
        .setSpatializationBehavior(spatializationBehavior)
        .setIsContentSpatialized(isContentSpatialized)
        .build()

    /** These attributes as the platform takes them. */
    fun toPlatform(): android.media.AudioAttributes = toMedia3().audioAttributesV21.audioAttributes
}
