/*
 * Gathers many unrelated roles behind one class: each constructor fixes kind and fills the untyped
 * slots source and target, and each method casts those slots to the types its role expects. A
 * method therefore works only on an instance built by the matching constructor. The roles include
 * a document-tree file wrapper, a DRM provisioning queue, type-parameter bound erasure, a
 * pack-header timestamp seeker, annotation and constant loading from proto extensions,
 * instance-factory lookup by reflection, file locking, window-insets dispatch and audio navigator
 * setup. Some roles need calls in order: searchForTimestamp fills the buffer in target and
 * onSeekFinished empties it again, provisionRequired marks a session as in flight until
 * onProvisionError clears it, and lock keeps its channel in target so that later calls do nothing.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.provider.DocumentsContract
import android.support.v4.media.session.SharedHelpers
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import annotations.AnnotationDescriptor
import audio.NavigatorFailure
import audio.NavigatorResult
import audio.Playlist
import audio.TrackItem
import binary.BinaryClassFinder
import binding.ViewBindings
import bytes.ByteOps
import classids.ClassIds
import closeables.Closeables
import com.nuketeam.nukeplay.R
import components.DeserializationComponentsHolder
import config.ConfigSource
import constructors.EnumConstructor
import constructors.InstanceFactory
import constructors.ReflectionFilters
import db.CollectionSizes
import db.EmptyItems
import db.ListLookup
import descriptorimpl.AbstractClassDescriptor
import descriptors.ModuleDescriptor
import androidx.core.graphics.Insets
import androidx.media.MediaSessionManager.RemoteUserInfo
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.upstream.ParsingLoadable
import extractor.SeekResult
import extractor.TimestampSeeker
import androidx.media3.extractor.ExtractorInput
import failures.FailureReporter
import timing.Span
import timing.Spans
import types.KotlinType
import types.SimpleType
import types.Variance
import java.io.InputStream
import java.util.concurrent.TimeUnit
import descriptors.TypeParameterDescriptor
import deserialization.AnnotationLoader
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialization.ClassProtoContainer
import deserialization.ConstantLoader
import deserialization.ProtoContainer
import documents.DocumentQueries
import drm.DrmSession
import drm.RequestTask
import durations.DurationMath
import enums.EnumOrdinals
import erasure.ErasureAttributes
import erasure.ErasureOptions
import errortypes.ErrorTypeRef
import extensions.Extensions
import factories.CollectionFactory
import finder.ClassLookup
import functions.IndexedFunction
import guards.Branches
import ids.LoadIds
import inject.InstanceProvider
import insets.InsetsBuilder
import insets.InsetsBuilder29
import insets.InsetsBuilder30
import insets.InsetsBuilder31
import insets.InsetsBuilder34
import insets.InsetsBuilder35
import insets.InsetsBuilder36
import insets.InsetsBuilderBase
import insets.InsetsListener
import insets.ViewInsets
import insets.WindowInsetsHolder
import io.sentry.i2_2
import io.sentry.q0_2
import layouts.InsetsLayout
import lazyinit.SyncLazy
import listutil.Builders
import logging.Logs
import manifest.FilterableManifest
import media.IndexedHandlerCallback
import messaging.RpcClient
import metadata.MetadataVersion
import metadata.NameResolver
import names.ClassId
import navigation.NavigatorHandle
import navigation.NavigatorSettings
import org.readium.r2.navigator.R2WebView
import org.readium.r2.navigator.pager.R2ViewPager
import parsing.ParseException
import pipeline.Consumer
import pipeline.Mapper
import proto.AnnotationProto
import proto.AnnotationValueProto
import proto.ConstructorProto
import proto.EnumEntryProto
import proto.FunctionProto
import proto.PropertyProto
import proto.TypeParameterProto
import proto.TypeProto
import proto.ValueParameterProto
import protobuf.ProtoMessage
import providers.ValueProvider
import publication.Book
import publication.LinkItem
import publication.Position
import reflection.ReflectionText
import registry.ExtensionRegistry
import registry.UptimeClock
import scheduling.EventStore
import scheduling.StoreConfig
import scheduling.StoreSchema
import services.IndexedConstructor
import services.SharedService
import session.ControllerImpl
import sets.SetBuilder
import settings.SettingsSource
import shared.AnnotationAndConstantLoader
import sink.Emitter
import sqlite.OpenHelperSource
import sqlite.OpenHelperWrapper
import storage.LockingStorage
import storage.MemoizedFunction
import strings.Strings
import support.DirectExecutor
import support.WallClock
import tasks.CompletionListener
import tasks.Passthrough
import tasks.Task
import tasks.TaskContinuation
import tasks.TaskResult
import textutil.Numbers
import typeext.TypeReplacements
import types.ErasureKey
import types.FlexibleTypeRef
import types.StarProjection
import types.TypeLambda
import types.TypeOps
import types.TypeProjection
import types.TypeSubstitutor
import types.UnwrappedType
import typetokens.TypeHandle
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.nio.channels.FileChannel
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.locks.ReentrantLock

class MultiHandler : TimestampSeeker, InsetsListener, Consumer, ClassLookup, InstanceProvider, AnnotationLoader,
    ConstantLoader, OpenHelperWrapper, ParsingLoadable.Parser<Any>, TaskContinuation, ClassDataFinder {
    /**
     * Every constructor sets kind. Only onApplyWindowInsets and toString read it: 1 selects the
     * InsetsLayout branch, any other value the R2WebView branch, and 26 makes toString print the
     * map held in source.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot whose meaning depends on the constructor used. Examples are a Context for
     * document files, a Rect for insets, an ExtensionRegistry for annotation loading, a HashSet of
     * sessions for provisioning, and the lock-file path for lock.
     */
    @JvmField
    var source: Any? = null

    /**
     * Second untyped slot, paired with source. Some methods also write it: lock stores the open
     * channel here, and provisionRequired and onProvisionError keep the in-flight session here.
     */
    @JvmField
    var target: Any? = null

    /**
     * Erasure role. source becomes a lazily computed value that getDefaultType falls back to, and
     * target becomes a memoized function keyed by ErasureKey that getErasedUpperBound calls, so
     * each parameter and attribute pair is erased only once.
     */
    constructor(options: ErasureOptions) {
        this.kind = 15
        val storage = LockingStorage("Type parameter upper bound erasure results")
        val initializer = TypeLambda(0, this)
        this.source = SyncLazy(initializer)
        this.target = storage.createMemoizedFunction(IndexedFunction(25, this))
    }

    companion object {
        /**
         * Inflates the pager layout and wraps its root and its resourcePager child with the
         * four-argument constructor, so source is the ConstraintLayout and target is the pager.
         * When the child is missing, the resource name is reported and null is returned.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, group: ViewGroup?): MultiHandler? {
            val view = inflater.inflate(R.layout.readium_navigator_viewpager, group, false)
            val layout = view as ConstraintLayout
            val pager = ViewBindings.findChildViewById(view, R.id.resourcePager) as R2ViewPager?
            if (pager != null) {
                return MultiHandler(layout, pager, 27, false)
            }
            q0_2.e("Missing required view with ID: " + view.resources.getResourceName(R.id.resourcePager))
            return null
        }

        /**
         * Returns null for a concrete class and a message otherwise. Reflection also reports
         * interfaces as abstract, so the interface test has to run first to give interfaces their
         * own message. getConstructor uses this as its last check before falling back to a plain
         * constructor.
         */
        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                    type.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    type.name + "\nSee " +
                    "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }
    }

    /**
     * A directory is recognised only by an exact match of the queried mime_type column, so a
     * missing document or a null query result gives false.
     */
    fun isDirectory(): Boolean {
        return "vnd.android.document/directory" == DocumentQueries.queryForString(source as Context, target as Uri, "mime_type")
    }

    /**
     * A negative pid means no usable process id, so the check falls back to the package name;
     * otherwise pid and uid are checked. Both paths compare against 0, the platform's granted
     * result. For example, pid -1 with package "x" asks the package manager about "x".
     */
    fun hasPermission(userInfo: RemoteUserInfo, permission: String): Boolean {
        val pid = userInfo.pid
        val context = source as Context
        return if (pid < 0) {
            context.packageManager.checkPermission(permission, userInfo.packageName) == 0
        } else {
            context.checkPermission(permission, pid, userInfo.uid) == 0
        }
    }

    /**
     * Lists the tree's children by querying the child-documents URI built from the tree's own
     * document ID, then turns each returned document_id into a tree-scoped URI. If the query fails
     * or returns no cursor, the error is logged and the children collected so far are returned,
     * possibly none.
     */
    fun listFiles(): Array<MultiHandler?> {
        val context = source as Context
        val resolver = context.contentResolver
        val treeUri = target as Uri
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri))
        val list = ArrayList<Uri>()
        var cursor: Cursor? = null
        try {
            cursor = resolver.query(childrenUri, arrayOf("document_id"), null, null, null)
            // One row becomes one child URI, so the array that is returned has exactly as many
            // entries as the cursor had rows.
            while (cursor!!.moveToNext()) {
                list.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)))
            }
        } catch (e: Exception) {
            Log.w("DocumentFile", "Failed query: $e")
        } finally {
            if (cursor != null) {
                // runtime failures on close are rethrown, checked ones are ignored
                try {
                    Closeables.close(cursor)
                } catch (e: RuntimeException) {
                    throw e
                } catch (ignored: Exception) {
                }
            }
        }
        // Each child is wrapped through the parent constructor (kind 8) and shares this instance's
        // Context, so exists, isDirectory and getUri work on the children too.
        val uris = list.toTypedArray()
        val files = arrayOfNulls<MultiHandler>(uris.size)
        for (i in uris.indices) {
            files[i] = MultiHandler(this, context, uris[i])
        }
        return files
    }

    /**
     * Every annotation-loading method below funnels each proto through this call into the loader
     * that the module constructor stored in target.
     */
    fun loadAnnotation(proto: AnnotationProto, nameResolver: NameResolver): AnnotationDescriptor {
        return (target as AnnotationAndConstantLoader).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * Locks the file whose path the path constructor stored in source, for example "cache/db"
     * becomes "cache/db.lck". Only the first call opens and locks a channel; while target holds
     * it, later calls return at once. Any failure closes the partly opened channel, clears target
     * and is rethrown as an IllegalStateException naming the path.
     */
    @Throws(IOException::class)
    fun lock() {
        val path = source as String
        if ((target as FileChannel?) == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                // Missing parent directories are created first, because opening the output stream
                // fails when the folder does not exist.
                parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                // The channel is stored before locking, so the catch block can close it if lock()
                // itself throws.
                target = channel
                channel?.lock()
            } catch (e: Throwable) {
                val channel = target as FileChannel?
                channel?.close()
                target = null
                throw IllegalStateException(Strings.join("Unable to lock file: '", path, "'."), e)
            }
        }
    }

    /**
     * Clears the in-flight session first and then fails every queued session. The set is copied
     * before it is cleared, so callbacks that queue a new session add it to the now empty set
     * rather than to the list being walked. The code passed to onError is 1 when fromResponse is
     * true and 3 otherwise.
     */
    fun onProvisionError(error: Exception, fromResponse: Boolean) {
        target = null
        val sessions = source as HashSet<*>
        val pending = FrozenListCopy.copy(sessions)
        sessions.clear()
        val iterator = pending.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as DrmSession
            session.onError(error, if (fromResponse) 1 else 3)
        }
    }

    /**
     * Every session joins the queue, but a request starts only when no session is in flight. That
     * session stays in target until onProvisionError resets it. The request goes to the session's
     * handler as message 1, tagged with the next load id and the elapsed-realtime clock.
     */
    fun provisionRequired(session: DrmSession) {
        (source as HashSet<DrmSession>).add(session)
        if ((target as DrmSession?) != null) {
            return
        }
        target = session
        val request = session.mediaDrm.getProvisionRequest()
        session.provisionRequest = request
        val handler = session.requestHandler
        Util.SDK_INT
        handler.obtainMessage(1, RequestTask(LoadIds.counter.getAndIncrement(), true, SystemClock.elapsedRealtime(), request))
            .sendToTarget()
    }

    /**
     * Erases a list of upper bounds into a set. Each class-typed bound keeps an argument only when
     * it exists, its parameter is not visited, and the substitution maps its type; otherwise the
     * argument becomes a star projection. The result is then substituted in OUT variance. A bound
     * that is a type parameter recurses into that parameter's own bounds, unless the parameter is
     * already visited, in which case the default type is used. Bounds of any other classifier are
     * skipped.
     */
    fun eraseUpperBounds(substitutor: TypeSubstitutor, bounds: List<*>, attributes: ErasureAttributes): SetBuilder? {
        val substitution = substitutor.substitution
        val result = SetBuilder()
        val iterator = bounds.iterator()
        while (iterator.hasNext()) {
            val bound = iterator.next() as KotlinType
            val classifier = bound.getConstructor().getDeclarationDescriptor()
            if (classifier is AbstractClassDescriptor) {
                val visited = attributes.visitedTypeParameters
                val unwrapped = bound.unwrap()
                val erased: UnwrappedType
                // A flexible bound has its lower and upper halves rebuilt separately with the same
                // argument rule, then joined again into a flexible type.
                if (unwrapped is FlexibleTypeRef) {
                    var lower = unwrapped.lowerBound
                    if (!lower.getConstructor().getParameters().isEmpty() && lower.getConstructor().getDeclarationDescriptor() != null) {
                        val parameters = lower.getConstructor().getParameters()
                        val arguments = ArrayList<Any?>(CollectionSizes.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
                            // Arguments are matched by parameter index against the original bound.
                            // When the bound has fewer arguments than the constructor has
                            // parameters, elementAtOrNull gives null and the star projection is
                            // used. For example, Map<K, V> with visited K becomes Map<*, V> if the
                            // substitution maps V.
                            var argument = ListLookup.elementAtOrNull(parameter.getIndex(), bound.getArguments()) as TypeProjection?
                            val isVisited = visited != null && visited.contains(parameter)
                            // keep the argument only when its type can be substituted
                            if (argument == null || isVisited || substitution.get(argument.getType()) == null) {
                                argument = StarProjection(parameter)
                            }
                            arguments.add(argument)
                        }
                        lower = TypeOps.replaceArguments(lower, arguments, null, 2)
                    }
                    var upper = unwrapped.upperBound
                    if (!upper.getConstructor().getParameters().isEmpty() && upper.getConstructor().getDeclarationDescriptor() != null) {
                        val parameters = upper.getConstructor().getParameters()
                        val arguments = ArrayList<Any?>(CollectionSizes.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
                            var argument = ListLookup.elementAtOrNull(parameter.getIndex(), bound.getArguments()) as TypeProjection?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitution.get(argument.getType()) == null) {
                                argument = StarProjection(parameter)
                            }
                            arguments.add(argument)
                        }
                        upper = TypeOps.replaceArguments(upper, arguments, null, 2)
                    }
                    erased = TypeOps.flexibleType(lower, upper)
                } else {
                    // Only flexible and simple types are handled; any other unwrapped form reports
                    // a failed branch and ends the whole call with null.
                    if (unwrapped !is SimpleType) {
                        Branches.noMatch()
                        return null
                    }
                    // A type with no parameters, or one whose constructor has no declaration, is
                    // kept as it is.
                    if (!unwrapped.getConstructor().getParameters().isEmpty() && unwrapped.getConstructor().getDeclarationDescriptor() != null) {
                        val parameters = unwrapped.getConstructor().getParameters()
                        val arguments = ArrayList<Any?>(CollectionSizes.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
                            var argument = ListLookup.elementAtOrNull(parameter.getIndex(), bound.getArguments()) as TypeProjection?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitution.get(argument.getType()) == null) {
                                argument = StarProjection(parameter)
                            }
                            arguments.add(argument)
                        }
                        erased = TypeOps.replaceArguments(unwrapped, arguments, null, 2)
                    } else {
                        erased = unwrapped
                    }
                }
                result.add(substitutor.safeSubstitute(TypeOps.inheritEnhancement(erased, unwrapped), Variance.OUT_VARIANCE))
            } else if (classifier is TypeParameterDescriptor) {
                val visited = attributes.visitedTypeParameters
                if (visited != null && visited.contains(classifier)) {
                    // A visited parameter is not expanded again. This stops recursion through
                    // cycles such as a bound that refers back to a parameter already on the path.
                    result.add(getDefaultType(attributes))
                } else {
                    val upperBounds = classifier.getUpperBounds()
                    // The recursive result is merged into this set, so bounds that come from
                    // nested parameters appear flat in one collection.
                    result.addAll(eraseUpperBounds(substitutor, upperBounds, attributes)!!)
                }
            }
        }
        return Builders.build(result)
    }

    /**
     * Peeks up to 20000 bytes ahead for pack headers and converts each pack's SCR with the
     * adjuster. A pack past the target ends the search: with kind -1 if it is the first one seen,
     * otherwise with kind 0 at the previous recorded offset. A pack within 100000 of the target
     * returns kind 0 at its own offset. If the buffer runs out with every timestamp below that
     * tolerance, kind -2 carries the last timestamp and the end of the last parsed pack. With no
     * readable timestamp at all, the result is NOT_FOUND.
     */
    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): SeekResult {
        val position = input.getPosition()
        // For example, position 1000 and length 6000 give 5000 bytes, while length 100000 is
        // capped at 20000. The peek does not advance the input.
        val bytesToSearch = Math.min(20000L, input.getLength() - position).toInt()
        val reader = target as ParsableByteArray
        reader.reset(bytesToSearch)
        input.peekFully(reader.data, 0, bytesToSearch)
        var lastPackEnd = -1
        var lastPackStart = -1
        // -9223372036854775807 marks that no timestamp has been read yet; the code tests for it
        // both here and for the SCR value.
        var lastTimestamp = -9223372036854775807L
        // At least 4 bytes are needed to compare a start code. On a mismatch the scan moves on by
        // one byte, so a pack header is found at any byte alignment.
        while (reader.bytesLeft() >= 4) {
            // 0x1BA: pack start code
            if (ByteOps.readInt(reader.position, reader.data) != 442) {
                reader.skipBytes(1)
                continue
            }
            reader.skipBytes(4)
            val scr = PackScrReader.readScrValue(reader)
            // A pack whose SCR cannot be read still has its body skipped below; only the timestamp
            // bookkeeping is left out.
            if (scr != -9223372036854775807L) {
                val timestamp = (source as TimestampAdjuster).adjustTsTimestamp(scr)
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return SeekResult(-1, timestamp, position)
                    }
                    return SeekResult(0, -9223372036854775807L, position + lastPackStart)
                }
                lastPackStart = reader.position
                // Example: with target 1000000, a timestamp of 950000 gives 1050000, which is past
                // the target, so this pack's offset is returned. A timestamp of 800000 instead
                // becomes lastTimestamp and the scan goes on.
                if (timestamp + 100000L > targetTimestamp) {
                    return SeekResult(0, -9223372036854775807L, position + lastPackStart)
                }
                lastTimestamp = timestamp
            }
            // Every truncated case inside this block jumps to the limit, which makes the outer
            // loop stop. A pack cut off by the end of the buffer is therefore never counted in
            // lastPackEnd.
            val limit = reader.limit()
            run skipPack@{
                if (reader.bytesLeft() < 10) {
                    reader.setPosition(limit)
                    return@skipPack
                }
                reader.skipBytes(9)
                // The low three bits give the stuffing length. For example, a byte 0xFA gives 2,
                // so two bytes are skipped next.
                val stuffingLength = reader.readUnsignedByte() and 7
                if (reader.bytesLeft() < stuffingLength) {
                    reader.setPosition(limit)
                    return@skipPack
                }
                reader.skipBytes(stuffingLength)
                if (reader.bytesLeft() < 4) {
                    reader.setPosition(limit)
                    return@skipPack
                }
                // 0x1BB: system header
                if (ByteOps.readInt(reader.position, reader.data) == 443) {
                    reader.skipBytes(4)
                    // The system header states its own two-byte length, and the whole header is
                    // skipped when it fits in the buffer.
                    val headerLength = reader.readUnsignedShort()
                    if (reader.bytesLeft() < headerLength) {
                        reader.setPosition(limit)
                        return@skipPack
                    }
                    reader.skipBytes(headerLength)
                }
                // Each following packet starting with a start-code prefix is skipped by its
                // two-byte length. For example, a header word 0x000001E0 shifted right by 8 gives
                // 1 and is skipped, while 0x47000000 stops the loop.
                while (reader.bytesLeft() >= 4) {
                    val nextStartCode = ByteOps.readInt(reader.position, reader.data)
                    // stop at the next pack, the end code or anything that is no start code
                    if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                        break
                    }
                    reader.skipBytes(4)
                    if (reader.bytesLeft() < 2) {
                        reader.setPosition(limit)
                        break
                    }
                    val packetLength = reader.readUnsignedShort()
                    // A declared length past the buffer is clamped. For example, position 100 with
                    // length 300 and limit 350 moves to 350, not 400.
                    reader.setPosition(Math.min(reader.limit(), reader.position + packetLength))
                }
            }
            // Records where this pack and its packets end. A kind -2 result offsets from this
            // point, so the next search starts after the last complete pack.
            lastPackEnd = reader.position
        }
        // Reached only when the buffer ended with every pack read still below the target minus the
        // tolerance.
        if (lastTimestamp != -9223372036854775807L) {
            return SeekResult(-2, lastTimestamp, position + lastPackEnd)
        }
        return SeekResult.NOT_FOUND
    }

    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?> {
        // A proto with no typeAnnotation extension counts as having no annotations, so the result
        // is then an empty list, never null.
        var annotations = proto.getExtension((source as ExtensionRegistry).typeAnnotation) as List<AnnotationProto>?
        if (annotations == null) {
            annotations = EmptyItems.EMPTY as List<AnnotationProto>
        }
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            list.add(loadAnnotation(annotation, nameResolver))
        }
        return list
    }

    /**
     * The inner parser from source reads the manifest. Non-empty stream keys in target then narrow
     * it with copyWith; null or empty keys return the manifest unchanged.
     */
    @Throws(ParseException::class)
    override fun parse(uri: Uri, stream: InputStream): Any {
        val manifest = (source as ParsingLoadable.Parser<*>).parse(uri, stream) as FilterableManifest
        val streamKeys = target as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.copyWith(streamKeys) as FilterableManifest else manifest
    }

    /**
     * A callableKind of 0 is rejected at once. Constructors and functions each read their own
     * extension, while properties pick theirs by ordinal: 1 property, 2 getter, 3 setter. An
     * unknown proto type, or a property with any other ordinal, is reported and gives null.
     * Annotations are resolved with the container's name resolver.
     */
    override fun loadCallableAnnotations(container: ProtoContainer, proto: ProtoMessage, callableKind: Int): List<Any?>? {
        val registry = source as ExtensionRegistry
        if (callableKind == 0) {
            throw NullPointerException()
        }
        var annotations: List<AnnotationProto>?
        if (proto is ConstructorProto) {
            annotations = proto.getExtension(registry.constructorAnnotation) as List<AnnotationProto>?
        } else if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                FailureReporter.failWithMessage("Unknown message: $proto")
                return null
            }
            val ordinal = EnumOrdinals.ordinal(callableKind)
            if (ordinal == 1) {
                annotations = proto.getExtension(registry.propertyAnnotation) as List<AnnotationProto>?
            } else if (ordinal == 2) {
                annotations = proto.getExtension(registry.propertyGetterAnnotation) as List<AnnotationProto>?
            } else {
                if (ordinal != 3) {
                    FailureReporter.fail("Unsupported callable kind with property proto")
                    return null
                }
                annotations = proto.getExtension(registry.propertySetterAnnotation) as List<AnnotationProto>?
            }
        } else {
            annotations = proto.getExtension(registry.functionAnnotation) as List<AnnotationProto>?
        }
        if (annotations == null) {
            annotations = EmptyItems.EMPTY as List<AnnotationProto>
        }
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            list.add(loadAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Drops the search buffer by resetting it to the shared empty array, so memory is not held
     * between seeks. The next searchForTimestamp reset grows it again to the size it needs.
     */
    override fun onSeekFinished() {
        val reader = target as ParsableByteArray
        val empty = Util.EMPTY_BYTE_ARRAY
        reader.reset(empty, empty.size)
    }

    /**
     * Same pattern as the other loaders: read the enum entry's extension, treat a missing one as
     * empty, and resolve each annotation with the container's resolver.
     */
    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<Any?> {
        var annotations = proto.getExtension((source as ExtensionRegistry).enumEntryAnnotation) as List<AnnotationProto>?
        if (annotations == null) {
            annotations = EmptyItems.EMPTY as List<AnnotationProto>
        }
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            list.add(loadAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Unlike the container-based loaders, this one uses the resolver passed in by the caller.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<Any?> {
        var annotations = proto.getExtension((source as ExtensionRegistry).typeParameterAnnotation) as List<AnnotationProto>?
        if (annotations == null) {
            annotations = EmptyItems.EMPTY as List<AnnotationProto>
        }
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            list.add(loadAnnotation(annotation, nameResolver))
        }
        return list
    }

    /**
     * Each call builds a new EventStore with fresh wall and uptime clocks and the default config.
     * The schema is read from the provider in source on every call, while the provider in target
     * is handed over without being read here.
     */
    override fun get(): Any {
        val wallClock = WallClock()
        val uptimeClock = UptimeClock()
        val schemaValue = (source as ValueProvider).get()
        val nameProvider = target as ValueProvider
        val schema = schemaValue as StoreSchema
        val config = StoreConfig.DEFAULT
        return EventStore(wallClock, uptimeClock, config, schema, nameProvider)
    }

    /**
     * A failed task is returned unchanged. A successful result whose Bundle contains the
     * "google.messenger" key makes the request stored in target be sent again. A new TaskResult is
     * then returned, filled by a passthrough listener on the direct executor once the resent task
     * completes. Any other success returns the original task.
     */
    override fun then(task: Task): Any? {
        val client = source as RpcClient
        val request = target as Bundle
        if (!task.isSuccessful()) {
            return task
        }
        val bundle = task.getResult() as Bundle?
        if (bundle != null && bundle.containsKey("google.messenger")) {
            val retried = client.sendRequest(request)
            val passthrough = Passthrough.INSTANCE
            val result = TaskResult()
            val listener = CompletionListener(passthrough, DirectExecutor.INSTANCE, result)
            retried.listeners.enqueue(listener)
            // Flushing after enqueueing makes the listener fire even when the resent task had
            // already finished before it was attached.
            retried.flushIfComplete()
            return result
        }
        return task
    }

    /**
     * Each value passes through the Mapper reached via the loader in target, that loader's service
     * and the service's target, and the mapped value is sent to the Emitter in source.
     */
    override fun accept(value: Any?) {
        (source as Emitter).emit((((target as AnnotationAndConstantLoader).target as SharedService).target as Mapper).apply(value))
    }

    /**
     * Only validates its input and never loads anything. Function protos, and property protos with
     * ordinal 1 to 3, always get an empty list. Any other proto is reported and gives null, and a
     * property with another ordinal throws, with the kind named as 1 FUNCTION through 4
     * PROPERTY_SETTER.
     */
    override fun loadExtensionReceiverParameterAnnotations(container: ProtoContainer, proto: ProtoMessage, callableKind: Int): List<Any?>? {
        source as ExtensionRegistry
        if (callableKind == 0) {
            throw NullPointerException()
        }
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                FailureReporter.failWithMessage("Unknown message: $proto")
                return null
            }
            val ordinal = EnumOrdinals.ordinal(callableKind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                val kindName = when (callableKind) {
                    1 -> "FUNCTION"
                    2 -> "PROPERTY"
                    3 -> "PROPERTY_GETTER"
                    4 -> "PROPERTY_SETTER"
                    else -> "null"
                }
                throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kindName")
            }
        }
        return ArrayList<Any?>(CollectionSizes.sizeOrDefault(EmptyItems.EMPTY, 10))
    }

    /**
     * Both branches first let the view apply the insets. If they are not consumed, they are
     * dispatched to every child, and each side keeps the smallest value among the view's result
     * and the children's results; the insets are then rebuilt from that minimum. For example, a
     * top of 48 with child tops 48 and 0 becomes 0. Kind 1 works on system-window insets, and
     * every other kind works on type mask 519.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        when (kind) {
            1 -> {
                val layout: ViewGroup = target as InsetsLayout
                var applied = ViewInsets.onApplyWindowInsets(view, insets)
                val impl = applied.impl
                if (!impl.isConsumed()) {
                    // The Rect from the constructor serves as scratch space and is overwritten on
                    // each call, so calls must not overlap.
                    val rect = source as Rect
                    rect.left = impl.getSystemWindowInsets().left
                    rect.top = applied.getSystemWindowInsetTop()
                    rect.right = impl.getSystemWindowInsets().right
                    rect.bottom = impl.getSystemWindowInsets().bottom
                    val childCount = layout.childCount
                    for (i in 0 until childCount) {
                        val childInsets = ViewInsets.dispatchApplyWindowInsets(layout.getChildAt(i), applied)
                        val childImpl = childInsets.impl
                        rect.left = Math.min(childImpl.getSystemWindowInsets().left, rect.left)
                        rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top)
                        rect.right = Math.min(childImpl.getSystemWindowInsets().right, rect.right)
                        rect.bottom = Math.min(childImpl.getSystemWindowInsets().bottom, rect.bottom)
                    }
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    val sdkInt = Build.VERSION.SDK_INT
                    // The builder is chosen by the highest matching SDK level, from 36 down to the
                    // base builder, and starts from the applied insets so that the other values
                    // are kept.
                    val builder: InsetsBuilder
                    if (sdkInt >= 36) {
                        builder = InsetsBuilder36(applied)
                    } else if (sdkInt >= 35) {
                        builder = InsetsBuilder35(applied)
                    } else if (sdkInt >= 34) {
                        builder = InsetsBuilder34(applied)
                    } else if (sdkInt >= 31) {
                        builder = InsetsBuilder31(applied)
                    } else if (sdkInt >= 30) {
                        builder = InsetsBuilder30(applied)
                    } else if (sdkInt >= 29) {
                        builder = InsetsBuilder29(applied)
                    } else {
                        builder = InsetsBuilderBase(applied)
                    }
                    // Only the system-window insets are replaced; everything else comes from the
                    // applied insets the builder started with.
                    builder.setSystemWindowInsets(Insets.of(left, top, right, bottom))
                    applied = builder.build()
                }
                return applied
            }
            else -> {
                val webView: ViewGroup = target as R2WebView
                var applied = ViewInsets.onApplyWindowInsets(view, insets)
                val impl = applied.impl
                if (!impl.isConsumed()) {
                    val rect = source as Rect
                    // 519: system bars, display cutout and IME
                    val own = impl.getInsets(519)
                    rect.left = own.left
                    rect.top = own.top
                    rect.right = own.right
                    rect.bottom = own.bottom
                    val childCount = webView.childCount
                    for (i in 0 until childCount) {
                        // Every child receives the same applied insets, not what an earlier child
                        // left over, so children do not affect each other's input.
                        val child = ViewInsets.dispatchApplyWindowInsets(webView.getChildAt(i), applied).impl.getInsets(519)
                        rect.left = Math.min(child.left, rect.left)
                        rect.top = Math.min(child.top, rect.top)
                        rect.right = Math.min(child.right, rect.right)
                        rect.bottom = Math.min(child.bottom, rect.bottom)
                    }
                    val sdkInt = Build.VERSION.SDK_INT
                    val builder: InsetsBuilder
                    if (sdkInt >= 36) {
                        builder = InsetsBuilder36(applied)
                    } else if (sdkInt >= 35) {
                        builder = InsetsBuilder35(applied)
                    } else if (sdkInt >= 34) {
                        builder = InsetsBuilder34(applied)
                    } else if (sdkInt >= 31) {
                        builder = InsetsBuilder31(applied)
                    } else if (sdkInt >= 30) {
                        builder = InsetsBuilder30(applied)
                    } else if (sdkInt >= 29) {
                        builder = InsetsBuilder29(applied)
                    } else {
                        builder = InsetsBuilderBase(applied)
                    }
                    // Only the types in mask 519 are replaced, so the other inset types in applied
                    // pass through unchanged.
                    builder.setInsets(519, Insets.of(rect.left, rect.top, rect.right, rect.bottom))
                    applied = builder.build()
                }
                return applied
            }
        }
    }

    /**
     * Finds the binary Kotlin class for the id using the default metadata version. A missing class
     * gives null; otherwise the holder in target reads its class data.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val finder = source as BinaryClassFinder
        val holder = target as DeserializationComponentsHolder
        holder.getComponents().configuration
        val result = SharedHelpers.findKotlinClass(finder, classId, MetadataVersion.DEFAULT)
        if (result == null) {
            return null
        }
        ClassIds.classIdOf(result.binaryClass).equals(classId)
        return holder.readClassData(result)
    }

    /**
     * Always returns an empty list; the registry in source is cast but never read.
     */
    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        source as ExtensionRegistry
        return ArrayList<Any?>(CollectionSizes.sizeOrDefault(EmptyItems.EMPTY, 10))
    }

    /**
     * A callableKind of 0 is rejected. The annotations come from the parameter proto's own
     * extension, and a missing extension gives an empty list.
     */
    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: ProtoMessage,
        callableKind: Int,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<Any?> {
        if (callableKind == 0) {
            throw NullPointerException()
        }
        var annotations = proto.getExtension((source as ExtensionRegistry).parameterAnnotation) as List<AnnotationProto>?
        if (annotations == null) {
            annotations = EmptyItems.EMPTY as List<AnnotationProto>
        }
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            list.add(loadAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Always returns null.
     */
    override fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        return null
    }

    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        source as ExtensionRegistry
        return ArrayList<Any?>(CollectionSizes.sizeOrDefault(EmptyItems.EMPTY, 10))
    }

    /**
     * Reads the class proto's extension and resolves each annotation with the container's
     * resolver; a missing extension gives an empty list.
     */
    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<Any?> {
        var annotations = container.classProto.getExtension((source as ExtensionRegistry).classAnnotation) as List<AnnotationProto>?
        if (annotations == null) {
            annotations = EmptyItems.EMPTY as List<AnnotationProto>
        }
        val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(annotations, 10))
        for (annotation in annotations) {
            list.add(loadAnnotation(annotation, container.nameResolver as NameResolver))
        }
        return list
    }

    /**
     * Reads the compile-time value extension of the property. If it is absent, the result is null;
     * otherwise the loader in target resolves it against expectedType.
     */
    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        val value = Extensions.getExtensionOrNull(proto, (source as ExtensionRegistry).compileTimeValue) as AnnotationValueProto?
        if (value == null) {
            return null
        }
        return (target as AnnotationAndConstantLoader).resolveValue(expectedType, value, container.nameResolver as NameResolver)
    }

    /**
     * Builds a playlist from the reading order. Each link's duration comes from its metadata, or
     * from probing the resource when that duration is missing or zero. The total is taken from the
     * manifest, or summed when every item is known. A navigator is then created from the shared
     * service and returned together with the book and playlist. A missing resource ends the call
     * with a reported failure and null, and a service error is wrapped in NavigatorFailure.
     */
    suspend fun createNavigator(initialPosition: Position?, settings: NavigatorSettings?, readingOrder: List<*>): Any? {
        val book = source as Book
        val items = ArrayList<TrackItem>(CollectionSizes.sizeOrDefault(readingOrder, 10))
        val iterator = readingOrder.iterator()
        while (iterator.hasNext()) {
            var isZero = false
            val link = iterator.next() as LinkItem
            val href = LinkItem.toHref(link, null, 3)
            val seconds = link.duration
            // For example, 12.5 seconds becomes a Span, while 0.0 is treated like a missing
            // duration and triggers the probe below.
            var duration: Span? = if (seconds != null) Span(Spans.fromDouble(seconds)) else null
            if (duration != null) {
                isZero = duration.raw == 0L
            }
            if (isZero) {
                duration = null
            }
            if (duration == null) {
                // The resource is read from the book itself, so a link the book cannot resolve
                // stops the whole playlist, not just one item.
                val resource = book.get(link)
                if (resource == null) {
                    FailureReporter.failWithMessage("Required value was null.")
                    return null
                }
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(app.reader2.ByteSourceMediaDataSource(resource, 1))
                // 9: METADATA_KEY_DURATION, in milliseconds
                val value = retriever.extractMetadata(9)
                if (value != null) {
                    // For example, "183000" becomes 183000 milliseconds, while "0" and text that
                    // does not parse both leave the item with no duration.
                    var millis = Numbers.parseIntOrNull(value)
                    if (millis != null) {
                        if (millis == 0) {
                            millis = null
                        }
                        duration = if (millis != null) Span(Spans.fromInt(millis, TimeUnit.MILLISECONDS)) else null
                    } else {
                        duration = null
                    }
                } else {
                    duration = null
                }
                // MediaMetadataRetriever is AutoCloseable from API 29, and is released either way.
                // Release errors from API 29 are swallowed so that one track cannot abort the list.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        Closeables.release(retriever)
                    } catch (e: Exception) {
                        Logs.reportFailure()
                    }
                } else {
                    retriever.release()
                }
            }
            items.add(TrackItem(href, duration))
        }
        val manifest = book.manifest
        val totalSeconds = manifest.metadata.duration
        val total: Span?
        if (totalSeconds != null) {
            total = Span(Spans.fromDouble(totalSeconds))
        } else {
            // For example, items of 10 s, 20 s and an unknown one give 2 known out of 3, so the
            // total is null; if all three were known, they would be summed.
            var known: ArrayList<Span>? = ArrayList()
            for (item in items) {
                val itemDuration = item.duration
                if (itemDuration != null) {
                    known!!.add(itemDuration)
                }
            }
            // the total is only known when every item has a duration
            if (known!!.size != items.size) {
                known = null
            }
            total = if (known != null) Span(DurationMath.sum(known)) else null
        }
        val playlist = Playlist(total, items)
        val position = if (initialPosition != null) {
            Extensions.locatorFor(book, initialPosition)
        } else {
            // With no initial position the first reading-order link is used, so this path needs a
            // non-empty reading order.
            val first = manifest.readingOrder.get(0) as LinkItem
            manifest.locatorFromLink(first)
        }
        val service = target as SharedService
        // Null settings are replaced by settings with both values null before the service is
        // called.
        val navigatorSettings = settings ?: NavigatorSettings(null, null)
        val outcome = service.createNavigator(book, position, navigatorSettings, ) as yg.Try
        if (outcome is yg.Success) {
            val navigator = outcome.value as NavigatorHandle
            return yg.Success(NavigatorResult(book, navigator, playlist))
        }
        if (outcome is yg.Failure) {
            val error = outcome.error
            return yg.Failure(NavigatorFailure(error))
        }
        Branches.noMatch()
        return null
    }

    /**
     * Only kind 26 prints the map in source; every other kind uses the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            26 -> (source as HashMap<*, *>).toString()
            else -> super.toString()
        }
    }

    /**
     * Checks existence for the Context and Uri held by this instance, which includes the children
     * made by listFiles.
     */
    fun exists(): Boolean {
        return DocumentQueries.exists(source as Context, target as Uri)
    }

    /**
     * Sends the flush only when the session binder is present and its process is alive; otherwise
     * nothing happens. A RemoteException is logged and not rethrown.
     */
    fun flushCommandQueue() {
        val controller = target as ControllerImpl
        val sessionBinder: IInterface? = controller.iSession
        if (sessionBinder != null && sessionBinder.asBinder().isBinderAlive) {
            try {
                controller.iSession.flushCommandQueue(controller.controllerStub)
                return
            } catch (e: RemoteException) {
                androidx.media3.common.util.Log.w("MCImplBase", "Error in sending flushCommandQueue", e)
                return
            }
        }
    }

    /**
     * Finds a factory for a type in a fixed order: a creator registered for the exact type, then
     * one for the raw type, then EnumSet and EnumMap factories, then a no-argument declared
     * constructor on a non-abstract class, then default collection and map factories, then the
     * instantiability message. The last fallback is IndexedConstructor(10). For example, TreeSet
     * has a usable no-argument constructor, so it never reaches the SortedSet default, whereas the
     * SortedSet interface gets factory 21.
     */
    fun getConstructor(typeHandle: TypeHandle<*>): InstanceFactory? {
        val type = typeHandle.type
        val rawType: Class<*> = typeHandle.rawType
        val instanceCreators = source as HashMap<Any?, Any?>
        val creator = instanceCreators.get(type)
        var collectionFactory: CollectionFactory? = null
        if (creator == null) {
            if (instanceCreators.get(rawType) == null) {
                val enumFactory: EnumConstructor?
                if (EnumSet::class.java.isAssignableFrom(rawType)) {
                    enumFactory = EnumConstructor(type, 0)
                } else if (rawType == EnumMap::class.java) {
                    enumFactory = EnumConstructor(type, 1)
                } else {
                    enumFactory = null
                }
                if (enumFactory != null) {
                    return enumFactory
                }
                // The filters in target are applied before any constructor is looked up
                // reflectively.
                ReflectionFilters.applyFilters(target as ArrayList<*>)
                var factory: InstanceFactory? = null
                if (!Modifier.isAbstract(rawType.modifiers)) {
                    // getDeclaredConstructor with no arguments finds only the no-argument
                    // constructor; a class without one falls through to the collection checks.
                    val declaredConstructor: Constructor<*>? = try {
                        rawType.getDeclaredConstructor()
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                    if (declaredConstructor != null) {
                        ReflectionText.accessor
                        val message: String? = try {
                            declaredConstructor.isAccessible = true
                            null
                        } catch (e: Exception) {
                            "Failed making constructor '" + ReflectionText.describe(declaredConstructor) +
                                "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                                e.message + ReflectionText.troubleshootingSuffix(e)
                        }
                        // If the constructor cannot be made accessible, the message goes into i2_2
                        // instead of failing at lookup time.
                        factory = if (message != null) {
                            i2_2(message, 10)
                        } else {
                            IndexedConstructor(9, declaredConstructor)
                        }
                    }
                }
                if (factory != null) {
                    return factory
                }
                // The order of the checks matters because the types nest: SortedSet before Set,
                // and ConcurrentNavigableMap before ConcurrentMap before SortedMap. Otherwise a
                // more specific type would get the broader factory.
                if (Collection::class.java.isAssignableFrom(rawType)) {
                    if (SortedSet::class.java.isAssignableFrom(rawType)) {
                        collectionFactory = CollectionFactory(21)
                    } else if (Set::class.java.isAssignableFrom(rawType)) {
                        collectionFactory = CollectionFactory(22)
                    } else if (Queue::class.java.isAssignableFrom(rawType)) {
                        collectionFactory = CollectionFactory(23)
                    } else {
                        collectionFactory = CollectionFactory(24)
                    }
                } else if (Map::class.java.isAssignableFrom(rawType)) {
                    if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                        collectionFactory = CollectionFactory(25)
                    } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                        collectionFactory = CollectionFactory(26)
                    } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                        collectionFactory = CollectionFactory(27)
                    } else if (type is ParameterizedType &&
                        !String::class.java.isAssignableFrom(TypeHandle<Any?>(type.actualTypeArguments[0]).rawType)
                    ) {
                        // maps whose keys are not strings
                        collectionFactory = CollectionFactory(19)
                    } else {
                        // Maps with String keys, or with no type arguments, get factory 20. For
                        // example, Map<Int, String> reaches 19, while raw Map and Map<String, Int>
                        // reach 20.
                        collectionFactory = CollectionFactory(20)
                    }
                }
                if (collectionFactory != null) {
                    return collectionFactory
                }
                // Reached only for types with no creator, no usable constructor and no collection
                // default, such as an interface that is not a collection or map.
                val message = checkInstantiable(rawType)
                if (message != null) {
                    return i2_2(message, 11)
                }
                return IndexedConstructor(10, rawType)
            }
            return instanceCreators.get(rawType) as InstanceFactory
        }
        return creator as InstanceFactory
    }

    /**
     * Uses the attribute's default type with its arguments replaced by star projections. If there
     * is none, or the replacement gives null, the lazily computed error type from the erasure
     * constructor is returned.
     */
    fun getDefaultType(attributes: ErasureAttributes): UnwrappedType {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val replaced = TypeReplacements.replaceArgumentsWithStarProjections(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (source as SyncLazy).getValue() as ErrorTypeRef
    }

    /**
     * Goes through the memoized function, so the same parameter and attributes are erased only
     * once and then served from storage.
     */
    fun getErasedUpperBound(parameter: TypeParameterDescriptor, attributes: ErasureAttributes): KotlinType {
        return (target as MemoizedFunction).invoke(ErasureKey(parameter, attributes)) as KotlinType
    }

    fun getUri(): Uri {
        return target as Uri
    }

    /**
     * Argument order is reversed here compared with the four-argument constructor: first goes into
     * target and second into source.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.target = first
        this.source = second
    }

    /**
     * This constructor stores first into source and second into target, which is the order inflate
     * relies on.
     */
    constructor(first: Any?, second: Any?, kind: Int, swapped: Boolean) {
        this.kind = kind
        this.source = first
        this.target = second
    }

    /**
     * The name goes into target and the config into source.
     */
    constructor(name: String, config: ConfigSource, settings: SettingsSource) {
        this.kind = 22
        this.target = name
        this.source = config
    }

    /**
     * The annotation and constant loaders need this layout: the registry in source supplies the
     * extensions, and the loader in target deserializes them.
     */
    constructor(module: ModuleDescriptor, service: SharedService, registry: ExtensionRegistry) {
        this.kind = 6
        this.source = registry
        this.target = AnnotationAndConstantLoader(module, service)
    }

    /**
     * Sets only kind and leaves both slots null.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * The lock file sits beside the given path with ".lck" added; lock reads it from source.
     */
    constructor(path: String) {
        this.kind = 24
        this.source = "$path.lck"
    }

    constructor(helperSource: OpenHelperSource) {
        this.kind = 16
        // A kind 14 instance supplies a ReentrantLock and a LinkedHashMap, which are kept in
        // target next to the helper source.
        val locks = MultiHandler(14)
        this.source = helperSource
        this.target = locks
    }

    /**
     * Starts with an empty buffer, which searchForTimestamp sizes for each search and
     * onSeekFinished empties again.
     */
    constructor(adjuster: TimestampAdjuster) {
        this.kind = 0
        this.source = adjuster
        this.target = ParsableByteArray()
    }

    /**
     * The parent is not stored; a child holds only its Context and its own document Uri.
     */
    constructor(parent: MultiHandler?, context: Context, uri: Uri) {
        this.kind = 8
        this.source = context
        this.target = uri
    }

    /**
     * The map of annotations is kept in source. target caches computed states, and these results
     * may be null.
     */
    constructor(annotations: Map<*, *>) {
        this.kind = 3
        this.source = annotations
        this.target = LockingStorage("Java nullability annotation states")
            .createMemoizedFunctionWithNullableValues(IndexedFunction(12, this))
    }

    constructor(animation: Animation) {
        this.kind = 19
        this.source = animation
        this.target = null
    }

    /**
     * A single animator is placed in a new AnimatorSet, so target always holds a set even for one
     * animator.
     */
    constructor(animator: Animator) {
        this.kind = 19
        this.source = null
        val set = AnimatorSet()
        this.target = set
        set.play(animator)
    }

    /**
     * Kind 23 sends onApplyWindowInsets down its web-view branch, and the new Rect is that
     * branch's scratch space.
     */
    constructor(webView: R2WebView) {
        this.kind = 23
        this.target = webView
        this.source = Rect()
    }

    /**
     * Kind 1 selects the system-window branch of onApplyWindowInsets, with a new scratch Rect.
     */
    constructor(layout: InsetsLayout) {
        this.kind = 1
        this.target = layout
        this.source = Rect()
    }

    /**
     * Kind 14 gets a lock and an insertion-ordered map. Every other kind gets an empty HashSet in
     * source, which is the set the provisioning methods use as their session queue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                this.source = ReentrantLock()
                this.target = LinkedHashMap<Any?, Any?>()
            }
            else -> this.source = HashSet<Any?>()
        }
    }

    /**
     * The handler runs on the given looper, and its callback refers back to this instance; the
     * controller in target is what flushCommandQueue uses.
     */
    constructor(controller: ControllerImpl, looper: Looper) {
        this.kind = 10
        this.target = controller
        this.source = Handler(looper, IndexedHandlerCallback(2, this))
    }
}
