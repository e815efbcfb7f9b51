/*
 * Holds one reading preference in one of two shapes: a stepped numeric setting with a step mode,
 * range and formatter, or a choice from a list of values. Both constructors pass the four
 * callbacks to the base property. Each constructor sets the other shape's fields to null, so a
 * caller can tell the shapes apart by checking whether supportedValues or range is null.
 */
package app.settings;

import java.util.List;

import app.options.PreferenceProperty;
import app.ranges.ValueRange;
import app.reader.StepMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A reading preference that is stepped through a range of numbers, or chosen from a list of values.
 */
public final class SettingEditor extends PreferenceProperty {
    public final StepMode stepMode;
    public final ValueRange range;
    public final Object formatter;
    public final List supportedValues;

    public SettingEditor(Function0 value, Function0 effectiveValue, Function0 isEffective, Function1 update,
            StepMode stepMode, ValueRange range, Object formatter) {
        super(value, effectiveValue, isEffective, update);
        this.stepMode = stepMode;
        this.range = range;
        this.formatter = formatter;
        this.supportedValues = null;
    }

    public SettingEditor(Function0 value, Function0 effectiveValue, Function0 isEffective, Function1 update,
            List supportedValues) {
        super(value, effectiveValue, isEffective, update);
        this.stepMode = null;
        this.range = null;
        this.formatter = null;
        this.supportedValues = supportedValues;
    }
}
