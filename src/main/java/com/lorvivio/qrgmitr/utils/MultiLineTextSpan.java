/*
 * Draws a multi-line label in a fixed color below a line of text, centered horizontally. It uses a
 * smaller bold version of the line's paint and restores the paint's color, style, size and
 * typeface afterwards.
 */
package com.lorvivio.qrgmitr.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.LineBackgroundSpan;

public final class MultiLineTextSpan implements LineBackgroundSpan {
    public final String text;
    public final int color;

    public MultiLineTextSpan(int color, String string) {
        this.color = color;
        text = string;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom,
                               CharSequence charSequence, int start, int end, int lnum) {
        int originColor = p.getColor();
        Paint.Style originStyle = p.getStyle();
        Typeface originTypeface = p.getTypeface();
        float originSize = p.getTextSize();
        float verticalOffset = 1f;
        p.setTextSize(0.45f * p.getTextSize());
        p.setTypeface(Typeface.create(p.getTypeface(), Typeface.BOLD));
        String[] lines = text.split("\n");
        float height = p.descent() - p.ascent();
        float maxWidth = 0f;
        for (String line : lines) {
            maxWidth = Math.max(maxWidth, p.measureText(line));
        }
        // This holds twice the midpoint, so (centerX - width) / 2 centers each line. With left 0,
        // right 100 and a 40px line, x is 30.
        float centerX = left + right;

        // Subtracting the negative ascent puts the top of the first line one pixel below the line
        // box. Each later line then moves down by one full text height.
        float y = bottom + verticalOffset - p.ascent();

        p.setColor(color);
        for (String line : lines) {
            c.drawText(line, (centerX - p.measureText(line)) / 2f, y, p);
            y += height;
        }

        // The same Paint goes on to draw the rest of the text, so its original settings are put
        // back here.
        p.setColor(originColor);
        p.setStyle(originStyle);
        p.setTextSize(originSize);
        p.setTypeface(originTypeface);
    }
}
