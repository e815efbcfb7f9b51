/*
 * A Kotlin function singleton that maps a FontFamily to its name; the getClass call throws
 * NullPointerException when the name is null.
 */
package app.events;

import app.fonts.FontFamily;

import kotlin.jvm.functions.Function1;

public final class TextExtractor implements Function1 {
    public static final TextExtractor INSTANCE = new TextExtractor();

    @Override
    public final Object invoke(Object obj) {
        String name = ((FontFamily) obj).name;
        name.getClass();
        return name;
    }
}
