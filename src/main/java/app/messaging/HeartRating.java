/*
 * A heart rating that is either unrated or fixed at active or not active. It is written to a
 * Bundle as a type tag and two short keys.
 */
package app.messaging;

import android.os.Bundle;

import java.util.Objects;

import util.PlatformUtil;

public final class HeartRating extends Rating {
    public static final String FIELD_ACTIVE;
    public static final String FIELD_FIXED;
    public final boolean active;
    public final boolean fixed;

    /**
     * Not fixed, and active false.
     */
    public HeartRating() {
        // An unrated heart: fixed false marks that no value is set, and active is held false.
        this.fixed = false;
        this.active = false;
    }

    /**
     * Fixed at the given value.
     */
    public HeartRating(boolean active) {
        this.fixed = true;
        this.active = active;
    }

    @Override
    public boolean equals(Object obj) {
        // Both flags must match, so an unrated rating never equals a fixed one. For example, new
        // HeartRating() and new HeartRating(false) both have active false but differ in fixed.
        if (obj instanceof HeartRating) {
            HeartRating configurationSetting = (HeartRating) obj;
            if (this.active == configurationSetting.active && this.fixed == configurationSetting.fixed) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFixed() {
        return this.fixed;
    }

    @Override
    public int hashCode() {
        // Hashes the same two flags that equals compares, so equal ratings get equal hashes.
        return Objects.hash(Boolean.valueOf(this.fixed), Boolean.valueOf(this.active));
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Type tag 0 is written with the two flags.
        bundle.putInt(Rating.KEY_TYPE, 0);
        bundle.putBoolean(FIELD_FIXED, this.fixed);
        bundle.putBoolean(FIELD_ACTIVE, this.active);
        return bundle;
    }

    static {
        int apiLevel = PlatformUtil.API_LEVEL;
        // Keys are base-36 strings: "1" and "2".
        FIELD_FIXED = Integer.toString(1, 36);
        FIELD_ACTIVE = Integer.toString(2, 36);
    }
}
