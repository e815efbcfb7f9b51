// Stand-in for pdfium-android's PdfDocument (not served by a registry): an opened PDF document.
package com.shockwave.pdfium;

public class PdfDocument {
    final byte[] data;
    final int pageCount;

    PdfDocument(byte[] data, int pageCount) {
        this.data = data;
        this.pageCount = pageCount;
    }
}
