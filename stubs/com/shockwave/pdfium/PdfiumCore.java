// Stand-in for pdfium-android's PdfiumCore (not served by a registry): opens PDF bytes, counts pages by reading the page tree and sizes them from their MediaBox; no rendering engine (a rendered page is blank white).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGES_COUNT =
            Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");
    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Opens a document from its bytes. The page count is the largest /Count of the page tree
     * nodes, or else the number of page objects. Bytes that are no PDF fail with an IOException.
     */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF document");
        }
        int count = 0;
        Matcher pages = PAGES_COUNT.matcher(text);
        while (pages.find()) {
            String n = pages.group(1) != null ? pages.group(1) : pages.group(2);
            count = Math.max(count, Integer.parseInt(n));
        }
        if (count == 0) {
            Matcher page = PAGE.matcher(text);
            while (page.find()) {
                count++;
            }
        }
        if (count == 0) {
            throw new IOException("No pages found in the PDF document");
        }
        return new PdfDocument(data, count);
    }

    public int getPageCount(PdfDocument document) {
        return document.pageCount;
    }

    /** Opens a page for rendering; the stand-in keeps no page state. */
    public long openPage(PdfDocument document, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= document.pageCount) {
            throw new IndexOutOfBoundsException("No page " + pageIndex);
        }
        return pageIndex;
    }

    /** The page's width in pixels at the screen's density (a MediaBox in points, 72 a inch; US Letter without one). */
    public int getPageWidth(PdfDocument document, int pageIndex) {
        return toPixels(mediaBox(document)[0]);
    }

    /** The page's height in pixels at the screen's density. */
    public int getPageHeight(PdfDocument document, int pageIndex) {
        return toPixels(mediaBox(document)[1]);
    }

    /** Paints the page into the bitmap's area (blank, as the stand-in has no engine). */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(new Rect(startX, startY, startX + drawSizeX, startY + drawSizeY), paint);
    }

    private float[] mediaBox(PdfDocument document) {
        Matcher box = MEDIA_BOX.matcher(new String(document.data, StandardCharsets.ISO_8859_1));
        if (box.find()) {
            return new float[] {
                    Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                    Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
        }
        return new float[] {612f, 792f};
    }

    private int toPixels(float points) {
        return (int) (points * densityDpi / 72f);
    }
}
