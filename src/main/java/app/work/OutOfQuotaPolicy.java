/*
 * Enumerates two constants, with no fields or methods of their own.
 */
package app.work;

public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,

    DROP_WORK_REQUEST
}
