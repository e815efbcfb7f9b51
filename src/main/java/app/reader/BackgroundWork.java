/*
 * Runs one of twenty-three small coroutine jobs, chosen by taskId, on the object held in target.
 * The jobs load an error page asset, detach a navigator's fragment and cancel its scope, close
 * registries, streams and archives, read bytes, encode a bitmap to PNG, render a PDF's first page,
 * query WorkManager, stitch downloaded chunks into one file, update audio preferences, or emit an
 * event. invoke builds a fresh instance through create with the same taskId and target, then calls
 * invokeSuspend with Unit. None of the jobs has a suspension point, so each runs to completion in
 * that one call. Checked exceptions leave through the rethrow helper.
 */
package app.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.shockwave.pdfium.PdfiumCore;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.download.ChunkInfo;
import app.download.DownloadJob;
import app.download.ErrorKind;
import app.download.TaskEnv;
import app.download.TaskError;
import app.download.TaskRecord;
import app.download.TransferState;

import app.errors.CoroutineUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.media2.MediaPreferences;
import app.media2.ReaderRegistry;

import app.reader2.AudioSession;
import app.reader2.ByteSourceMediaDataSource;
import app.reader2.EpubNavigator;
import app.reader2.ImageNavigatorModel;
import app.reader2.ReaderSession;

import channels.EventSink;

import comparators.ComparatorHolder;

import content.io.ContentInputStream;
import app.archive.ZipSource;

import continuations.CoroutineBase;

import events.EventHolder;

import handles.CloseHolder;
import handles.ResourceHolder;
import handles.StreamHolder;

import logging.Logger;
import logging.Logs;

import com.shockwave.pdfium.PdfDocument;
import document.PdfDocumentHandle;

import reader.ReaderContainerFragment;

import registry.Registry;

import resources.ResourceRegistry;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import shared.Resource;
import content.io.Success;

import sources.SourceHolder;

import androidx.work.WorkManager;

/* Coroutine body shared by several background tasks: taskId selects the task, target holds the object it works on. */
public final class BackgroundWork extends CoroutineBase implements Function2 {
    /**
     * Selects the branch in invokeSuspend, invoke and create. create copies it, except that any id
     * above 21 becomes 22, which still reaches the default branches.
     */
    public final int taskId;

    /**
     * The object the chosen job acts on. Its real type depends on taskId, and a mismatch fails
     * with ClassCastException at the cast in that branch.
     */
    public final Object target;

    /**
     * The 2 given to the base matches the two arguments that invoke receives.
     */
    public BackgroundWork(Object target, Continuation completion, int taskId) {
        super(2, completion);
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Casts target to the type the task expects and performs the job. Jobs that produce a value
     * return it: a Success with text, a byte array, a Bitmap, a work-info list or a TransferState.
     * The rest return Unit. Any throwable escapes unchanged through rethrow.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int taskId = this.taskId;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            switch (taskId) {
                case 0: {
                    CoroutineUtils.throwOnFailure(result);
                    // Reads the bundled readium/error.xhtml asset through the application held by
                    // the ResourceSetup.
                    InputStream inputStreamOpen = ((ResourceSetup) target).application.getAssets().open("readium/error.xhtml");
                    inputStreamOpen.getClass();
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, charset);
                    // Buffers 8192 chars at a time. readText then collects the whole asset into
                    // one String.
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String text;
                    try {
                        text = TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable e) {
                        try {
                            // On a read failure the error is rethrown. closeFinally first closes
                            // the reader and attaches any close error to it as suppressed, so the
                            // first failure is the one reported.
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(bufferedReader, e);
                        }
                    }
                    // Closes the reader on the success path, which the catch block does not cover.
                    bufferedReader.close();
                    // Wraps the page text in Success so the caller gets a result value and not a
                    // bare String.
                    return new Success(text);
                }
                case 1: {
                    CoroutineUtils.throwOnFailure(result);
                    EpubNavigator epubNavigator = (EpubNavigator) target;
                    Fragment fragment = epubNavigator.fragment;
                    // A null fragment means there is nothing to remove. The scope below is still
                    // cancelled and the field still cleared.
                    if (fragment != null) {
                        FragmentManager fragmentHost = fragment.getParentFragmentManager();
                        FragmentTransaction fragmentEditor = fragmentHost.beginTransaction();
                        fragmentEditor.remove(fragment);
                        // commit schedules the removal on the fragment manager rather than running
                        // it right away.
                        fragmentEditor.commit();
                    }
                    // Cancels the coroutine scope kept in currentValue with no cause, stopping its
                    // running jobs.
                    CoroutineScopeKt.cancel((CoroutineScope) epubNavigator.currentValue, null);
                    // Clearing the field makes a repeat of this task skip the fragment removal.
                    epubNavigator.fragment = null;
                    return unit;
                }
                case 2: {
                    CoroutineUtils.throwOnFailure(result);
                    // Follows the same steps as task 1 for the image navigator: remove its
                    // presenter fragment if present, cancel its scope, and clear the field.
                    ImageNavigatorModel imageNavigatorModel = (ImageNavigatorModel) target;
                    Fragment presenter = imageNavigatorModel.presenter;
                    if (presenter != null) {
                        FragmentManager fragmentHost = presenter.getParentFragmentManager();
                        FragmentTransaction fragmentEditor = fragmentHost.beginTransaction();
                        fragmentEditor.remove(presenter);
                        fragmentEditor.commit();
                    }
                    CoroutineScopeKt.cancel((CoroutineScope) imageNavigatorModel.currentValue, null);
                    imageNavigatorModel.presenter = null;
                    return unit;
                }
                case 3: {
                    CoroutineUtils.throwOnFailure(result);
                    // Here target is the fragment itself, so no null check and no scope to cancel:
                    // the fragment is just removed from its parent manager.
                    Fragment fragment = (Fragment) target;
                    FragmentManager fragmentHost = fragment.getParentFragmentManager();
                    FragmentTransaction fragmentEditor = fragmentHost.beginTransaction();
                    fragmentEditor.remove(fragment);
                    fragmentEditor.commit();
                    return unit;
                }
                case 4: {
                    CoroutineUtils.throwOnFailure(result);
                    // Follows the same steps as task 1 for the reader session's fragment and
                    // scope.
                    ReaderSession readerSession = (ReaderSession) target;
                    Fragment session = readerSession.session;
                    if (session != null) {
                        FragmentManager fragmentHost = session.getParentFragmentManager();
                        FragmentTransaction fragmentEditor = fragmentHost.beginTransaction();
                        fragmentEditor.remove(session);
                        fragmentEditor.commit();
                    }
                    CoroutineScopeKt.cancel((CoroutineScope) readerSession.currentValue, null);
                    readerSession.session = null;
                    return unit;
                }
                case 5:
                    CoroutineUtils.throwOnFailure(result);
                    // Closes each registry value that is a Resource. Values of other types, and
                    // null values, fail the instanceof test and are skipped.
                    for (Map.Entry entry : (Set<Map.Entry>) ((ResourceRegistry) target).entries.entrySet()) {
                        Object value = entry.getValue();
                        Resource resource;
                        if (value instanceof Resource) {
                            resource = (Resource) value;
                        } else {
                            resource = null;
                        }
                        if (resource != null) {
                            resource.close();
                        }
                    }
                    return unit;
                case 6:
                    CoroutineUtils.throwOnFailure(result);
                    ((ContentInputStream) target).source.close();
                    return unit;
                case 7: {
                    CoroutineUtils.throwOnFailure(result);
                    InputStream source = ((SourceHolder) target).source;
                    byte[] bytes;
                    try {
                        // Reads the holder's stream to its end. The closeFinally pattern below
                        // closes it on failure, and the close after the block closes it on
                        // success.
                        bytes = ByteStreamsKt.readBytes(source);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(source, e);
                        }
                    }
                    source.close();
                    return bytes;
                }
                case 8:
                    CoroutineUtils.throwOnFailure(result);
                    ((ReaderContainerFragment) target).release();
                    return unit;
                case 9: {
                    CoroutineUtils.throwOnFailure(result);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Encodes the bitmap as PNG, which is lossless, so the quality of 100 does not
                    // change the output. The result is null when compress returns false.
                    return ((Bitmap) target).compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream) ? byteArrayOutputStream.toByteArray() : null;
                }
                case 10:
                    CoroutineUtils.throwOnFailure(result);
                    // Reads the stream fully into a byte array. Unlike task 7, the stream is not
                    // closed here.
                    return ByteStreamsKt.readBytes((InputStream) target);
                case 11: {
                    CoroutineUtils.throwOnFailure(result);
                    StreamHolder streamHolder = (StreamHolder) target;
                    try {
                        InputStream inputStream = streamHolder.stream;
                        // A null stream is skipped. A failing close is reported through Logs and
                        // swallowed, so this task always returns Unit. Task 14 does exactly the
                        // same.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        Logger.INSTANCE.getClass();
                        Logs.reportFailure();
                    }
                    return unit;
                }
                case 12:
                    CoroutineUtils.throwOnFailure(result);
                    ((ZipSource) target).close();
                    return unit;
                case 13:
                    CoroutineUtils.throwOnFailure(result);
                    ((CloseHolder) target).stream.close();
                    return unit;
                case 14: {
                    CoroutineUtils.throwOnFailure(result);
                    StreamHolder streamHolder = (StreamHolder) target;
                    try {
                        InputStream inputStream = streamHolder.stream;
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        Logger.INSTANCE.getClass();
                        Logs.reportFailure();
                    }
                    return unit;
                }
                case 15: {
                    CoroutineUtils.throwOnFailure(result);
                    ResourceHolder resourceHolder = (ResourceHolder) target;
                    try {
                        // Close failures are reported through Logs and swallowed, so this task
                        // always returns Unit.
                        resourceHolder.resource.close();
                    } catch (Exception e) {
                        Logger.INSTANCE.getClass();
                        Logs.reportFailure();
                    }
                    return unit;
                }
                case 16: {
                    PdfDocumentHandle pdfPageSource = (PdfDocumentHandle) target;
                    CoroutineUtils.throwOnFailure(result);
                    Bitmap rendered = null;
                    try {
                        PdfiumCore pdfiumCore = pdfPageSource.core;
                        PdfiumCore pdfiumCore2 = pdfPageSource.core;
                        PdfDocument document = pdfPageSource.document;
                        // The page must be opened before its size can be read or rendered. Only
                        // page 0 is used throughout.
                        pdfiumCore.openPage(document, 0);
                        int width = pdfiumCore2.getPageWidth(document, 0);
                        int height = pdfiumCore2.getPageHeight(document, 0);
                        // The bitmap uses the page's own pixel size at 4 bytes per pixel. For
                        // example, a 612 by 792 page gives 484,704 pixels, about 1.94 MB.
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.getClass();
                        // Draws page 0 starting at offset 0,0 and filling the whole bitmap.
                        pdfPageSource.core.renderPageBitmap(document, bitmap, 0, 0, 0, width, height);
                        rendered = bitmap;
                    } catch (Exception e) {
                        Logger.INSTANCE.getClass();
                        Logs.reportFailure();
                    } catch (OutOfMemoryError e) {
                        Logger.INSTANCE.getClass();
                        Logs.reportFailure();
                    }
                    return rendered;
                }
                case 17:
                    CoroutineUtils.throwOnFailure(result);
                    // get blocks until WorkManager's future completes and returns every work info
                    // tagged BackgroundDownloader. Interruption or an execution failure escapes
                    // through rethrow.
                    return ((WorkManager) target).getWorkInfosByTag("BackgroundDownloader").get();
                case 18: {
                    DownloadJob downloadJob = (DownloadJob) target;
                    // The environment is read before the result check so the finally block can use
                    // it to find chunk paths.
                    TaskEnv taskEnv = downloadJob.env;
                    CoroutineUtils.throwOnFailure(result);
                    try {
                        byte[] buffer = new byte[8192];
                        TaskRecord record = taskEnv.record();
                        Context context = taskEnv.context();
                        // Resolves the final output path from the task record. Any existing file
                        // there is deleted first, so the output holds only the bytes stitched in
                        // this run.
                        String outputPath = record.path(context, null);
                        File file = new File(outputPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // Chunks are appended in the order given by this comparator, and that
                            // order fixes the byte order of the output file.
                            Iterator iterator = CollectionsKt.sortedWith(downloadJob.chunks, new ComparatorHolder(10)).iterator();
                            while (iterator.hasNext()) {
                                String chunkPath = ((ChunkInfo) iterator.next()).record.path(taskEnv.context(), null);
                                File chunkFile = new File(chunkPath);
                                if (!chunkFile.exists()) {
                                    // A missing chunk stops the stitch. The outer catch turns this
                                    // into a failed state, and the output file stays with whatever
                                    // was already written.
                                    throw new FileNotFoundException("Missing chunk file: " + chunkFile.getPath());
                                }
                                FileInputStream fileInputStream = new FileInputStream(chunkFile);
                                try {
                                    while (true) {
                                        // Copies up to 8192 bytes per read and writes only what
                                        // was read. For example, a 20,000-byte chunk is copied as
                                        // 8192, 8192 and 3616 bytes, and read then returns -1.
                                        int read = fileInputStream.read(buffer, 0, 8192);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        CloseableKt.closeFinally(fileInputStream, e);
                                    }
                                }
                                fileInputStream.close();
                            }
                            // Flushes only after every chunk has been copied. The close that
                            // follows completes the file before complete is returned.
                            fileOutputStream.flush();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(fileOutputStream, e);
                            }
                        }
                        fileOutputStream.close();
                        return TransferState.complete;
                    } catch (Exception e) {
                        String stackTrace = CoroutineUtils.stackTraceOf(e);
                        Log.i("TaskRunner", "Error stitching chunks: " + e + "\n" + stackTrace);
                        ErrorKind fileSystem = ErrorKind.fileSystem;
                        // Records a file-system TaskError whose message includes the exception, so
                        // callers can inspect why failed was returned. Errors that are not
                        // Exceptions skip this catch, but the finally block still runs.
                        downloadJob.error = new TaskError(fileSystem, "Error stitching chunks: " + e, 2);
                        return TransferState.failed;
                    } finally {
                        // Chunk files are removed whether stitching succeeded or not.
                        for (ChunkInfo chunkInfo : (List<ChunkInfo>) downloadJob.chunks) {
                            try {
                                // Each chunk is deleted on its own, and any failure is ignored, so
                                // one bad path never stops the others or hides the stitching
                                // result.
                                String chunkPath = chunkInfo.record.path(taskEnv.context(), null);
                                new File(chunkPath).delete();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                case 19:
                    CoroutineUtils.throwOnFailure(result);
                    ((Resource) ((ByteSourceMediaDataSource) target).data).close();
                    return unit;
                case 20: {
                    CoroutineUtils.throwOnFailure(result);
                    Iterator iterator = ((Registry) target).entries.values().iterator();
                    while (iterator.hasNext()) {
                        ((ResourceRegistry) iterator.next()).close();
                    }
                    return unit;
                }
                case 21: {
                    MediaPreferences mediaPreferences = (MediaPreferences) target;
                    CoroutineUtils.throwOnFailure(result);
                    // Prefers the main audio session and uses the fallback only when the main one
                    // is null.
                    AudioSession audioSession = ReaderRegistry.audio;
                    if (audioSession != null) {
                        audioSession.updatePreferences(mediaPreferences);
                    } else {
                        AudioSession fallbackAudio = ReaderRegistry.fallbackAudio;
                        if (fallbackAudio == null) {
                            // Thrown when neither audio session exists. It leaves through rethrow
                            // like any other failure.
                            throw new Exception("Audio not enabled, cannot update preferences");
                        }
                        fallbackAudio.updatePreferences(mediaPreferences);
                    }
                    return unit;
                }
                default: {
                    CoroutineUtils.throwOnFailure(result);
                    // Task ids 22 and up land here. The event is emitted with null only when the
                    // holder has a sink.
                    EventSink eventSink = (EventSink) ((EventHolder) target).sink;
                    if (eventSink != null) {
                        eventSink.emit(null);
                    }
                    return unit;
                }
            }
        } catch (Throwable undeclared) {
            // Passes any failure, checked or not, to the caller unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * Each case casts the argument, builds a fresh instance through create and runs it at once.
     * Tasks 0, 7, 9, 10, 16, 17 and 18 return what invokeSuspend produced. All other tasks discard
     * it and return Unit.
     */
    @Override
    public final Object invoke(Object argument, Object continuation) {
        switch (this.taskId) {
            case 0: {
                // The cast fails with ClassCastException if the argument is not a CoroutineScope.
                // The scope itself is not used, because create ignores its value.
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                return backgroundWork.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, scope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                return backgroundWork.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                Boolean value = (Boolean) argument;
                // Unboxing makes a null argument throw NullPointerException. The value is
                // otherwise unused.
                value.booleanValue();
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, value);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                return backgroundWork.invokeSuspend(Unit.INSTANCE);
            }
            case 10: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                return backgroundWork.invokeSuspend(Unit.INSTANCE);
            }
            case 11: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                return backgroundWork.invokeSuspend(Unit.INSTANCE);
            }
            case 17: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                return backgroundWork.invokeSuspend(Unit.INSTANCE);
            }
            case 18: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                return backgroundWork.invokeSuspend(Unit.INSTANCE);
            }
            case 19: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope transferScope = (CoroutineScope) argument;
                BackgroundWork backgroundWork = (BackgroundWork) create((Continuation) continuation, transferScope);
                Unit unit = Unit.INSTANCE;
                backgroundWork.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Returns a new instance with the same target, cast to the type the task expects, and the same
     * id. The value argument is ignored. Unknown ids are normalized to 22, which the default
     * branches of invoke and invokeSuspend both handle.
     */
    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.taskId) {
            case 0:
                return new BackgroundWork((ResourceSetup) this.target, completion, 0);
            case 1:
                return new BackgroundWork((EpubNavigator) this.target, completion, 1);
            case 2:
                return new BackgroundWork((ImageNavigatorModel) this.target, completion, 2);
            case 3:
                return new BackgroundWork((Fragment) this.target, completion, 3);
            case 4:
                return new BackgroundWork((ReaderSession) this.target, completion, 4);
            case 5:
                return new BackgroundWork((ResourceRegistry) this.target, completion, 5);
            case 6:
                return new BackgroundWork((ContentInputStream) this.target, completion, 6);
            case 7:
                return new BackgroundWork((SourceHolder) this.target, completion, 7);
            case 8:
                return new BackgroundWork((ReaderContainerFragment) this.target, completion, 8);
            case 9:
                return new BackgroundWork((Bitmap) this.target, completion, 9);
            case 10:
                return new BackgroundWork((InputStream) this.target, completion, 10);
            case 11:
                return new BackgroundWork((StreamHolder) this.target, completion, 11);
            case 12:
                return new BackgroundWork((ZipSource) this.target, completion, 12);
            case 13:
                return new BackgroundWork((CloseHolder) this.target, completion, 13);
            case 14:
                return new BackgroundWork((StreamHolder) this.target, completion, 14);
            case 15:
                return new BackgroundWork((ResourceHolder) this.target, completion, 15);
            case 16:
                return new BackgroundWork((PdfDocumentHandle) this.target, completion, 16);
            case 17:
                return new BackgroundWork((WorkManager) this.target, completion, 17);
            case 18:
                return new BackgroundWork((DownloadJob) this.target, completion, 18);
            case 19:
                return new BackgroundWork((ByteSourceMediaDataSource) this.target, completion, 19);
            case 20:
                return new BackgroundWork((Registry) this.target, completion, 20);
            case 21:
                return new BackgroundWork((MediaPreferences) this.target, completion, 21);
            default:
                return new BackgroundWork((EventHolder) this.target, completion, 22);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
