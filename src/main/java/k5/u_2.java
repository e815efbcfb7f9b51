/*
 * Writes whole work spec rows, and bulk-loads the tag or progress rows of a set of spec ids. The
 * insert adapter flattens a spec and its constraints into 31 parameters bound in column order.
 * Both loaders share one query builder. It takes a map from each spec id to a list the caller
 * supplies, builds one IN clause with a placeholder per key, and appends each row it reads to the
 * list of that row's id.
 */
package k5;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.List;

/** WorkManager's work specs: inserting them, and the tags and progress of a set of them. */
public final class u_2 {
    /**
     * The 31 placeholders must line up one-to-one with the 31 columns, so a new column needs both
     * a placeholder and a bind at the matching index. OR IGNORE skips silently any row that
     * conflicts with a stored one.
     */
    public final InsertAdapter<WorkSpec> b = new InsertAdapter<WorkSpec>(
            "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,"
                    + "`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,"
                    + "`last_enqueue_time`,`period_count`,`generation`,`next_schedule_time_override`,`stop_reason`,"
                    + "`required_network_type`,`required_network_request`,`requires_charging`,`requires_device_idle`,"
                    + "`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,"
                    + "`trigger_max_content_delay`,`content_uri_triggers`,`minimum_retention_duration`,`schedule_requested_at`,"
                    + "`run_in_foreground`,`out_of_quota_policy`,`next_schedule_time_override_generation`)"
                    + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)") {
        @Override
        protected void bind(SQLiteStatement statement, WorkSpec spec) {
            statement.bindText(1, spec.id);
            // Enums such as state, backoff policy and out-of-quota policy are stored as integers
            // through the converters. Input and output data are stored as serialized blobs.
            statement.bindLong(2, WorkTypeConverters.stateToInt(spec.state));
            statement.bindText(3, spec.workerClassName);
            statement.bindText(4, spec.inputMergerClassName);
            statement.bindBlob(5, Data.toByteArrayInternalV1(spec.input));
            statement.bindBlob(6, Data.toByteArrayInternalV1(spec.output));
            statement.bindLong(7, spec.initialDelay);
            statement.bindLong(8, spec.intervalDuration);
            statement.bindLong(9, spec.flexDuration);
            statement.bindLong(10, spec.runAttemptCount);
            statement.bindLong(11, WorkTypeConverters.backoffPolicyToInt(spec.backoffPolicy));
            statement.bindLong(12, spec.backoffDelayDuration);
            statement.bindLong(13, spec.lastEnqueueTime);
            statement.bindLong(14, spec.getPeriodCount());
            statement.bindLong(15, spec.getGeneration());
            statement.bindLong(16, spec.getNextScheduleTimeOverride());
            statement.bindLong(17, spec.getStopReason());
            // Parameters 18 to 26 come from the spec's constraints, flattened into the same row.
            Constraints constraints = spec.constraints;
            statement.bindLong(18, WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
            statement.bindBlob(19, WorkTypeConverters.fromNetworkRequest$work_runtime_release(constraints.getRequiredNetworkRequestCompat$work_runtime_release()));
            // SQLite has no boolean type, so each flag is stored as 1 or 0.
            statement.bindLong(20, constraints.requiresCharging() ? 1 : 0);
            statement.bindLong(21, constraints.requiresDeviceIdle() ? 1 : 0);
            statement.bindLong(22, constraints.requiresBatteryNotLow() ? 1 : 0);
            statement.bindLong(23, constraints.requiresStorageNotLow() ? 1 : 0);
            statement.bindLong(24, constraints.getContentTriggerUpdateDelayMillis());
            statement.bindLong(25, constraints.getContentTriggerMaxDelayMillis());
            statement.bindBlob(26, WorkTypeConverters.setOfTriggersToByteArray(constraints.getContentUriTriggers()));
            statement.bindLong(27, spec.minimumRetentionDuration);
            statement.bindLong(28, spec.scheduleRequestedAt);
            statement.bindLong(29, spec.expedited ? 1 : 0);
            statement.bindLong(30, WorkTypeConverters.outOfQuotaPolicyToInt(spec.outOfQuotaPolicy));
            statement.bindLong(31, spec.getNextScheduleTimeOverrideGeneration());
        }
    };

    /** Fills each id's list with the tags of that work spec. */
    public void b(SQLiteConnection connection, ArrayMap groups) {
        load(connection, groups, "SELECT `tag`, `work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (", false);
    }

    /** Fills each id's list with the progress that work spec reported. */
    public void a(SQLiteConnection connection, ArrayMap groups) {
        load(connection, groups, "SELECT `progress`, `work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (", true);
    }

    private static void load(SQLiteConnection connection, ArrayMap groups, String select, boolean progress) {
        // An empty map needs no query. Without this return, the loop would build an IN clause with
        // no placeholders.
        if (groups.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder(select);
        // One placeholder per key: three ids give "IN (?,?,?)".
        for (int index = 0; index < groups.size(); index++) {
            sql.append(index == 0 ? "?" : ",?");
        }
        SQLiteStatement statement = connection.prepare(sql.append(")").toString());
        try {
            for (int index = 0; index < groups.size(); index++) {
                // Parameters are numbered from 1, so the key at index 0 is bound to parameter 1.
                // Every key must be a String.
                statement.bindText(index + 1, (String) groups.keyAt(index));
            }
            // Column 1 holds the spec id, which finds the list to fill. Column 0 holds the tag
            // text or, for progress, a blob that is decoded into Data.
            while (statement.step()) {
                List list = (List) groups.get(statement.getText(1));
                // A row whose id has no list in the map is skipped.
                if (list != null) {
                    list.add(progress ? Data.fromByteArray(statement.getBlob(0)) : statement.getText(0));
                }
            }
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close();
        }
    }
}
