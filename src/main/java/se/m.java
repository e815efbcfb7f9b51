package se;

/** The days of the week, Monday first. */
public enum m {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
