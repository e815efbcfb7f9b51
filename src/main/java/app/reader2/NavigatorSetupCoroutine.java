/*
 * Holds two setup coroutine bodies, selected by variant. Variant 0 attaches a ReaderFragment to a
 * container view through a fragment transaction and starts the image navigator's listeners once.
 * Variant 1 opens a ZIP archive over a ContentReader and preloads the tail of large inputs. The
 * four Object fields take different types per variant, set by the two constructors. create copies
 * them into a new instance of the same variant, and invoke runs that instance once. Variant 0's
 * invoke returns Unit, while variant 1's returns the ZipArchive.
 */
package app.reader2;

import android.util.Log;
import android.view.ViewGroup;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import app.archive.ArchiveSource;
import app.errors.CoroutineUtils;
import kotlin.Unit;
import app.navigator.tasks.SwitchFunction;
import app.fragment.BaseFragment;
import app.fragment.FragmentHost;
import app.fragment.FragmentTransaction;
import app.media2.ReaderRegistry;
import app.navigator.ReaderFragment;
import app.reading.ReadingSource;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import content.access.Accessor;
import content.io.ContentReader;
import content.reader.ZipReader;
import app.sources.ContentSource;
import content.zip.ContentChannel;
import content.zip.TailBuffer;
import content.zip.TailBufferSource;
import content.zip.ZipArchive;
import kotlin.coroutines.Continuation;
import continuations.CoroutineBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigatorSetupCoroutine extends CoroutineBase implements Function2 {
    public final int variant;
    /**
     * In variant 0 these fields hold a FragmentHost (resource), an ImageNavigatorModel (factory),
     * a ViewGroup (container) and a ReaderFragment (readerFragment). In variant 1 they hold a
     * ContentReader, a Function1, an ArchiveSource and a ReadingSource.
     */
    public final Object container;
    public final Object factory;
    public final Object readerFragment;
    public final Object resource;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation watcher = (Continuation) obj2;
        switch (variant) {
            case 0:
                NavigatorSetupCoroutine destination = (NavigatorSetupCoroutine) create(watcher, scope);
                Unit playbackSnapshot = Unit.INSTANCE;
                destination.invokeSuspend(playbackSnapshot);
                return playbackSnapshot;
            default:
                // Variant 1 passes invokeSuspend's result, the archive, back to the caller.
                return ((NavigatorSetupCoroutine) create(watcher, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (variant) {
            case 0:
                // The casts must match the constructor that built this instance; the other
                // variant's types would throw ClassCastException.
                return new NavigatorSetupCoroutine((FragmentHost) this.resource, (ImageNavigatorModel) this.factory, (ViewGroup) this.container, (ReaderFragment) this.readerFragment, continuation);
            default:
                return new NavigatorSetupCoroutine((ContentReader) this.resource, (Function1) this.factory, (ArchiveSource) this.container, (ReadingSource) this.readerFragment, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                FragmentHost frame = (FragmentHost) this.resource;
                ViewGroup container = (ViewGroup) this.container;
                BaseFragment child = (ReaderFragment) this.readerFragment;
                FragmentTransaction fragmentTransaction = new FragmentTransaction(frame);
                // The fragment receives its container and the run-time flag before the transaction
                // adds it.
                child.container = container;
                child.containerMadeAtRunTime = true;
                int id = container.getId();
                String string = "NAVIGATOR_READER_FRAGMENT";
                int i1 = 1;
                // The fragment is added under the container's view id, with the tag that names it.
                fragmentTransaction.add(id, child, string, i1);
                fragmentTransaction.commit();
                ImageNavigatorModel imageNavigatorModel = (ImageNavigatorModel) this.factory;
                ReaderRegistry model = imageNavigatorModel.registry;
                // the navigator listeners are set up only once
                if (!imageNavigatorModel.listenersStarted) {
                    // The flag is set before any setup step, so a later run skips the block even
                    // if a step below throws. The registry is reset and initialized before any
                    // listener is attached.
                    imageNavigatorModel.listenersStarted = true;
                    model.reset();
                    model.initialize();
                    imageNavigatorModel.getTapListener().setView(imageNavigatorModel.presenter);
                    LocatorSubscriber locatorObserver = imageNavigatorModel.getLocatorSubscriber();
                    ReaderFragment currentFragment = imageNavigatorModel.presenter;
                    // The subscription follows the presenter's current locator within the model's
                    // scope, and passes null when there is no presenter.
                    Job registration = locatorObserver.subscribe(currentFragment != null ? currentFragment.currentLocator : null, imageNavigatorModel.scope, new SwitchFunction(2, imageNavigatorModel));
                    // A null registration is only logged. A non-null one is kept in the model's
                    // list.
                    if (registration == null) {
                        Log.d("ImageNavigator", "::setupNavigatorListeners - currentLocator is null");
                    } else {
                        ((ArrayList) imageNavigatorModel.lock).add(registration);
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineUtils.throwOnFailure(obj);
                ContentChannel contentReader = new ContentChannel((ContentReader) this.resource, (Function1) this.factory);
                long size = contentReader.size();
                Accessor accessor;
                // Inputs under 5,242,880 bytes get a TailBuffer that starts at offset 0, with no
                // preload here.
                if (size < 5242880L) {
                    accessor = new TailBuffer(contentReader, 0L);
                } else {
                    // preload the last 65557 bytes (22-byte end record plus the largest possible comment)
                    long tailStart = size - 65557;
                    // For example, a 10,000,000-byte input starts its tail at 9,934,443.
                    TailBuffer tailBuffer = new TailBuffer(contentReader, tailStart);
                    // The clear, position, read and flip steps run under the buffer's lock. Other
                    // code that takes the same lock therefore never sees a half-filled buffer.
                    synchronized (tailBuffer.lock) {
                        ByteBuffer buffer = tailBuffer.buffer;
                        ((Buffer) buffer).clear();
                        contentReader.position(tailStart);
                        // This is a single read call, and flip then exposes the bytes read from
                        // the start of the buffer.
                        contentReader.read(buffer);
                        ((Buffer) buffer).flip();
                    }
                    accessor = new TailBufferSource(tailBuffer);
                }
                ZipReader zipReader = new ZipReader(accessor);
                // The scheme is only looked up when the reader is also a ContentSource. Otherwise
                // it stays null.
                ContentSource contentSource = (this.resource instanceof ContentSource) ? (ContentSource) this.resource : null;
                String scheme = null;
                if (contentSource != null) {
                    ReadingSource origin = contentSource.getOrigin();
                    if (origin != null) {
                        scheme = origin.scheme();
                    }
                }
                // Only the "content" scheme gets a prefetch size of 5,242,880. A null scheme or
                // any other scheme gives 0.
                int prefetchSize = "content".equals(scheme) ? 5242880 : 0;
                return new ZipArchive(zipReader, prefetchSize);
        }
    }

    /**
     * The ImageNavigatorModel parameter is stored in factory and the ReaderFragment parameter in
     * readerFragment, which is the layout the casts in create and invokeSuspend expect.
     */
    public NavigatorSetupCoroutine(FragmentHost navigatorModel, ImageNavigatorModel readerFragment, ViewGroup container, ReaderFragment factory, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.resource = navigatorModel;
        this.factory = readerFragment;
        this.container = container;
        this.readerFragment = factory;
    }

    public NavigatorSetupCoroutine(ContentReader navigatorModel, Function1 resource, ArchiveSource container, ReadingSource readerFragment, Continuation continuation) {
        super(2, continuation);
        this.variant = 1;
        this.resource = navigatorModel;
        this.factory = resource;
        this.container = container;
        this.readerFragment = readerFragment;
    }
}
