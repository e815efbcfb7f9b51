/*
 * Holds fixed scheduling limits and job id values, two executors, the default coroutine dispatcher
 * and several WorkConfigurationParts. Every field is set at construction and none can change
 * afterwards.
 */
package app.work;

import app.epub.ReaderListenerAdapter;

import coroutines.CoroutineDispatchers;

import executors.ExecutorFactory;

import java.util.concurrent.ExecutorService;

import scheduling.DefaultDispatcher;

public final class WorkConfiguration {
    public final int minSchedulerJobCount;
    public final int maxSchedulerLimit;
    public final int minJobSchedulerId;
    public final int maxJobSchedulerId;

    /**
     * Each instance creates its own two executors through ExecutorFactory, one with flag false and
     * one with flag true. The dispatcher and two of the parts are shared static values.
     */
    public final ExecutorService defaultExecutor = ExecutorFactory.newExecutor(false);
    public final DefaultDispatcher coroutineDispatcher = CoroutineDispatchers.DEFAULT;
    public final ExecutorService taskExecutor = ExecutorFactory.newExecutor(true);
    public final WorkConfigurationParts clock = new WorkConfigurationParts();
    public final WorkConfigurationParts inputMergerFactory = WorkConfigurationParts.PRIMARY;
    public final WorkConfigurationParts workerFactory = WorkConfigurationParts.SECONDARY;
    public final WorkConfigurationParts initializationExceptionHandler;
    public final ReaderListenerAdapter taskQueue = new ReaderListenerAdapter(5);
    public final boolean useDefaultExecutor;

    public WorkConfiguration(WorkConfigurationParts builder) {
        minSchedulerJobCount = 4;
        maxSchedulerLimit = Integer.MAX_VALUE;
        minJobSchedulerId = 20;
        maxJobSchedulerId = 8;
        useDefaultExecutor = true;
        initializationExceptionHandler = new WorkConfigurationParts();
    }
}
