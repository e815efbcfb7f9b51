/*
 * Six publication formats. Ordinals follow declaration order, so EPUB is 0.
 */
package reader;

public enum PublicationType {

    EPUB,
    CBZ,
    FXL,
    WEBPUB,
    AUDIO,
    DiViNa;
}
