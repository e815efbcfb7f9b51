// Stand-in for pdfium-android's PdfiumCore (not served by a registry): opens PDF bytes and counts pages by reading the page tree; no rendering engine.
package com.shockwave.pdfium;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGES_COUNT =
            Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PdfiumCore(Context context) {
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
}
