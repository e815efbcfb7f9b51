/*
 * Maps EPUB settings for the reader view model. classId 0 yields whether scrolling is on and the
 * model's layout is reflowable. Any other classId builds a yf.Overflow from the reading
 * progression, that same flag and a scroll axis.
 */
package app.reader;

import kotlin.jvm.functions.Function1;

public final class ReflowableTextMapper implements Function1 {

    public final int classId;
    public final ReaderViewModel this$0;

    public ReflowableTextMapper(ReaderViewModel readerViewModel, int classId) {
        this.classId = classId;
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return Boolean.valueOf(((EpubSettings) obj).scroll && this.this$0.scrollModeSetting == qg.EpubLayout.REFLOWABLE);
            default:
                EpubSettings epubSettings = (EpubSettings) obj;
                boolean reflowableScroll = epubSettings.scroll && this.this$0.scrollModeSetting == qg.EpubLayout.REFLOWABLE;
                boolean scroll = epubSettings.scroll;
                // The axis is VERTICAL only when scrolling with horizontal text; vertical text or
                // paged mode both give HORIZONTAL.
                return new yf.Overflow(epubSettings.readingProgression, reflowableScroll, scroll ? epubSettings.verticalText ? kg.Axis.HORIZONTAL : kg.Axis.VERTICAL : kg.Axis.HORIZONTAL);
        }
    }
}
