package se;

import java.util.Arrays;
import java.util.List;

/** The months of the year; s lists them in order, January at 0. */
public enum z_2 {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    public static final List<z_2> s = Arrays.asList(values());
}
