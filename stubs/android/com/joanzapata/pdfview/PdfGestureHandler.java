// Stand-in for the PDF view library's gesture state (the library is not served): what a touch
// listener on a PDFView keeps between events.
package com.joanzapata.pdfview;

public class PdfGestureHandler {

    public final PDFView pdfView;
    public long startDragTime;
    public float startDragX;
    public float startDragY;
    public boolean swipeEnabled;
    public boolean swipeVertical;

    public PdfGestureHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
