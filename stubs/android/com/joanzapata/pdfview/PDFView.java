// Stand-in for the PDF view library's PDFView (the library is not served): opens a PDF file with
// android.graphics.pdf.PdfRenderer, reports its page count and shows one page at a time, fitted to
// the view's width, zoomed and moved by the given amounts.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    public float zoom = 1f;
    public float currentXOffset;
    public float currentYOffset;
    public final ZoomAnimator zoomAnimator = new ZoomAnimator(this);
    public final PdfGestureHandler gestureHandler = new PdfGestureHandler(this);

    private PdfRenderer renderer;
    private int currentPage;
    private Bitmap pageBitmap;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        /** Hears the page count once the file is open. */
        public OnLoadCompleteListener b;
        /** Whether a swipe turns the page. */
        public boolean c;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * Opens the file and shows its first page. Where the platform's renderer cannot run (as on
         * a JVM host), the pages are counted from the file's page objects and none is drawn.
         */
        public void load() throws IOException {
            if (renderer != null) {
                renderer.close();
                renderer = null;
            }
            int pages;
            try {
                renderer = new PdfRenderer(
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                pages = renderer.getPageCount();
            } catch (RuntimeException | LinkageError e) {
                renderer = null;
                pages = countPages(file);
            }
            gestureHandler.swipeEnabled = c;
            zoom = 1f;
            showPage(0);
            if (b != null) {
                b.loadComplete(pages);
            }
        }
    }

    private static int countPages(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("Not a PDF file: " + file);
        }
        Matcher page = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(text);
        int pages = 0;
        while (page.find()) {
            pages++;
        }
        return pages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public float getZoom() {
        return zoom;
    }

    /** The width a page takes at zoom 1: the view's width. */
    public float getOptimalPageWidth() {
        return getWidth();
    }

    /** Shows the page (kept within the document), at the start of the page. */
    public void showPage(int page) {
        if (renderer == null) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, renderer.getPageCount() - 1));
        currentXOffset = 0;
        currentYOffset = 0;
        loadPages();
    }

    /** Renders the current page at the view's width. */
    public void loadPages() {
        if (renderer == null || renderer.getPageCount() == 0) {
            return;
        }
        try (PdfRenderer.Page page = renderer.openPage(currentPage)) {
            int width = getWidth() > 0 ? getWidth() : page.getWidth();
            int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageBitmap = bitmap;
        }
        invalidate();
    }

    public void onZoomChanged() {
        invalidate();
    }

    public void moveTo(float x, float y) {
        currentXOffset = x;
        currentYOffset = y;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadPages();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap != null) {
            canvas.save();
            canvas.translate(currentXOffset, currentYOffset);
            canvas.scale(zoom, zoom);
            canvas.drawBitmap(pageBitmap, 0, 0, null);
            canvas.restore();
        }
    }
}
