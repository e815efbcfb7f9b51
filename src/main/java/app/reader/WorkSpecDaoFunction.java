/*
 * Implements Function1 as one class with many bodies chosen by classId, each casting the two
 * captured values and the single argument to the types that body needs. Several bodies run against
 * a SQLiteConnection: some hand a captured entity to a captured object's b.c, others prepare,
 * bind, step and close their own statements on the workspec table. The rest forward listener and
 * channel results, build a serializer descriptor, fill date, time and offset fields from an epoch
 * moment, or settle a JavaScript prompt. The caller must pair classId with matching config and
 * argument types, or a cast fails with ClassCastException.
 */
package app.reader;

import android.webkit.JsPromptResult;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import channels.Channels;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import results.ResultUtils;

public final class WorkSpecDaoFunction implements Function1 {

    /**
     * First captured value; its type depends on classId, for example a ResourceSetup for 0, a Job
     * for 2 or a tag String for 9.
     */
    public final Object config;
    public final Object argument;
    /**
     * Selects the body in invoke; any value outside 0 to 13 falls through to the JavaScript prompt
     * body.
     */
    public final int classId;

    public WorkSpecDaoFunction(Object config, Object argument, int classId) {
        this.classId = classId;
        this.config = config;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                ResourceSetup resourceSetup = (ResourceSetup) this.config;
                yg.Url readingLocation = (yg.Url) this.argument;
                content.io.ContentException contentException = (content.io.ContentException) obj;
                // The listener gets the location and exception before the returned
                // lh.StringResource and its MultiStepTaskCoroutine are built.
                resourceSetup.listener.invoke(readingLocation, contentException);
                return new lh.StringResource(new MultiStepTaskCoroutine(resourceSetup, null, 0));
            }

            case 1: {
                KSerializer keyPart = (KSerializer) this.config;
                KSerializer valuePart = (KSerializer) this.argument;
                ClassSerialDescriptorBuilder target = (ClassSerialDescriptorBuilder) obj;
                // Both elements are required (isOptional false) and carry no annotations, so the
                // descriptor has exactly a key slot followed by a value slot.
                target.element("key", keyPart.getDescriptor(), CollectionsKt.emptyList(), false);
                target.element("value", valuePart.getDescriptor(), CollectionsKt.emptyList(), false);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                Job job = (Job) this.config;
                SendChannel callback = (SendChannel) this.argument;
                ConstraintsState result = (ConstraintsState) obj;
                // The job is cancelled before the state is offered; trySend does not suspend, and
                // whether the channel accepted the value is not checked.
                job.cancel((CancellationException) null);
                Channels.trySend(callback, result);
                return kotlin.Unit.INSTANCE;
            }

            case 3: {
                k5.c_2 dao = (k5.c_2) this.config;
                androidx.work.impl.model.Dependency entity = (androidx.work.impl.model.Dependency) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Cases 4, 5, 8 and 10 have this same shape: the connection and the captured
                // entity go to the captured object's b.c, and Unit is returned.
                dao.b.c(connection, entity);
                return kotlin.Unit.INSTANCE;
            }

            case 4: {
                k5.e_2 dao = (k5.e_2) this.config;
                androidx.work.impl.model.Preference entity = (androidx.work.impl.model.Preference) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.b.c(connection, entity);
                return kotlin.Unit.INSTANCE;
            }

            case 5: {
                k5.i dao = (k5.i) this.config;
                androidx.work.impl.model.WorkName entity = (androidx.work.impl.model.WorkName) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.b.c(connection, entity);
                return kotlin.Unit.INSTANCE;
            }

            case 6: {
                WorkInfo.State state = (WorkInfo.State) this.config;
                String id = (String) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                String sql = "UPDATE workspec SET state=? WHERE id=?";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    // State is stored in its integer form from WorkTypeConverters, the same form
                    // intToState turns back into a state when rows are read.
                    statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                    statement.bindText(2, id);
                    statement.step();
                    // The value from n4.a_2.D is taken on the same connection right after the
                    // step, while the statement is still open; finally closes it on both return
                    // and exception.
                    return Integer.valueOf(n4.a_2.D(connection));
                } finally {
                    statement.close();
                }
            }

            case 7: {
                Data output = (Data) this.config;
                String id = (String) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                String sql = "UPDATE workspec SET output=? WHERE id=?";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    Data.Companion companion = Data.Companion;
                    // Output is stored as the byte form from Data.toByteArrayInternalV1; the read
                    // path in case 9 turns the blob back with Data.fromByteArray.
                    statement.bindBlob(1, Data.toByteArrayInternalV1(output));
                    statement.bindText(2, id);
                    statement.step();
                } finally {
                    statement.close();
                }
                return kotlin.Unit.INSTANCE;
            }

            case 8: {
                k5.u_2 dao = (k5.u_2) this.config;
                WorkSpec entity = (WorkSpec) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.b.c(connection, entity);
                return kotlin.Unit.INSTANCE;
            }

            case 9: {
                String tag = (String) this.config;
                k5.u_2 dao = (k5.u_2) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Only rows whose id carries the given tag in worktag are selected; the column
                // order fixes the indexes read below, so 0 is id, 5 to 13 are constraint columns
                // and 22 is stop_reason.
                String sql = "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    statement.bindText(1, tag);
                    // Both maps end up with the same keys, one empty list per distinct id; a
                    // duplicate id in the result keeps the list created first.
                    ArrayMap firstGroups = new ArrayMap(0);
                    ArrayMap secondGroups = new ArrayMap(0);
                    // First pass: collect the ids so the related rows can be loaded in bulk
                    while (statement.step()) {
                        String firstKey = statement.getText(0);
                        if (!firstGroups.containsKey(firstKey)) {
                            firstGroups.put(firstKey, new ArrayList());
                        }
                        String secondKey = statement.getText(0);
                        if (!secondGroups.containsKey(secondKey)) {
                            secondGroups.put(secondKey, new ArrayList());
                        }
                    }
                    // Resetting lets the same prepared statement run a second pass over the rows
                    // instead of preparing the query again.
                    statement.reset();
                    // These calls get the maps while every list is still empty; rows are only
                    // built after both return, so each WorkInfoPojo receives whatever lists these
                    // calls left under its id.
                    dao.b(connection, firstGroups);
                    dao.a(connection, secondGroups);
                    ArrayList arrayList = new ArrayList();
                    // If the tag matches nothing, both loops end at once and an empty list is
                    // returned, after b and a have been called with empty maps.
                    while (statement.step()) {
                        String id = statement.getText(0);
                        WorkInfo.State state = WorkTypeConverters.intToState((int) statement.getLong(1));
                        byte[] blob = statement.getBlob(2);
                        Data.Companion companion = Data.Companion;
                        Data output = Data.fromByteArray(blob);
                        int runAttemptCount = (int) statement.getLong(3);
                        int generation = (int) statement.getLong(4);
                        long initialDelay = statement.getLong(14);
                        long intervalDuration = statement.getLong(15);
                        long flexDuration = statement.getLong(16);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) statement.getLong(17));
                        long backoffDelayDuration = statement.getLong(18);
                        long lastEnqueueTime = statement.getLong(19);
                        int periodCount = (int) statement.getLong(20);
                        long nextScheduleTimeOverride = statement.getLong(21);
                        int stopReason = (int) statement.getLong(22);
                        NetworkType networkType = WorkTypeConverters.intToNetworkType((int) statement.getLong(5));
                        NetworkRequestCompat networkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(statement.getBlob(6));
                        // Flag columns become booleans by a nonzero test, so a stored 2 reads as
                        // true just like 1.
                        boolean requiresCharging = ((int) statement.getLong(7)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(8)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(9)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(10)) != 0;
                        long contentUpdateDelay = statement.getLong(11);
                        long maxContentDelay = statement.getLong(12);
                        Set contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(statement.getBlob(13));
                        // Constraints takes the network request and type first, then the four
                        // flags, the two content delays and the trigger set, an order that differs
                        // from the column order.
                        Constraints constraints = new Constraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, contentUriTriggers);
                        // MapsKt.getValue throws NoSuchElementException for a missing key, but
                        // every id read in this pass was added to both maps in the first pass.
                        List firstList = (List) MapsKt.getValue(firstGroups, statement.getText(0));
                        List secondList = (List) MapsKt.getValue(secondGroups, statement.getText(0));
                        arrayList.add(new WorkSpec.WorkInfoPojo(id, state, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, periodCount, generation, nextScheduleTimeOverride, stopReason, firstList, secondList));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }

            case 10: {
                k5.w_2 dao = (k5.w_2) this.config;
                androidx.work.impl.model.WorkTag entity = (androidx.work.impl.model.WorkTag) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dao.b.c(connection, entity);
                return kotlin.Unit.INSTANCE;
            }

            case 11: {
                ke.d_2 context = (ke.d_2) this.config;
                io.sentry.u3_2 task = (io.sentry.u3_2) this.argument;
                Throwable cause = (Throwable) obj;
                // The task is removed from the context's t whatever Throwable is passed in.
                context.t.removeCallbacks(task);
                return kotlin.Unit.INSTANCE;
            }

            case 12: {
                he.d_2 moment = (he.d_2) this.config;
                se.d0_2 offset = (se.d0_2) this.argument;
                te.q_2 target = (te.q_2) obj;
                te.r_2 contents = target.a;
                he.d_2 companion = he.d_2.t;
                // The unreduced seconds are kept so the number of removed cycles can be added back
                // to the year at the end.
                long epochSeconds = moment.r;
                // Reduce to a 10000-year cycle that java.time can represent; the removed cycles are added back to the year below
                he.d_2 shifted = he.f_2.h(epochSeconds % 315569520000L, moment.s);
                LocalDateTime time;
                try {
                    // A moment that java.time cannot represent or convert raises
                    // DateTimeException, which is rethrown wrapped in se.a_2.
                    Instant javaInstant = Instant.ofEpochSecond(shifted.r, shifted.s);
                    time = LocalDateTime.ofInstant(javaInstant, offset.r);
                    new se.w_2(time);
                } catch (DateTimeException e) {
                    throw new se.a_2(e);
                }
                te.h0_2 dateFields = contents.a;
                se.s_2 date = new se.s_2(Objects.requireNonNull(time.toLocalDate()));
                LocalDate localDate = date.r;
                Integer year = localDate.getYear();
                te.l0_2 yearMonth = dateFields.a;
                yearMonth.a = year;
                Month month = localDate.getMonth();
                // Month.getValue runs 1 to 12, so subtracting one gives a zero-based index into
                // se.z_2.s; the stored month is that entry's ordinal plus one.
                int monthIndex = month.getValue() - 1;
                se.z_2 monthEntry = (se.z_2) se.z_2.s.get(monthIndex);
                yearMonth.b = monthEntry.ordinal() + 1;
                dateFields.b = localDate.getDayOfMonth();
                se.m dayOfWeek = date.a();
                // Day of week is stored as the se.m ordinal plus one.
                dateFields.c = dayOfWeek.ordinal() + 1;
                dateFields.d = localDate.getDayOfYear();
                te.l0_2 yearFields = dateFields.a;
                te.j0_2 timeFields = contents.b;
                se.y_2 timeOfDay = new se.y_2(Objects.requireNonNull(time.toLocalTime()));
                LocalTime localTime = timeOfDay.r;
                timeFields.a = localTime.getHour();
                // Converts to a 12-hour clock: hour 0 gives (0+11)%12+1 = 12, hour 12 gives 12,
                // and hour 13 gives 1.
                timeFields.b = (localTime.getHour() + 11) % 12 + 1;
                timeFields.c = localTime.getHour() >= 12 ? te.h_2.PM : te.h_2.AM;
                timeFields.d = localTime.getMinute();
                timeFields.e = localTime.getSecond();
                timeFields.f = localTime.getNano();
                te.k0_2 offsetFields = contents.c;
                ZoneOffset zoneOffset = offset.r;
                // The sign is kept apart and the parts are split from the absolute seconds; for
                // example -05:30 is -19800, giving a negative flag, 5 hours, 30 minutes and 0
                // seconds.
                offsetFields.a = zoneOffset.getTotalSeconds() < 0;
                int totalSeconds = Math.abs(zoneOffset.getTotalSeconds());
                offsetFields.b = totalSeconds / 3600;
                offsetFields.c = totalSeconds / 60 % 60;
                offsetFields.d = totalSeconds % 60;
                // yearFields is the same object as yearMonth, so this reads the year set from the
                // reduced moment above.
                Integer shiftedYear = yearFields.a;
                // Java's / and % both truncate toward zero, so quotient times cycle plus remainder
                // always equals epochSeconds; for 315569520100 the quotient is 1 and 10000 years
                // are added, and for -100 the quotient is 0 and nothing is added.
                yearFields.a = shiftedYear.intValue() + (int) (epochSeconds / 315569520000L * 10000);
                return kotlin.Unit.INSTANCE;
            }

            case 13: {
                u9.SharePlugin sharePlugin = (u9.SharePlugin) this.config;
                io.flutter.plugin.common.a_2 channelResult = (io.flutter.plugin.common.a_2) this.argument;
                // obj arrives as a boxed Result; a success holds Unit and needs no action.
                Object value = ResultUtils.unbox(obj);
                Throwable error = ResultUtils.exceptionOf(value);
                if (error == null) {
                    kotlin.Unit unit = (kotlin.Unit) value;
                } else {
                    u9.PendingShareResult manager = sharePlugin.pending;
                    // On failure the pending share is marked answered and its result cleared
                    // before the error reaches channelResult.c under the code "Share failed".
                    manager.answered.set(true);
                    manager.result = null;
                    channelResult.c("Share failed", error.getMessage(), error);
                }
                return kotlin.Unit.INSTANCE;
            }

            default: {
                za.n0_2 handler = (za.n0_2) this.config;
                JsPromptResult jsPromptResult = (JsPromptResult) this.argument;
                app.webview.CallResult callResult = (app.webview.CallResult) obj;
                // A failed call passes its exception, which must not be null, to e1.z_2.j.
                if (callResult.failed) {
                    e1.z_2 logger = handler.b.a;
                    Throwable error = callResult.exception;
                    Objects.requireNonNull(error);
                    e1.z_2.j(error);
                } else {
                    String value = (String) callResult.value;
                    // Any string, including an empty one, confirms the prompt with that text; only
                    // null cancels it.
                    if (value != null) {
                        jsPromptResult.confirm(value);
                    } else {
                        jsPromptResult.cancel();
                    }
                }
                // This body returns null rather than Unit.
                return null;
            }
        }
    }
}
