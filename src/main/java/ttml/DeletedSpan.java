package ttml;

/** Marks text that is dropped from a cue before it is shown (media3's DeleteTextSpan). */
public final class DeletedSpan {
}
