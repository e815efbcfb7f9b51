/*
 * Collects a Bundle snapshot from the static ReaderRegistry. It writes the publication URL, then
 * an "...Enabled" flag and a nested state Bundle for each of EPUB, image, PDF, TTS, audio and sync
 * audio, with the nested Bundle null when that part is absent, and finally the two decoration
 * styles. Locators are written as JSON text from og.Locator.toJSON. EPUB preferences go through a
 * serializer, while PDF and TTS preferences are built into JSON field by field. Any Throwable
 * thrown along the way leaves a with its original type.
 */
package app.media2;

import android.os.Bundle;

import app.reader.EpubPreferences;
import app.reader.ReaderState;
import app.reader.SettingsStore;
import app.reader2.AudioSession;
import app.reader2.EpubNavigator;
import app.reader2.NavigatorHolder;
import app.reader2.TtsNavigator;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Saves the current reader state into a Bundle. Returns an empty Bundle when no
 * publication is open.
 */
public final class ReaderStateSaver implements f4.d_2 {
  @Override
  public final Bundle a() {
    try {
      LinkedHashMap properties = ReaderRegistry.properties;
      // Only a null currentPublicationUrl yields the empty Bundle; a non-String value there would
      // throw ClassCastException from the cast, which rethrow passes on as is.
      if ((String) properties.get("currentPublicationUrl") == null) return new Bundle();

      Bundle out = new Bundle();
      out.putString("currentPublicationUrl", (String) properties.get("currentPublicationUrl"));

      // ── EPUB state ──────────────────────────────────────────────────────────
      boolean hasEpub = ReaderRegistry.epubNavigator != null;
      out.putBoolean("epubEnabled", hasEpub);
      if (ReaderRegistry.epubNavigator != null) {
        EpubNavigator nav = ReaderRegistry.epubNavigator;
        // Only an og.Locator value counts as a locator. A missing key or any other stored type is
        // saved as a null string.
        Object storedLocator = ((LinkedHashMap) nav.state).get("currentVisualCurrentLocator");
        og.Locator currentLocator = storedLocator instanceof og.Locator ? (og.Locator) storedLocator : null;
        SettingsStore store = nav.settingsStore;
        // EPUB preferences come from the settings store's ReaderState; with no store, the
        // epubPreferences key is left out of the bundle altogether rather than stored as null.
        EpubPreferences prefs = store != null ? ((ReaderState) store.state).preferences : null;
        Bundle bundle = new Bundle();
        // Bundle.putString with null keeps the key with a null value, so the key is present even
        // when there is no locator.
        bundle.putString("currentVisualCurrentLocator", currentLocator != null ? currentLocator.toJSON().toString() : null);
        if (prefs != null) {
          bundle.putString("epubPreferences", ef.c_2.d.b(EpubPreferences.Companion.serializer(), prefs));
        }
        out.putBundle("epubState", bundle);
      } else {
        out.putBundle("epubState", null);
      }

      // ── Image state ─────────────────────────────────────────────────────────
      out.putBoolean("imageEnabled", ReaderRegistry.imageNavigator != null);
      if (ReaderRegistry.imageNavigator != null) {
        NavigatorHolder nav = ReaderRegistry.imageNavigator;
        Bundle bundle = new Bundle();
        Object storedLocator = ((LinkedHashMap) nav.state).get("currentVisualCurrentLocator");
        og.Locator currentLocator = storedLocator instanceof og.Locator ? (og.Locator) storedLocator : null;
        bundle.putString("currentVisualCurrentLocator", currentLocator != null ? currentLocator.toJSON().toString() : null);
        out.putBundle("imageState", bundle);
      } else {
        out.putBundle("imageState", null);
      }

      // ── PDF state ───────────────────────────────────────────────────────────
      out.putBoolean("pdfEnabled", ReaderRegistry.pdfSession != null);
      if (ReaderRegistry.pdfSession != null) {
        NavigatorHolder session = ReaderRegistry.pdfSession;
        Bundle bundle = new Bundle();
        // Unlike the EPUB preferences, the PDF preferences are read from the session's state map
        // under pdfPreferences and are ignored unless they are a PdfPreferences instance.
        LinkedHashMap sessionState = (LinkedHashMap) session.state;
        Object storedLocator = sessionState.get("currentVisualCurrentLocator");
        og.Locator currentLocator = storedLocator instanceof og.Locator ? (og.Locator) storedLocator : null;
        bundle.putString("currentVisualCurrentLocator", currentLocator != null ? currentLocator.toJSON().toString() : null);
        Object storedPrefs = sessionState.get("pdfPreferences");
        PdfPreferences prefs = storedPrefs instanceof PdfPreferences ? (PdfPreferences) storedPrefs : null;
        if (prefs != null) {
          JSONObject json = new JSONObject();
          PdfFit fit = prefs.fit;
          if (fit != null) {
            String value;
            // Each enum maps by ordinal to a fixed string, and an unlisted ordinal calls
            // ab.c_2.f() and makes a return null instead of a Bundle. A null field is simply
            // omitted from the JSON; e.g. fit at ordinal 0 with the other fields null gives
            // {"fit":"width"}.
            switch (fit.ordinal()) {
              case 0:
                value = "width";
                break;
              case 1:
                value = "contain";
                break;
              default:
                ab.c_2.f();
                return null;
            }
            json.put("fit", value);
          }
          PdfScrollMode scrollMode = prefs.scrollMode;
          if (scrollMode != null) {
            String value;
            switch (scrollMode.ordinal()) {
              case 0:
                value = "horizontal";
                break;
              case 1:
                value = "vertical";
                break;
              default:
                ab.c_2.f();
                return null;
            }
            json.put("scrollMode", value);
          }
          PdfPageLayout pageLayout = prefs.pageLayout;
          if (pageLayout != null) {
            String value;
            switch (pageLayout.ordinal()) {
              case 0:
                value = "single";
                break;
              case 1:
                value = "double";
                break;
              case 2:
                value = "automatic";
                break;
              default:
                ab.c_2.f();
                return null;
            }
            json.put("pageLayout", value);
          }
          Boolean offsetFirstPage = prefs.offsetFirstPage;
          if (offsetFirstPage != null) {
            // offsetFirstPage is stored as a JSON boolean, not a string.
            json.put("offsetFirstPage", offsetFirstPage.booleanValue());
          }
          bundle.putString("pdfPreferences", json.toString());
        }
        out.putBundle("pdfState", bundle);
      } else {
        out.putBundle("pdfState", null);
      }

      // ── TTS state ───────────────────────────────────────────────────────────
      out.putBoolean("ttsEnabled", ReaderRegistry.ttsNavigator != null);
      if (ReaderRegistry.ttsNavigator != null) {
        TtsNavigator nav = ReaderRegistry.ttsNavigator;
        Bundle bundle = new Bundle();
        Object storedLocator = ((LinkedHashMap) nav.state).get("currentTimebasedLocator");
        og.Locator timebasedLocator = storedLocator instanceof og.Locator ? (og.Locator) storedLocator : null;
        bundle.putString("currentTimebasedLocator", timebasedLocator != null ? timebasedLocator.toJSON().toString() : null);
        TtsPreferences ttsPrefs = nav.ttsPreferences;
        // ttsPreferences is written whenever a TTS navigator exists, even if its fields are empty;
        // org.json's put drops a key whose value is null, so a null language or
        // controlPanelInfoType leaves that key out.
        JSONObject json = new JSONObject();
        json.put("language", ttsPrefs.language);
        json.put("pitch", ttsPrefs.pitch);
        json.put("speed", ttsPrefs.speed);
        Map voices = ttsPrefs.voices;
        if (voices != null) {
          JSONObject voicesJson = new JSONObject();
          // voices becomes a nested object of string keys to string values; a null map omits the
          // voices key.
          for (Map.Entry entry : (Set<Map.Entry>) voices.entrySet()) {
            voicesJson.put((String) entry.getKey(), (String) entry.getValue());
          }
          json.put("voices", voicesJson);
        }
        ControlPanelInfoType infoType = ttsPrefs.controlPanelInfoType;
        json.put("controlPanelInfoType", infoType != null ? infoType.toString() : null);
        bundle.putString("ttsPreferences", json.toString());
        out.putBundle("ttsState", bundle);
      } else {
        out.putBundle("ttsState", null);
      }

      // ── Audio state ─────────────────────────────────────────────────────────
      out.putBoolean("audioEnabled", ReaderRegistry.audio != null);
      AudioSession audio = ReaderRegistry.audio;
      // Audio and sync audio delegate to AudioSession.saveState, so their nested layout is
      // whatever that method returns.
      out.putBundle("audioState", audio != null ? audio.saveState() : null);

      // ── SyncAudio state ─────────────────────────────────────────────────────
      out.putBoolean("syncAudioEnabled", ReaderRegistry.fallbackAudio != null);
      AudioSession syncAudio = ReaderRegistry.fallbackAudio;
      out.putBundle("syncAudioState", syncAudio != null ? syncAudio.saveState() : null);

      // ── Decoration styles ───────────────────────────────────────────────────
      DecorationStyles decos = ReaderRegistry.styles();
      Bundle decoBundle = new Bundle();
      // The decoration bundles are written whether or not any navigator exists, as long as a
      // publication URL is set.
      decoBundle.putBundle("utteranceStyle", DecorationStyleMapper.toBundle(decos.utteranceStyle));
      decoBundle.putBundle("currentRangeStyle", DecorationStyleMapper.toBundle(decos.currentRangeStyle));
      out.putBundle("decorationStyle", decoBundle);

      return out;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions (such as JSONException) without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
