// Stand-in for the PDF view library's PDFView (the library is not served): opens a PDF file with
// android.graphics.pdf.PdfRenderer, reports its page count and shows one page at a time, fitted to
// the view's width, zoomed and moved by the given amounts. Where the platform's renderer cannot run (a
// JVM host), the pages are drawn as sheets showing the text their content streams write.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
    private List<List<String>> pageTexts;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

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
         * a JVM host), the pages are counted from the file's page objects and drawn as sheets of their text.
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
                pageTexts = pageTexts(file);
                pageTexts = pageTexts.subList(0, Math.min(pages, pageTexts.size()));
                invalidate();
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

    /** The text each page's (uncompressed) content stream shows, a line per string, pages in order. */
    private static List<List<String>> pageTexts(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        List<List<String>> pages = new ArrayList<>();
        Matcher stream = Pattern.compile("stream\\r?\\n(.*?)endstream", Pattern.DOTALL).matcher(text);
        while (stream.find()) {
            List<String> lines = new ArrayList<>();
            Matcher string = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)").matcher(stream.group(1));
            while (string.find()) {
                lines.add(string.group(1).replaceAll("\\\\(.)", "$1"));
            }
            pages.add(lines);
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

    /** The height a page takes at zoom 1: the view's height. */
    public float getOptimalPageHeight() {
        return getHeight();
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
        } else if (pageTexts != null) {
            drawPageTexts(canvas);
        }
    }

    /** The pages one under another, each an A4 sheet at the view's width with its lines of text. */
    private void drawPageTexts(Canvas canvas) {
        float margin = 16;
        float width = getWidth() - 2 * margin;
        float height = width * 842f / 595f;
        float scale = width / 595f;
        canvas.save();
        canvas.translate(currentXOffset, currentYOffset);
        canvas.scale(zoom, zoom);
        canvas.drawColor(Color.LTGRAY);
        float top = margin;
        for (List<String> lines : pageTexts) {
            paint.setColor(Color.WHITE);
            canvas.drawRect(margin, top, margin + width, top + height, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(12 * scale);
            float y = top + 52 * scale;
            for (String line : lines) {
                canvas.drawText(line, margin + 50 * scale, y, paint);
                y += 16 * scale;
            }
            top += height + margin;
        }
        canvas.restore();
    }
}
