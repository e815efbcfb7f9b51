/*
 * Holds one immutable snapshot of the EPUB reader's effective settings as a Configurable.Settings
 * value, from colours and column count through typography, layout direction and theme. The boxed
 * Double and Boolean fields may be null, while the primitive ones always carry a value. equals and
 * hashCode both walk all twenty-five fields in declaration order. toString lists them all and
 * formats the font family through FontFamily.format.
 */
package app.reader;

import app.locale.Language;
import kotlin.jvm.internal.Intrinsics;
import org.readium.r2.navigator.preferences.Color;
import org.readium.r2.navigator.preferences.ColumnCount;
import org.readium.r2.navigator.preferences.ReadingProgression;
import org.readium.r2.navigator.preferences.FontFamily;
import org.readium.r2.navigator.preferences.Spread;
import org.readium.r2.navigator.preferences.ImageFilter;
import org.readium.r2.navigator.preferences.Configurable;
import org.readium.r2.navigator.preferences.TextAlign;
import org.readium.r2.navigator.preferences.Theme;

import app.work.RuntimeUtils;

public final class EpubSettings implements Configurable.Settings {
    public final Color backgroundColor;
    public final ColumnCount columnCount;
    /**
     * fontFamily may be null, and equals, hashCode and toString each handle that case separately.
     */
    public final String fontFamily;
    /**
     * fontSize and pageMargins are primitives and always hold a number; the other numeric fields
     * are boxed and may be null.
     */
    public final double fontSize;
    public final Double fontWeight;
    public final Boolean hyphens;
    public final ImageFilter imageFilter;
    public final Language language;
    public final Double letterSpacing;
    public final Boolean ligatures;
    public final Double lineHeight;
    public final double pageMargins;
    public final Double paragraphIndent;
    public final Double paragraphSpacing;
    public final boolean publisherStyles;
    public final ReadingProgression readingProgression;
    public final boolean scroll;
    public final Spread spread;
    public final TextAlign textAlign;
    public final Color textColor;
    public final boolean textNormalization;
    public final Theme theme;
    public final Double typeScale;
    public final boolean verticalText;
    public final Double wordSpacing;

    /**
     * Every argument is stored exactly as given, with no validation, so ranges and nullness are
     * whatever the caller supplies.
     */
    public EpubSettings(
            Color backgroundColor,
            ColumnCount columnCount,
            String fontFamily,
            double fontSize,
            Double fontWeight,
            Boolean hyphens,
            ImageFilter imageFilter,
            Language language,
            Double letterSpacing,
            Boolean ligatures,
            Double lineHeight,
            double pageMargins,
            Double paragraphIndent,
            Double paragraphSpacing,
            boolean publisherStyles,
            ReadingProgression readingProgression,
            boolean scroll,
            Spread spread,
            TextAlign textAlign,
            Color textColor,
            boolean textNormalization,
            Theme theme,
            Double typeScale,
            boolean verticalText,
            Double wordSpacing) {
        this.backgroundColor = backgroundColor;
        this.columnCount = columnCount;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.hyphens = hyphens;
        this.imageFilter = imageFilter;
        this.language = language;
        this.letterSpacing = letterSpacing;
        this.ligatures = ligatures;
        this.lineHeight = lineHeight;
        this.pageMargins = pageMargins;
        this.paragraphIndent = paragraphIndent;
        this.paragraphSpacing = paragraphSpacing;
        this.publisherStyles = publisherStyles;
        this.readingProgression = readingProgression;
        this.scroll = scroll;
        this.spread = spread;
        this.textAlign = textAlign;
        this.textColor = textColor;
        this.textNormalization = textNormalization;
        this.theme = theme;
        this.typeScale = typeScale;
        this.verticalText = verticalText;
        this.wordSpacing = wordSpacing;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EpubSettings)) {
            return false;
        } else {
            // Once the type check passes, fields are compared in declaration order, and the first
            // mismatch returns false.
            EpubSettings settings = (EpubSettings)other;
            // Intrinsics.areEqual is a null-safe equals, so two null colours match, while a null
            // colour and a non-null colour do not.
            if (!Intrinsics.areEqual(this.backgroundColor, settings.backgroundColor)) {
                return false;
            } else if (this.columnCount != settings.columnCount) {
                return false;
            } else {
                // A null fontFamily matches only another null; otherwise the names must be equal
                // strings.
                if (this.fontFamily == null) {
                    if (settings.fontFamily != null) {
                        return false;
                    }
                } else {
                    String otherFontFamily = settings.fontFamily;
                    if (otherFontFamily == null || !this.fontFamily.equals(otherFontFamily)) {
                        return false;
                    }
                }

                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==; for example, fontSize 0.0 and -0.0 make two settings unequal.
                if (Double.compare(this.fontSize, settings.fontSize) != 0) {
                    return false;
                } else if (!Intrinsics.areEqual(this.fontWeight, settings.fontWeight)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.hyphens, settings.hyphens)) {
                    return false;
                } else if (this.imageFilter != settings.imageFilter) {
                    return false;
                } else if (!Intrinsics.areEqual(this.language, settings.language)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.letterSpacing, settings.letterSpacing)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.ligatures, settings.ligatures)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.lineHeight, settings.lineHeight)) {
                    return false;
                } else if (Double.compare(this.pageMargins, settings.pageMargins) != 0) {
                    return false;
                } else if (!Intrinsics.areEqual(this.paragraphIndent, settings.paragraphIndent)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.paragraphSpacing, settings.paragraphSpacing)) {
                    return false;
                } else if (this.publisherStyles != settings.publisherStyles) {
                    return false;
                } else if (this.readingProgression != settings.readingProgression) {
                    return false;
                } else if (this.scroll != settings.scroll) {
                    return false;
                } else if (this.spread != settings.spread) {
                    return false;
                } else if (this.textAlign != settings.textAlign) {
                    return false;
                } else if (!Intrinsics.areEqual(this.textColor, settings.textColor)) {
                    return false;
                } else if (this.textNormalization != settings.textNormalization) {
                    return false;
                } else if (this.theme != settings.theme) {
                    return false;
                } else if (!Intrinsics.areEqual(this.typeScale, settings.typeScale)) {
                    return false;
                } else if (this.verticalText != settings.verticalText) {
                    return false;
                } else {
                    // wordSpacing is the last field checked, so its null-safe comparison decides
                    // the result once every other field matches.
                    return Intrinsics.areEqual(this.wordSpacing, settings.wordSpacing);
                }
            }
        }
    }

    /**
     * Each field's hash is added, and the running total is multiplied by 31 before the next field.
     * With no background colour the first term is 0 * 31 = 0, and the next step gives
     * columnCount.hashCode() * 31.
     */
    public int hashCode() {
        Color background = this.backgroundColor;
        // A colour contributes the hash of its integer value rather than Color.hashCode(), and
        // textColor is handled the same way further down.
        int hash = (background == null ? 0 : Integer.hashCode(background.value)) * 31;
        // columnCount, readingProgression, spread and theme are dereferenced with no null check,
        // so hashing needs all four to be non-null.
        hash = (this.columnCount.hashCode() + hash) * 31;
        hash = (hash + (this.fontFamily == null ? 0 : this.fontFamily.hashCode())) * 31;
        hash = (Double.hashCode(this.fontSize) + hash) * 31;
        hash = (hash + (this.fontWeight == null ? 0 : this.fontWeight.hashCode())) * 31;
        hash = (hash + (this.hyphens == null ? 0 : this.hyphens.hashCode())) * 31;
        hash = (hash + (this.imageFilter == null ? 0 : this.imageFilter.hashCode())) * 31;
        // A language contributes only the hash of its tag string.
        hash = (hash + (this.language == null ? 0 : this.language.tag.hashCode())) * 31;
        hash = (hash + (this.letterSpacing == null ? 0 : this.letterSpacing.hashCode())) * 31;
        hash = (hash + (this.ligatures == null ? 0 : this.ligatures.hashCode())) * 31;
        hash = (hash + (this.lineHeight == null ? 0 : this.lineHeight.hashCode())) * 31;
        hash = (Double.hashCode(this.pageMargins) + hash) * 31;
        hash = (hash + (this.paragraphIndent == null ? 0 : this.paragraphIndent.hashCode())) * 31;
        // Boolean fields are folded in through RuntimeUtils.hashWithBoolean, together with the
        // multiplier 31, instead of by an explicit add-and-multiply step.
        hash = RuntimeUtils.hashWithBoolean((hash + (this.paragraphSpacing == null ? 0 : this.paragraphSpacing.hashCode())) * 31, 31, this.publisherStyles);
        hash = RuntimeUtils.hashWithBoolean((this.readingProgression.hashCode() + hash) * 31, 31, this.scroll);
        hash = (this.spread.hashCode() + hash) * 31;
        hash = (hash + (this.textAlign == null ? 0 : this.textAlign.hashCode())) * 31;
        Color foreground = this.textColor;
        hash = RuntimeUtils.hashWithBoolean((hash + (foreground == null ? 0 : Integer.hashCode(foreground.value))) * 31, 31, this.textNormalization);
        hash = (this.theme.hashCode() + hash) * 31;
        hash = RuntimeUtils.hashWithBoolean((hash + (this.typeScale == null ? 0 : this.typeScale.hashCode())) * 31, 31, this.verticalText);
        // The last field is added without a trailing multiply, so wordSpacing moves the final
        // value by its own hash alone.
        return hash + (this.wordSpacing != null ? this.wordSpacing.hashCode() : 0);
    }

    public String toString() {
        // Fields are appended in declaration order, each as name=value, and the whole is closed by
        // a parenthesis.
        StringBuilder builder = (new StringBuilder()).append("EpubSettings(backgroundColor=").append(this.backgroundColor).append(", columnCount=").append(this.columnCount).append(", fontFamily=");
        String fontFamily = this.fontFamily;
        // A non-null family name goes through FontFamily.format, while a null one prints the
        // literal null.
        return builder.append(fontFamily == null ? "null" : (Object) FontFamily.format(fontFamily)).append(", fontSize=").append(this.fontSize).append(", fontWeight=").append(this.fontWeight).append(", hyphens=").append(this.hyphens).append(", imageFilter=").append(this.imageFilter).append(", language=").append(this.language).append(", letterSpacing=").append(this.letterSpacing).append(", ligatures=").append(this.ligatures).append(", lineHeight=").append(this.lineHeight).append(", pageMargins=").append(this.pageMargins).append(", paragraphIndent=").append(this.paragraphIndent).append(", paragraphSpacing=").append(this.paragraphSpacing).append(", publisherStyles=").append(this.publisherStyles).append(", readingProgression=").append(this.readingProgression).append(", scroll=").append(this.scroll).append(", spread=").append(this.spread).append(", textAlign=").append(this.textAlign).append(", textColor=").append(this.textColor).append(", textNormalization=").append(this.textNormalization).append(", theme=").append(this.theme).append(", typeScale=").append(this.typeScale).append(", verticalText=").append(this.verticalText).append(", wordSpacing=").append(this.wordSpacing).append(')').toString();
    }
}
