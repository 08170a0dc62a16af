/*
 * Turns raw touch events on a PDFView into page swipes, pinch zoom, drags and a double tap that
 * resets zoom. onTouch is a state machine over TouchMode: a first finger starts DRAG, a second
 * switches to ZOOM, and lifting fingers steps back to DRAG and then NONE. Position fields keep the
 * last seen pointer coordinates, so each move applies only the change since the previous event.
 * recordStart copies the start point and time into the PdfGestureHandler held in dragListener, and
 * ACTION_UP reads them back to decide whether a swipe turns the page.
 */
package com.joanzapata.pdfview.util;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.PdfGestureHandler;
import com.joanzapata.pdfview.ZoomAnimator;

public final class PdfTouchListener implements View.OnTouchListener {

    public TouchMode mode = TouchMode.NONE;
    /**
     * startX and startY hold the last handled position of pointer 0, so every drag step moves by
     * the difference from the previous event.
     */
    public float startX;
    public float startY;
    /**
     * Last seen position of pointer 1, used to continue the drag when pointer 0 lifts first.
     */
    public float pointerX;
    public float pointerY;
    /**
     * Where the first finger went down; compared with the lift position to detect a tap.
     */
    public float downX, downY;
    /**
     * Pointer distance at the previous zoom step; the ratio of the new span to this one is the
     * zoom factor.
     */
    public float startSpan;
    /**
     * Time of a single tap that is waiting for a second one; 0 means none is pending.
     */
    public long lastTapTime;
    /**
     * All three listeners are cast to PdfGestureHandler where they are used, and recordStart reads
     * dragListener without a null check, so it must be set before the first ACTION_DOWN.
     */
    public DragListener dragListener;
    public ZoomListener zoomListener;
    public TapListener tapListener;

    public interface DragListener {
    }

    public interface ZoomListener {
    }

    public interface TapListener {
    }

    public enum TouchMode {

        NONE,
        ZOOM,
        DRAG
    }

    /**
     * Euclidean distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50; with one
     * pointer it returns 0.
     */
    public static float pinchDistance(final MotionEvent event) {
        if (event.getPointerCount() < 2) return 0;
        return PointF.length(event.getX(0) - event.getX(1),
                event.getY(0) - event.getY(1));
    }

    /**
     * Stores pointer 0 as the drag base here and, together with the current time, as the swipe
     * start in the handler.
     */
    public void recordStart(final MotionEvent event) {
        startX = event.getX(0);
        startY = event.getY(0);
        PdfGestureHandler handler = (PdfGestureHandler) dragListener;
        handler.startDragTime = System.currentTimeMillis();
        handler.startDragX = startX;
        handler.startDragY = startY;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // getAction is not masked, so the pointer index bits are part of the value:
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP match pointer 0, and the _2_ constants match
        // pointer 1.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordStart(event);
                mode = TouchMode.DRAG;

                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerX = event.getX(1);
                pointerY = event.getY(1);
                recordStart(event);
                startSpan = pinchDistance(event);
                mode = TouchMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = TouchMode.DRAG;
                // Pointer 0 lifted and pointer 1 stays down, so drag resumes from the last recorded
                // position of pointer 1 and the next move measures its delta from there.
                startX = pointerX;
                startY = pointerY;
                break;
            case MotionEvent.ACTION_UP:
                mode = TouchMode.NONE;
                PdfGestureHandler swipeHandler = (PdfGestureHandler) dragListener;
                PDFView swipedView = swipeHandler.pdfView;
                if (swipedView.zoom == 1f) {
                    // Not zoomed: a fast or long enough swipe turns the page
                    if (swipeHandler.swipeEnabled) {
                        float distance;
                        if (swipeHandler.swipeVertical) {
                            // startY and startX hold the last move position, so distance is the
                            // full travel, e.g. a drag start of 500 and a last position of 420
                            // give -80.
                            distance = startY - swipeHandler.startDragY;
                        } else {
                            distance = startX - swipeHandler.startDragX;
                        }
                        long dragDuration = System.currentTimeMillis() - swipeHandler.startDragTime;
                        // Travel toward smaller coordinates goes to the next page and travel
                        // toward larger ones to the previous page; -80 gives +1.
                        int direction = distance > 0 ? -1 : 1;
                        // A quick swipe is at least 50 px within 250 ms. Otherwise the travel must
                        // exceed half a page along the swipe, e.g. more than 400 px for an 800 px
                        // page at zoom 1.
                        boolean quickSwipe = Math.abs(distance) >= 50 && dragDuration <= 250;
                        if (quickSwipe || Math.abs(distance) > Math.abs((swipeHandler.swipeVertical
                                ? swipedView.getOptimalPageHeight() : swipedView.getOptimalPageWidth()) * swipedView.zoom / 2)) {
                            swipedView.showPage(swipedView.getCurrentPage() + direction);
                        } else {
                            // A swipe that is neither quick nor past half a page shows the current
                            // page again.
                            swipedView.showPage(swipedView.getCurrentPage());
                        }
                    }
                } else {
                    // While zoomed, lifting the finger turns no page; loadPages is called instead.
                    swipedView.loadPages();
                }

                float upX = event.getX();
                float upY = event.getY();

                // A tap is a lift less than 5 px from the down point within 500 ms; this check
                // runs after the swipe handling on the same lift.
                long eventDuration = event.getEventTime() - event.getDownTime();
                float movedDistance = PointF.length(downX - upX, downY - upY);

                boolean movedNotFar = movedDistance < 5f;
                boolean fastUpDown = eventDuration < 500;
                if (movedNotFar && fastUpDown) {
                    long timeSinceLastDoubleTap = System.currentTimeMillis() - lastTapTime;
                    // Measured from the previous tap's lift; while lastTapTime is 0 the difference
                    // is huge, so a first tap never matches.
                    boolean twoTap = timeSinceLastDoubleTap < 280f; // double-tap window in milliseconds
                    if (twoTap) {
                        if (tapListener != null) {
                            // A double tap animates the zoom back to 1
                            PDFView tappedView = ((PdfGestureHandler) tapListener).pdfView;
                            float currentZoom = tappedView.zoom;
                            if (currentZoom != 1f) {
                                ZoomAnimator zoomAnimator = tappedView.zoomAnimator;
                                if (zoomAnimator.animator != null) {
                                    zoomAnimator.animator.cancel();
                                }
                                zoomAnimator.animator = ValueAnimator.ofFloat(currentZoom, 1f);
                                zoomAnimator.animator.setInterpolator(new DecelerateInterpolator());
                                ZoomAnimator.ZoomAnimation zoomAnimation = zoomAnimator.new ZoomAnimation();
                                zoomAnimator.animator.addUpdateListener(zoomAnimation);
                                zoomAnimator.animator.addListener(zoomAnimation);
                                zoomAnimator.animator.setDuration(400);
                                zoomAnimator.animator.start();
                            }
                        }
                        // Reset so that a third quick tap starts a new pair instead of counting as
                        // another double tap.
                        lastTapTime = 0;
                    } else {
                        lastTapTime = System.currentTimeMillis();
                    }
                }


                break;
            case MotionEvent.ACTION_MOVE:
                switch (mode) {
                    case NONE:
                        break;
                    case ZOOM:
                        pointerX = event.getX(1);
                        pointerY = event.getY(1);
                        float span = pinchDistance(event);
                        if (zoomListener != null) {
                            // The factor is taken against the previous move, not the gesture
                            // start, e.g. a span of 150 after 100 gives 1.5.
                            float zoomFactor = span / startSpan;
                            PointF pivot = new PointF(event.getX(0), event.getY(0));
                            PDFView zoomedView = ((PdfGestureHandler) zoomListener).pdfView;
                            float wantedZoom = zoomedView.getZoom() * zoomFactor;
                            // Keep the zoom between 1 and 10
                            if (wantedZoom < 1f) {
                                // Clamping rewrites the factor so zoom lands exactly on the bound,
                                // e.g. zoom 8 with factor 1.5 would give 12, so the factor becomes
                                // 1.25 and zoom 10.
                                zoomFactor = 1f / zoomedView.getZoom();
                            } else if (wantedZoom > 10f) {
                                zoomFactor = 10f / zoomedView.getZoom();
                            }
                            float newZoom = zoomFactor * zoomedView.zoom;
                            float relativeZoom = newZoom / zoomedView.zoom;
                            zoomedView.zoom = newZoom;
                            zoomedView.onZoomChanged();
                            float baseX = zoomedView.currentXOffset * relativeZoom;
                            float baseY = zoomedView.currentYOffset * relativeZoom;
                            // The new offset is pivot + (offset - pivot) * relativeZoom, which
                            // keeps the content under pointer 0 fixed, e.g. pivot 200, offset -100
                            // and factor 1.5 give -250.
                            zoomedView.moveTo(pivot.x - pivot.x * relativeZoom + baseX,
                                    pivot.y - relativeZoom * pivot.y + baseY);
                        }
                        startSpan = span;
                        // A pinch also drags with the first pointer
                    case DRAG:
                        float endX = event.getX(0);
                        float endY = event.getY(0);
                        if (dragListener != null) {
                            float deltaX = endX - startX;
                            float deltaY = endY - startY;
                            PdfGestureHandler dragHandler = (PdfGestureHandler) dragListener;
                            PDFView draggedView = dragHandler.pdfView;
                            // At zoom 1 the view moves only when swiping is enabled, so with
                            // swiping off an unzoomed page stays put.
                            if (draggedView.zoom != 1f || dragHandler.swipeEnabled) {
                                draggedView.moveTo(draggedView.currentXOffset + deltaX,
                                        draggedView.currentYOffset + deltaY);
                            }
                        }
                        // Updated even when nothing moved, so a later move never replays an
                        // ignored delta.
                        startX = endX;
                        startY = endY;
                }
                break;
            // Second finger down as pointer index 1, set up the same way as ACTION_POINTER_DOWN.
            case MotionEvent.ACTION_POINTER_2_DOWN:
                pointerX = event.getX(1);
                pointerY = event.getY(1);
                recordStart(event);
                startSpan = pinchDistance(event);
                mode = TouchMode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
                // Pointer 1 lifted and pointer 0 stays, so startX and startY are still its
                // position and need no reset.
                mode = TouchMode.DRAG;
                break;
            default:
                // Every event is consumed, including actions not handled above.
                return true;
        }
        return true;
    }

}
