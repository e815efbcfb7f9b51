/*
 * Implements many one-argument callbacks behind one Function1. The constructor fixes a kind number
 * and a captured target, and invoke switches on kind to a body that casts target to its own type
 * and acts on the argument. The bodies build services from PublicationParts, record reading
 * locators, fill serialization descriptors, map text-search matches to locators, change speech
 * settings, and forward values to listeners or callbacks. Bodies with no useful result return
 * UnitValue.INSTANCE. Checked exceptions from any body leave invoke unchanged through rethrow.
 */
package app.navigator.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import base.ResultBox;
import base.UnitValue;
import content.ContentService;
import convert.Conversions;
import data.DataComponent;
import db.BaseCollection;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorKind;
import engine.MatchPosition;
import engine.MatchResolver;
import engine.ResolvedMatch;
import engine.SpeechHelper;
import engine.SpeechTask;
import engine.TextMatch;
import events.Dispatcher;
import events.Listener;
import http.Request;
import jobs.CompletionHandle;
import jobs.JobSource;
import lang.ClassReflection;
import app.reader2.EpubNavigator;
import app.reader2.ImageNavigatorModel;
import app.reader2.ReaderSession;
import network.RequestState;
import pages.PageCounter;
import app.archive.ArchiveEntryLength;
import parser.EpubPositionsService;
import parser.ManifestParser;
import app.pdf.PdfiumDocumentLoader;
import app.messaging.PlaybackSpeed;
import publication.Locator;
import publication.LocatorText;
import org.readium.r2.shared.publication.Manifest;
import org.readium.r2.shared.publication.Publication;
import publication.PublicationParts;
import publication.PublicationSetup;
import publication.PublicationLink;
import ranges.IndexRange;
import ranges.MatchRange;
import registration.RegisteredService;
import registry.ComponentRegistry;
import serial.PolymorphicCodec;
import serializers.StringSerializer;
import serializers.TripleCodec;
import services.BitmapCoverService;
import services.ContextService;
import services.ManifestService;
import services.ReadingOrderService;
import sessions.Session;
import sessions.SessionRegistry;
import settings.PlaybackSettings;
import store.ContentStore;
import text.IndexedValues;
import text.StringUtils;
import util.LanguageCode;
import util.ReadingLocation;
import app.webview.CallResult;

// One function type for many lambda bodies: kind selects the body, target holds its captured value.
public final class SwitchFunction implements Function1 {
	
	/**
	 * Selects the body that invoke runs. Values 0 to 23 have explicit cases, and any other value
	 * runs buildPolymorphicDescriptor.
	 */
	public final int kind;
	/**
	 * Each body casts this captured value to the type it needs, so a kind paired with a target of
	 * the wrong type throws ClassCastException when invoked.
	 */
	public final Object target;

	/**
	 * Fixes kind 11 (onCompletion) on the channel; the JobSource argument is not stored.
	 */
	public SwitchFunction(CompletionHandle channel, JobSource dropped) {
		this.kind = 11;
		this.target = channel;
	}

	/**
	 * Fixes kind 19 (applySpeed) on the task; the helper argument is not stored.
	 */
	public SwitchFunction(SpeechHelper helper, SpeechTask task) {
		this.kind = 19;
		this.target = task;
	}

	public SwitchFunction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object invoke(Object obj1) {
		// The catch passes any throwable to rethrow, which throws the same object. The throw
		// keyword in front of that call only closes the block and is never reached.
		try {
			switch (this.kind) {
				case 0:
					return createPdfTask((PublicationParts) obj1);
				case 1:
					return onEpubLocator((Locator) obj1);
				case 2:
					return onImageLocator((Locator) obj1);
				case 3:
					return onSessionLocator((Locator) obj1);
				case 4:
					return describeElement(obj1);
				case 5:
					return buildTripleDescriptor((DescriptorBuilder) obj1);
				case 6:
					return parseManifest((JSONObject) obj1);
				case 7:
					return decodeBitmap((byte[]) obj1);
				case 8:
					return invokeProvider(obj1);
				case 9:
					return valueAt((Integer) obj1);
				case 10:
					return findSession((Long) obj1);
				case 11:
					return onCompletion((Throwable) obj1);
				case 12:
					return registerComponent((PublicationSetup) obj1);
				case 13:
					return createContextService((PublicationParts) obj1);
				case 14:
					return createCoverService((PublicationParts) obj1);
				case 15:
					return createReadingOrderService((PublicationParts) obj1);
				case 16:
					return createManifestService((PublicationParts) obj1);
				case 17:
					return dispatch(obj1);
				case 18:
					return resolveMatch((TextMatch) obj1);
				case 19:
					return applySpeed((PlaybackSpeed) obj1);
				case 20:
					return createContentService((PublicationParts) obj1);
				case 21:
					return createArchiveService((PublicationParts) obj1);
				case 22:
					return setRequest((Request) obj1);
				case 23:
					return deliverResult((ResultBox) obj1);
				default:
			}

			// Reached by any kind outside 0 to 23, for example 24 or -1.
			return buildPolymorphicDescriptor((DescriptorBuilder) obj1);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Compares by identity (!=), not equals. Only the captured collection object itself prints as
	 * "(this Collection)"; any other element, null included, goes through String.valueOf, and null
	 * prints as "null".
	 */
	public Object describeElement(Object element) {
		if (element != (BaseCollection) this.target) {
			return String.valueOf(element);
		}
		return "(this Collection)";
	}

	/**
	 * Builds a PdfTask from the captured PdfiumDocumentLoader and the given parts; null parts
	 * throw NullPointerException before the task is created.
	 */
	public Object createPdfTask(PublicationParts asset) {
		PdfiumDocumentLoader pdfiumDocumentLoader = (PdfiumDocumentLoader) this.target;
        asset.getClass();
        return new PdfTask(pdfiumDocumentLoader, asset);
	}

	/**
	 * Adds elements named first, second and third, in that order, each described by the matching
	 * serializer of the captured TripleCodec.
	 */
	public Object buildTripleDescriptor(DescriptorBuilder descriptor) {
        TripleCodec tuple = (TripleCodec) this.target;
        descriptor.getClass();
        Descriptor first = tuple.first.descriptor();
        Descriptor second = tuple.second.descriptor();
        Descriptor third = tuple.third.descriptor();
        descriptor.element("first", first);
        descriptor.element("second", second);
        descriptor.element("third", third);
        return UnitValue.INSTANCE;
    }

	/**
	 * The argument is only null-checked; the manifest is parsed from the captured JSONObject. A
	 * null result from ManifestParser.fromJson becomes an Exception, which rethrow passes out of
	 * invoke unchanged.
	 */
	public Object parseManifest(JSONObject json) throws Exception {
        JSONObject json2 = (JSONObject) this.target;
        json.getClass();
        Manifest manifest = ManifestParser.fromJson(json2);
        if (manifest != null) {
            return manifest;
        }
        throw new Exception("Manifest.fromJSON returned null");
    }

	public Object valueAt(Integer num) {
		IndexedValues values = (IndexedValues) this.target;
		return values.valueAt(num);
	}

	/**
	 * Turns a TextMatch into a ResolvedMatch. It finds the reading-order link at the match's index
	 * and builds a locator for that link carrying the match's locations and text. When the match
	 * has a range, it also builds a second locator whose text is re-split around that range.
	 */
	public Object resolveMatch(TextMatch locationProviderPayload) {
		MatchResolver resolver = (MatchResolver) this.target;
        locationProviderPayload.getClass();
        Publication publication = resolver.publication;
        MatchPosition position = locationProviderPayload.position;
        PublicationLink readingOrder = (PublicationLink) publication.manifest.readingOrder.get(position.index);
        ReadingLocation readingOrderPosition = PublicationLink.resolveUrl(readingOrder, null, 3);
        Locator resolvedPosition = publication.manifest.locatorFromLink(readingOrder);
        resolvedPosition.getClass();
        // This copy of the link's locator carries the match's own locations and text.
        Locator resolvedHrefPosition = Locator.copy(resolvedPosition, null, null, position.locations, position.text, 7);
        MatchRange range = locationProviderPayload.range;
        Locator resolvedLocation;
        // Without a range no second locator is built, and resolvedLocation stays null.
        if (range != null) {
            LocatorText context = resolvedHrefPosition.text;
            context.getClass();
            String text = context.highlight;
            // A null or blank highlight leaves the context unchanged, so resolvedLocation then
            // carries the same text as resolvedHrefPosition.
            if (text != null && !StringUtils.isBlank(text)) {
                
                // Clamp the match range to the highlighted text.
                IndexRange highlightRange = new IndexRange(android.support.v4.media.session.SharedHelpers.coerceIn(range.first, 0, text.length()), android.support.v4.media.session.SharedHelpers.coerceIn(range.last, 0, text.length() - 1), 1);

                // Example: highlight "hello" (length 5), range 2..9, before "A ", after " B".
                // first stays 2 and last is clamped to 4, so head is "A he", highlight is the
                // slice of text over 2..4, and tail starts at offset 5, giving " B".
                String headBase = context.before;
                if (headBase == null) {
                    headBase = "";
                }
                String head = headBase.concat(text.substring(0, highlightRange.first));
                
                String highlight = StringUtils.slice(text, highlightRange);
                
                // last is clamped to at most length - 1, so this offset is never past the end of
                // the text.
                int intoffset = highlightRange.last + 1;
                int textlen = text.length();
                String tailSubstring;
                if (intoffset <= textlen) {
                    tailSubstring = text.substring(intoffset);
                } else {
                    tailSubstring = text.substring(textlen);
                }
                // A null after counts as empty, just as a null before does above.
                String tail = tailSubstring.concat(context.after != null ? context.after : "");
                
                context = new LocatorText(head, highlight, tail);
                
            }
            // The range branch always yields a locator, re-split or not.
            resolvedLocation = Locator.copy(resolvedHrefPosition, null, null, null, context, 15);
        } else {
            resolvedLocation = null;
        }
        
        // before and after in the result come from the match's original text, not from the
        // re-split context.
        LocatorText fragmentLocator = position.text;
        return new ResolvedMatch(readingOrderPosition, locationProviderPayload.label, locationProviderPayload.range, fragmentLocator.before, fragmentLocator.after, resolvedHrefPosition, resolvedLocation);
    }

	/**
	 * Logs href and progression, updates the navigator's registry, and stores the locator under
	 * "currentVisualCurrentLocator" in its state map. state must be a LinkedHashMap, or the cast
	 * throws.
	 */
	public Object onEpubLocator(Locator locator) {
		EpubNavigator epubNavigator = (EpubNavigator) this.target;
		locator.getClass();
		ReadingLocation readingLocation = locator.href;
		Double progression = locator.locations.progression;
		StringBuilder sb = new StringBuilder("::locator - href=");
		sb.append(readingLocation);
		sb.append(" prog=");
		sb.append(progression);
		String msg = sb.toString();
		Log.d("EpubNavigator", msg);
		epubNavigator.getClass();
		epubNavigator.registry.update(locator);
		((LinkedHashMap) epubNavigator.state).put("currentVisualCurrentLocator", locator);
		return UnitValue.INSTANCE;
	}

	/**
	 * Decodes the captured bytes; the argument is only null-checked. BitmapFactory returns null
	 * for data it cannot decode, and that case becomes an Exception passed out of invoke.
	 */
	public Object decodeBitmap(byte[] buf) throws Exception {
		byte[] bArr = (byte[]) this.target;
		buf.getClass();
		Bitmap decodedImage = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
		if (decodedImage == null) {
			throw new Exception("BitmapFactory returned null.");
		}
		return decodedImage;
	}

	/**
	 * Looks the session up by the boxed id; a null id throws NullPointerException before the
	 * lookup.
	 */
	public Object findSession(Long l) {
		SessionRegistry registry = (SessionRegistry) this.target;
		l.getClass();
		return (Session) registry.sessions.get(l);
	}

	/**
	 * Calls each listener's handler with the value and that listener's own context, in list order.
	 * The listener list must be an ArrayList, and a handler that adds or removes listeners during
	 * the loop may cause ConcurrentModificationException.
	 */
	public Object dispatch(Object value) {
		for (Listener listener : (ArrayList<Listener>) ((Dispatcher) this.target).listeners) {
			listener.handler.dispatch(value, listener.context);
		}
		return UnitValue.INSTANCE;
	}

	/**
	 * Same as onEpubLocator without the log line, for an ImageNavigatorModel.
	 */
	public Object onImageLocator(Locator locator) {
		ImageNavigatorModel imageNavigatorModel = (ImageNavigatorModel) this.target;
		locator.getClass();
		imageNavigatorModel.registry.update(locator);
		((LinkedHashMap) imageNavigatorModel.state).put("currentVisualCurrentLocator", locator);
		return UnitValue.INSTANCE;
	}

	/**
	 * The argument is only null-checked; the result is whatever the captured provider returns.
	 */
	public Object invokeProvider(Object value) {
		Function0 provider = (Function0) this.target;
		value.getClass();
		return provider.invoke();
	}

	/**
	 * Same as onEpubLocator without the log line, for a ReaderSession.
	 */
	public Object onSessionLocator(Locator locator) {
		ReaderSession readerSession = (ReaderSession) this.target;
		locator.getClass();
		readerSession.registry.update(locator);
		((LinkedHashMap) readerSession.state).put("currentVisualCurrentLocator", locator);
		return UnitValue.INSTANCE;
	}

	/**
	 * Replaces the task's settings with a new PlaybackSettings that keeps language and metadata
	 * but takes speed and pitch from the payload. For example, speed 1.5 and pitch 1.0 yield
	 * settings with speed 1.5 and pitch 1.0 in the old language.
	 */
	public Object applySpeed(PlaybackSpeed speedPayload) {
		SpeechTask task = (SpeechTask) this.target;
		speedPayload.getClass();
		PlaybackSettings state = task.settings;
		state.getClass();
		double speed = (double) speedPayload.speed;
		LanguageCode locator = state.language;
        Map metadata = state.metadata;
        PlaybackSettings newState = new PlaybackSettings(locator, speed, speedPayload.pitch, metadata);
        
        task.updateSettings(newState);
        return UnitValue.INSTANCE;
    }

	/**
	 * The cause, which may be null, is ignored; the handle is always completed with null.
	 */
	public Object onCompletion(Throwable cause) {
		CompletionHandle handle = (CompletionHandle) this.target;
		handle.complete(null);
		return UnitValue.INSTANCE;
	}

	/**
	 * Registers the captured component in the setup's registry under the RegisteredService class
	 * key; a null setup or registry throws NullPointerException.
	 */
	public Object registerComponent(PublicationSetup root) {
		DataComponent component = (DataComponent) this.target;
		root.getClass();
		ComponentRegistry registry = root.registry;
		registry.getClass();
		registry.register(ClassReflection.factory.classOf(RegisteredService.class), component);
		return UnitValue.INSTANCE;
	}

	/**
	 * This and the create methods below reject null parts with NullPointerException, then build a
	 * service from the captured target. All except this one also use pieces of the parts.
	 */
	public Object createContextService(PublicationParts version) {
		Context context = (Context) this.target;
		version.getClass();
        return new ContextService(context);
    }

	public Object createCoverService(PublicationParts version) {
		Bitmap bitmap = (Bitmap) this.target;
		version.getClass();
		return new BitmapCoverService(bitmap);
	}

	public Object createReadingOrderService(PublicationParts version) {
		PageCounter counter = (PageCounter) this.target;
        version.getClass();
        return new ReadingOrderService(version.manifest.readingOrder, counter);
	}

	public Object createManifestService(PublicationParts version) {
		ContentStore db = (ContentStore) this.target;
		version.getClass();
		return new ManifestService(version.manifest, db);
	}

	public Object createContentService(PublicationParts version) {
		List list = (List) this.target;
        version.getClass();
        return new ContentService(version.manifest, version.container, version.services, list);
    }

	public Object createArchiveService(PublicationParts version) {
		ArchiveEntryLength length = (ArchiveEntryLength) this.target;
        version.getClass();
        Manifest manifest = version.manifest;
        // Resources go through Conversions.convert before they reach the positions service;
        // reading order, container and the captured length pass as they are.
        return new EpubPositionsService(manifest.readingOrder, Conversions.convert(manifest.resources), version.container, length);
    }

	/**
	 * Overwrites any request stored earlier on the captured state.
	 */
	public Object setRequest(Request request) {
		RequestState state = (RequestState) this.target;
		request.getClass();
		state.request = request;
		return UnitValue.INSTANCE;
	}

	/**
	 * Wraps the box's value in a CallResult for the captured callback and drops the callback's
	 * return value; a null box throws NullPointerException.
	 */
	public Object deliverResult(ResultBox result) {
		Function1 callback = (Function1) this.target;
        callback.invoke(new CallResult(result.value));
        return UnitValue.INSTANCE;
	}

	/**
	 * Describes a polymorphic value as two elements: type, a string, and value, whose serial name
	 * wraps the base class's simple name and which has no child elements. A base class named Shape
	 * gives kotlinx.serialization.Polymorphic<Shape>.
	 */
	public Object buildPolymorphicDescriptor(DescriptorBuilder descriptor) {
        PolymorphicCodec codec = (PolymorphicCodec) this.target;
        descriptor.getClass();
        descriptor.element("type", StringSerializer.DESCRIPTOR);
        String desc = new StringBuilder("kotlinx.serialization.Polymorphic<").append(codec.baseClass.getSimpleName()).append('>').toString();
        Descriptor[] elements = new Descriptor[0];
        descriptor.element("value", io.sentry.config.a_2.j(desc, DescriptorKind.INSTANCE, elements));
        return UnitValue.INSTANCE;
    }

	// Rethrows checked exceptions from the bodies without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the same throwable, checked or not, is thrown as is and
		// this method never returns normally.
		throw (T) thrown;
	}

}
