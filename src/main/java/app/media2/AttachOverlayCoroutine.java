/*
 * Runs as a coroutine body that, depending on branch, takes the EPUB, image or PDF navigator from
 * ReaderRegistry. When that navigator is registered and has a fragment, it launches a setup
 * coroutine in the navigator's own scope to attach the navigator to container through host. invoke
 * never runs the current instance: it asks j for a fresh copy carrying the same host, container
 * and branch, then resumes that copy's m with kotlin.Unit.INSTANCE. m does not wait for the attach
 * work; it returns once the launch is issued, with null when the registry slot is empty and
 * kotlin.Unit.INSTANCE otherwise.
 */
package app.media2;

import android.view.ViewGroup;

import app.image.ImageFragment;
import app.epub.EpubNavigatorHolder;
import app.pdf.PdfReaderFragment;
import app.reader.ReaderTaskCoroutine;
import app.reader2.EpubNavigator;
import app.reader2.ImageNavigatorModel;
import app.reader2.NavigatorSetupCoroutine;
import app.reader2.ReaderSession;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that attaches the current navigator's view to [container] through
 * [host]. [branch] selects the navigator:
 *
 *   0 → EPUB
 *   1 → image
 *   2 → PDF
 */
public final class AttachOverlayCoroutine extends ib.SuspendLambdaBase implements Function2 {
  public final int branch;
  public final androidx.fragment.app.FragmentManager host;
  public final ViewGroup container;

  public AttachOverlayCoroutine(androidx.fragment.app.FragmentManager host, ViewGroup container, kotlin.coroutines.Continuation continuation, int branch) {
    super(2, continuation);
    this.branch = branch;
    this.host = host;
    this.container = container;
  }

  @Override
  public final Object invoke(Object value, Object value2) {
    int branch = this.branch;
    Object scope = value;
    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value2;
    switch (branch) {
      case 0:
        // Every branch does the same thing: j builds a new instance bound to continuation, and m
        // runs that instance from kotlin.Unit.INSTANCE, so no state carries over between calls on
        // this instance.
        return ((AttachOverlayCoroutine) j(continuation, scope)).m(kotlin.Unit.INSTANCE);
      case 1:
        return ((AttachOverlayCoroutine) j(continuation, scope)).m(kotlin.Unit.INSTANCE);
      default:
        return ((AttachOverlayCoroutine) j(continuation, scope)).m(kotlin.Unit.INSTANCE);
    }
  }

  @Override
  public final kotlin.coroutines.Continuation j(kotlin.coroutines.Continuation continuation, Object obj) {
    // Any branch other than 0 or 1 produces a copy with branch 2, so every unknown value behaves
    // as the PDF branch in m, whose default case would also cover it.
    switch (branch) {
      case 0: {
        ViewGroup container = this.container;
        return new AttachOverlayCoroutine(host, container, continuation, 0);
      }
      case 1: {
        ViewGroup container = this.container;
        return new AttachOverlayCoroutine(host, container, continuation, 1);
      }
      default: {
        ViewGroup container = this.container;
        return new AttachOverlayCoroutine(host, container, continuation, 2);
      }
    }

  }

  @Override
  public final Object m(Object basicReader) {
    switch (branch) {
      case 0: {
        // Rethrows the failure if the value resumed into m is a failed kotlin.Result, before the
        // registry is read.
        kotlin.ResultKt.throwOnFailure(basicReader);
        EpubNavigator epubNav = ReaderRegistry.epubNavigator;
        // null is returned only when no EPUB navigator is registered. A navigator without a
        // fragment returns kotlin.Unit.INSTANCE without starting any work.
        if (epubNav != null) {
          androidx.fragment.app.FragmentManager host = this.host;
          // getClass() throws NullPointerException on a null host or container, so a missing
          // argument fails here before anything is launched, even when the holder below turns out
          // to be null.
          host.getClass();
          ViewGroup container = this.container;
          container.getClass();
          EpubNavigatorHolder holder = epubNav.fragment;
          if (holder != null) {
            // The attach work goes to je.CoroutineBuilders.launch with the navigator's own scope.
            // ReaderTaskCoroutine's last argument is 1 here and 2 in the PDF branch.
            je.CoroutineBuilders.launch((oe.ContextScope) epubNav.scope,
              null,
              null,
              new ReaderTaskCoroutine(host, container, holder, null, 1),
              3);
          }
          return kotlin.Unit.INSTANCE;
        }
        return null;
      }

      case 1: {
        kotlin.ResultKt.throwOnFailure(basicReader);
        ImageNavigatorModel imgNav = ReaderRegistry.imageNavigator;
        if (imgNav != null) {
          androidx.fragment.app.FragmentManager host = this.host;
          host.getClass();
          ViewGroup container = this.container;
          container.getClass();
          ImageFragment presenter = imgNav.presenter;
          // With no presenter, nothing is attached, but the result is still kotlin.Unit.INSTANCE.
          if (presenter != null) {
            // Unlike the EPUB and PDF branches, the image setup wraps host in
            // app.fragment.FragmentHost and also receives the navigator model itself.
            je.CoroutineBuilders.launch((oe.ContextScope) imgNav.scope,
              null,
              null,
              new NavigatorSetupCoroutine(new app.fragment.FragmentHost(host), imgNav, container, presenter, null),
              3);
          }
          return kotlin.Unit.INSTANCE;
        }
        // As in the EPUB branch, null comes back only for an unregistered image navigator.
        return null;
      }

      default: {
        kotlin.ResultKt.throwOnFailure(basicReader);
        ReaderSession pdfSession = ReaderRegistry.pdfSession;
        if (pdfSession != null) {
          androidx.fragment.app.FragmentManager host = this.host;
          host.getClass();
          ViewGroup container = this.container;
          container.getClass();
          PdfReaderFragment session = pdfSession.session;
          // With no PDF navigator holder, nothing is attached, but the result is still kotlin.Unit.INSTANCE.
          if (session != null) {
            je.CoroutineBuilders.launch((oe.ContextScope) pdfSession.scope,
              null, null,
              new ReaderTaskCoroutine(host, container, session, null, 2),
              3);
          }
          return kotlin.Unit.INSTANCE;
        }
        return null;
      }
    }

  }
}
