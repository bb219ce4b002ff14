/*
 * Draws a zoomable page surface and routes touch, stylus and hover input for it. Rendered page
 * bitmaps (tiles) are drawn through tileMatrix, which maps the zoom and offset they were rendered
 * at onto the current zoom, viewOffsetX and viewOffsetY. Overlays such as translation patches,
 * search hits, ink, annotations and selections are drawn after the tiles, in the same coordinate
 * space. onTouchEvent picks one input mode per event: pen or marker ink, eraser, rectangle select,
 * or navigation through the scale and gesture detectors. Results leave the view only through the
 * nullable callback fields. Viewport changes go through scaleAroundPoint, clampScroll and
 * fitToLayout, and reach listeners via notifyViewportChanged; scrolling and fitting do nothing
 * until setLayout supplies a PageLayout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class MarginStripView extends View {
   /**
    * Shared inverter whose smartInverted method themedColor passes by method reference to
    * CommonUtils.adjustColor.
    */
   public static final ColorInverter colorInverter = new ColorInverter();
   // Color matrix used to invert the page tiles in darkened mode.
   public static final float[] invertMatrix = {0.333F, -0.667F, -0.667F, 0.0F, 255.0F, -0.667F, 0.333F, -0.667F, 0.0F, 255.0F,
         -0.667F, -0.667F, 0.333F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
   public boolean rectSelectArmed;
   public float lastNotifiedX;
   public boolean eraserArmed;
   public float lastNotifiedY;
   public boolean markerArmed;
   public DrawFunction inkStrokeCallback;
   public DrawFunction markerStrokeCallback;
   /**
    * True while a fling runs; cancelFling clears it and stops both the scroller and flingRunnable.
    */
   public boolean flinging;
   public TwoArgFunction eraseCallback;
   /**
    * Snapshot of flinging taken on ACTION_DOWN, before that down cancels the fling.
    */
   public boolean wasFlinging;
   public DrawFunction eraseStrokeCallback;
   /**
    * Uptime of the last scaleAroundPoint call; a touch-down within 150 ms of it sets isDoubleTap.
    */
   public long lastZoomTime;
   /**
    * Points of the erase stroke in progress, owned by handleInkEvent; null between strokes and
    * after a cancel.
    */
   public FloatPath currentStroke;
   public boolean isDoubleTap;
   public boolean stylusOnlyInk;
   public float railCoverLeftPx;
   public NoArgFunction stylusButtonCallback;
   public float railCoverRightPx;
   /**
    * Set on ACTION_DOWN when the stylus primary button is held and the marker is not armed; routes
    * that whole stroke to erasing until up or cancel.
    */
   public boolean stylusEraseActive;
   public boolean dragged;
   /**
    * Last seen state of the stylus button during hover, so stylusButtonCallback fires once per
    * press rather than on every hover move.
    */
   public boolean hoverButtonHeld;
   /**
    * Vertical swipe distance for the current gesture, reset on ACTION_DOWN and compared against
    * ±90 on ACTION_UP to decide a page turn.
    */
   public float verticalSwipeDelta;
   public PointF hoverPoint;
   public boolean pageTurnPending;
   public MarginStrip marginStrip;
   public boolean placementArmed;
   /**
    * Current layout: source holds the ScrollMode, state the content bounds RectF in unzoomed
    * layout units, holder a map from page index to that page's RectF.
    */
   public PageLayout pageLayout;
   public boolean darkened;
   public DrawFunction pageTurnCallback;
   public DrawFunction viewportCallback;
   public TwoArgFunction selectionStartCallback;
   public TriFunction selectionExtendCallback;
   public NoArgFunction selectionClearedCallback;
   public String selectedHighlight;
   public NoArgFunction selectionSettledCallback;
   public boolean draggingStartHandle;
   public DrawFunction highlightTapCallback;
   public boolean draggingEndHandle;
   public DrawFunction citationTapCallback;
   public String movingStickyId;
   public TwoArgFunction placementTapCallback;
   public PointF selectionStartPoint;
   public TriFunction stickyMovedCallback;
   public PointF selectionEndPoint;
   public DrawFunction rectSelectedCallback;
   /**
    * Pixels per layout unit; stays 0 until the first successful fitToLayout, and many methods
    * treat a non-positive value as "not ready".
    */
   public float zoom;
   public DrawFunction blankTapCallback;
   /**
    * Horizontal scroll in zoomed pixels: a layout x appears at x * zoom - viewOffsetX in the view.
    */
   public float viewOffsetX;
   public NoArgFunction userScrollCallback;
   public float viewOffsetY;
   public float lastTapY;
   /**
    * Fit-to-view zoom set by fitToLayout; scaleAroundPoint never goes below it.
    */
   public float minZoom;
   public float lastTapX;
   /**
    * Zoom the current tiles were rendered at; onDraw scales them by zoom / tilesZoom.
    */
   public float tilesZoom;
   public TwoArgFunction pointerHoverCallback;
   /**
    * Scroll offset the current tiles were rendered at; getSettledOnTiles compares it to the live
    * offset.
    */
   public float tileOffsetX;
   public NoArgFunction pointerExitCallback;
   public float tileOffsetY;
   public NoArgFunction pageTouchDownCallback;
   public boolean penArmed;
   /**
    * Zoom sent with the last viewport callback; together with lastNotifiedX and lastNotifiedY it
    * lets clampViewport and settleViewport skip duplicate notifications.
    */
   public float lastNotifiedZoom;
   public float hoverRadius = 6.0F;
   public final Paint hoverPaint;
   /**
    * Pairs of (Path, Paint) built by setInkStrokes, drawn in list order so later strokes paint
    * over earlier ones.
    */
   public List inkPaths;
   public final Path currentPath;
   /**
    * InkPoint samples of the pen or marker stroke in progress, with pressure and event time;
    * swapped for a fresh list when the stroke ends.
    */
   public ArrayList currentPoints;
   public final Paint eraserPaint;
   public final Paint inkPaint;
   /**
    * BitmapRegion tiles drawn with a null source rect, so each whole bitmap is scaled into its
    * dest rect.
    */
   public List tiles;
   public final Paint tilePaint;
   public PageColor pageColor;
   /**
    * Alpha that replaces the stored alpha of plain highlight annotations in onDraw.
    */
   public final int highlightAlpha;
   public List selectionRects;
   public List underlineHits;
   public List highlightHits;
   public List noteRects;
   public List lineHighlights;
   public List inkSearchHits;
   public List annotations;
   /**
    * Reused every frame so onDraw allocates no Matrix; also reused for the overlays when the tiles
    * are not yet settled.
    */
   public final Matrix tileMatrix;
   public boolean flingEnabled;
   public final OverScroller scroller;
   public final FlingRunnable flingRunnable;
   public List translationPatches;
   /**
    * Pairs of (RectItem patch, StaticLayout) from rebuildPatchLayouts; patchColors is indexed in
    * step with this list, not with translationPatches.
    */
   public List patchTextLayouts;
   public int[] patchColors;
   public final Paint patchBackgroundPaint;
   public final TextPaint patchTextPaint;
   /**
    * Per-patch search match as an inclusive IndexRange into the patch text, keyed by PatchId.
    */
   public Map searchRanges;
   public List searchRects;
   public final Paint searchRectFill;
   public final Paint underlineFill;
   public final Paint annotationFillPaint;
   public final Paint lineHighlightFill;
   public final Paint underlinePaint;
   public final Paint stickyFillPaint;
   public final Paint stickyStrokePaint;
   public final Paint dragStrokePaint;
   public final Paint dragFillPaint;
   public final Paint selectedStrokePaint;
   public final Paint highlightSelectedPaint;
   public final Paint selectionFillPaint;
   public final Paint handlePaint;
   public final Paint highlightHitFill;
   public final Paint inkSearchFill;
   /**
    * Scratch rectangle for the rounded ink-search boxes, kept to avoid allocating in onDraw.
    */
   public final RectF tmpRect;
   public final Paint inkSearchStroke;
   public final Paint noteFill;
   public final Paint noteStroke;
   public final ScaleGestureDetector scaleDetector;
   public final GestureDetector gestureDetector;

   public MarginStripView(Context context) {
      super(context);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG; the stroked and rounded paints below use it, the plain
      // rectangle fills do not.
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(2.0F);
      paint.setColor(-1439270432);
      this.hoverPaint = paint;
      this.inkPaths = EmptyLists.INSTANCE;
      this.currentPath = new Path();
      this.currentPoints = new ArrayList<>();
      Paint paint1 = new Paint(1);
      paint1.setStyle(Paint.Style.STROKE);
      paint1.setStrokeCap(Paint.Cap.ROUND);
      paint1.setStrokeJoin(Paint.Join.ROUND);
      paint1.setColor(1509942784);
      paint1.setStrokeWidth(40.0F);
      this.eraserPaint = paint1;
      Paint paint2 = new Paint(1);
      paint2.setStyle(Paint.Style.STROKE);
      paint2.setStrokeCap(Paint.Cap.ROUND);
      paint2.setStrokeJoin(Paint.Join.ROUND);
      paint2.setColor(-16777216);
      paint2.setStrokeWidth(4.0F);
      this.inkPaint = paint2;
      this.tiles = EmptyLists.INSTANCE;
      // Flag 2 is Paint.FILTER_BITMAP_FLAG, giving filtered sampling when tiles are scaled by zoom
      // / tilesZoom.
      this.tilePaint = new Paint(2);
      this.pageColor = PageColor.DEFAULT;
      this.highlightAlpha = 89;
      this.selectionRects = EmptyLists.INSTANCE;
      this.underlineHits = EmptyLists.INSTANCE;
      this.highlightHits = EmptyLists.INSTANCE;
      this.noteRects = EmptyLists.INSTANCE;
      this.lineHighlights = EmptyLists.INSTANCE;
      this.inkSearchHits = EmptyLists.INSTANCE;
      this.annotations = EmptyLists.INSTANCE;
      this.tileMatrix = new Matrix();
      this.flingEnabled = true;
      this.scroller = new OverScroller(context);
      this.flingRunnable = new FlingRunnable(7, this);
      this.translationPatches = EmptyLists.INSTANCE;
      this.patchTextLayouts = EmptyLists.INSTANCE;
      this.patchColors = new int[0];
      this.patchBackgroundPaint = new Paint();
      this.patchTextPaint = new TextPaint(1);
      this.searchRanges = EmptyMaps.INSTANCE;
      this.searchRects = EmptyLists.INSTANCE;
      this.searchRectFill = new Paint();
      Paint paint3 = new Paint();
      paint3.setStyle(Paint.Style.FILL);
      paint3.setColor(-1943048341);
      this.underlineFill = paint3;
      this.annotationFillPaint = new Paint();
      this.lineHighlightFill = new Paint();
      this.underlinePaint = new Paint();
      this.stickyFillPaint = new Paint(1);
      Paint paint4 = new Paint(1);
      paint4.setStyle(Paint.Style.STROKE);
      paint4.setStrokeWidth(2.0F);
      paint4.setColor(-7705344);
      this.stickyStrokePaint = paint4;
      Paint paint5 = new Paint();
      paint5.setStyle(Paint.Style.STROKE);
      paint5.setStrokeWidth(3.0F);
      paint5.setColor(-13207072);
      this.dragStrokePaint = paint5;
      Paint paint6 = new Paint();
      paint6.setColor(708213216);
      this.dragFillPaint = paint6;
      Paint paint7 = new Paint();
      paint7.setStyle(Paint.Style.STROKE);
      paint7.setStrokeWidth(3.0F);
      paint7.setColor(-2937041);
      this.selectedStrokePaint = paint7;
      Paint paint8 = new Paint();
      paint8.setStyle(Paint.Style.STROKE);
      paint8.setStrokeWidth(3.0F);
      paint8.setColor(-4880128);
      this.highlightSelectedPaint = paint8;
      Paint paint9 = new Paint();
      paint9.setColor(1429633504);
      this.selectionFillPaint = paint9;
      Paint paint10 = new Paint(1);
      paint10.setColor(-13207072);
      this.handlePaint = paint10;
      Paint paint11 = new Paint();
      paint11.setColor(989829120);
      this.highlightHitFill = paint11;
      Paint paint12 = new Paint();
      paint12.setColor(939571399);
      this.inkSearchFill = paint12;
      this.tmpRect = new RectF();
      Paint paint13 = new Paint(1);
      paint13.setStyle(Paint.Style.STROKE);
      paint13.setStrokeWidth(3.0F);
      paint13.setColor(-436160313);
      this.inkSearchStroke = paint13;
      Paint paint14 = new Paint();
      paint14.setColor(1728026624);
      this.noteFill = paint14;
      Paint paint15 = new Paint();
      paint15.setStyle(Paint.Style.STROKE);
      paint15.setStrokeWidth(3.0F);
      paint15.setColor(-1683200);
      this.noteStroke = paint15;
      // Both listeners receive this view and act on its fields; onTouchEvent feeds them every
      // event its own modes leave unconsumed.
      this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
      this.gestureDetector = new GestureDetector(context, new GestureListener(this));
   }

   public final MarginStrip getMarginStrip$app() {
      return this.marginStrip;
   }

   public final void setMarginStrip$app(MarginStrip value) {
      this.marginStrip = value;
   }

   public final void setPenArmed(boolean armed) {
      this.penArmed = armed;
   }

   public final boolean getPenArmed() {
      return this.penArmed;
   }

   public final void setEraserArmed(boolean armed) {
      this.eraserArmed = armed;
   }

   public final boolean getEraserArmed() {
      return this.eraserArmed;
   }

   public final void setMarkerArmed(boolean armed) {
      this.markerArmed = armed;
   }

   public final boolean getMarkerArmed() {
      return this.markerArmed;
   }

   /**
    * Rebuilds inkPaths from stored strokes. Each stroke's flat array is read as x0, y0, x1, y1, …
    * with moveTo on the first pair and lineTo on each later pair. A stroke with fewer than 4
    * floats still gets an entry, but with an empty path. Every stroke gets its own round-capped
    * Paint carrying its color and width.
    */
   public final void setInkStrokes(List<StrokePath> strokes) {
      ArrayList result = new ArrayList<>(CollectionUtils.sizeOrDefault(strokes, 10));

      for (StrokePath it : strokes) {
         Path path = new Path();
         float[] pts = it.points;
         if (pts.length >= 4) {
            path.moveTo(pts[0], pts[1]);
            // Progression over the x indices after the first point: for a 6-float array, until(2,
            // 6) step 2 yields index 2, then 4.
            IndexProgression steps = IntRangeUtils.step(IntRangeUtils.until(2, pts.length), 2);
            int index = steps.first;
            int last = steps.last;
            int step = steps.step;
            // Guards against an empty progression, e.g. exactly 4 floats gives first 2 and last 2,
            // one lineTo; the loop stops when index reaches last.
            if (step > 0 && index <= last || step < 0 && last <= index) {
               while(true) {
                  path.lineTo(pts[index], pts[index + 1]);
                  if (index == last) {
                     break;
                  }

                  index += step;
               }
            }
         }

         Paint paint = new Paint(1);
         paint.setStyle(Paint.Style.STROKE);
         paint.setStrokeCap(Paint.Cap.ROUND);
         paint.setStrokeJoin(Paint.Join.ROUND);
         paint.setColor(it.color);
         paint.setStrokeWidth(it.width);
         result.add(new CacheEntry(path, paint));
      }

      this.inkPaths = result;
      this.invalidate();
   }

   public final DrawFunction getOnInkStrokeFinished() {
      return this.inkStrokeCallback;
   }

   public final void setOnInkStrokeFinished(DrawFunction callback) {
      this.inkStrokeCallback = callback;
   }

   public final DrawFunction getOnEraseStrokeFinished() {
      return this.eraseStrokeCallback;
   }

   public final void setOnEraseStrokeFinished(DrawFunction callback) {
      this.eraseStrokeCallback = callback;
   }

   public final DrawFunction getOnMarkerStrokeFinished() {
      return this.markerStrokeCallback;
   }

   public final void setOnMarkerStrokeFinished(DrawFunction callback) {
      this.markerStrokeCallback = callback;
   }

   public final TwoArgFunction getOnEraseAt() {
      return this.eraseCallback;
   }

   public final void setOnEraseAt(TwoArgFunction callback) {
      this.eraseCallback = callback;
   }

   public final float getLastTapX() {
      return this.lastTapX;
   }

   public final float getLastTapY() {
      return this.lastTapY;
   }

   // Collects the points of an erase stroke and reports them when the stroke ends.
   public final void handleInkEvent(MotionEvent event) {
      int action = event.getActionMasked();
      // ACTION_DOWN starts a new buffer with the touch point and drops any unfinished stroke.
      if (action == 0) {
         FloatPath stroke = new FloatPath(3);
         stroke.add(event.getX(), event.getY());
         this.currentStroke = stroke;
         return;
      }
      // ACTION_UP appends the lift point and clears currentStroke before the callback runs. The
      // copy keeps only the first size entries of the backing array, so trailing unused capacity
      // is not reported.
      if (action == 1) {
         FloatPath stroke = this.currentStroke;
         if (stroke != null) {
            this.currentStroke = null;
            stroke.add(event.getX(), event.getY());
            int count = stroke.size;
            if (count != 0) {
               DrawFunction callback = this.eraseStrokeCallback;
               if (callback != null) {
                  callback.invoke(Arrays.copyOf((float[]) stroke.data, count));
               }
            }
         }
         return;
      }
      // ACTION_MOVE adds the batched historical samples in time order before the current position,
      // so fast motion keeps every sample; moves without a prior down are ignored.
      if (action == 2) {
         FloatPath stroke = this.currentStroke;
         if (stroke != null) {
            int historySize = event.getHistorySize();

            for(int index = 0; index < historySize; ++index) {
               stroke.add(event.getHistoricalX(index), event.getHistoricalY(index));
            }

            stroke.add(event.getX(), event.getY());
         }
         return;
      }
      // ACTION_CANCEL, or ACTION_POINTER_DOWN when a second pointer lands, discards the stroke
      // without invoking eraseStrokeCallback.
      if (action == 3 || action == 5) {
         this.currentStroke = null;
      }
   }

   public final void setStylusOnlyInk(boolean stylusOnly) {
      this.stylusOnlyInk = stylusOnly;
   }

   public final void setRailCoverLeftPx(float px) {
      this.railCoverLeftPx = px;
   }

   public final void setRailCoverRightPx(float px) {
      this.railCoverRightPx = px;
   }

   public final NoArgFunction getOnStylusButton() {
      return this.stylusButtonCallback;
   }

   public final void setOnStylusButton(NoArgFunction callback) {
      this.stylusButtonCallback = callback;
   }

   public final TwoArgFunction getOnPointerHover() {
      return this.pointerHoverCallback;
   }

   public final void setOnPointerHover(TwoArgFunction callback) {
      this.pointerHoverCallback = callback;
   }

   public final NoArgFunction getOnPointerExit() {
      return this.pointerExitCallback;
   }

   public final void setOnPointerExit(NoArgFunction callback) {
      this.pointerExitCallback = callback;
   }

   private final ScrollMode getMode() {
      PageLayout layout = this.pageLayout;
      // Without a layout the view acts as paged, which makes getPannable depend only on zoom.
      return layout != null ? (ScrollMode)layout.source : ScrollMode.PAGED;
   }

   public final boolean getHasSelection() {
      return !this.selectionRects.isEmpty();
   }

   public final Object getLayoutIdentity$app() {
      return this.pageLayout;
   }

   public final Viewport getViewport() {
      // Null until both a positive zoom and a measured width exist; callers such as onSizeChanged
      // and handleDoubleTapZoom treat null as "not laid out".
      if (this.zoom > 0.0F && this.getWidth() > 0) {
         return new Viewport(this.zoom, this.viewOffsetX, this.viewOffsetY, this.getWidth(), this.getHeight());
      } else {
         return null;
      }
   }

   public final int getSurroundColor() {
      PageColor pageColor = this.pageColor;
      // Darkened mode and the PAPER theme use fixed surround colors. Any other page color is
      // rebuilt channel by channel: red from bits 16–23, green from bits 8–15 and blue from bits
      // 0–7 each pass through PageColor.surroundChannel and are repacked with full alpha.
      if (this.darkened) {
         return -15592942;
      }
      int color = pageColor.color;
      if (pageColor.kind == PageColorKind.PAPER) {
         return -659226;
      }
      int rgb = PageColor.surroundChannel(color >> 16 & 0xff) << 16 | 0xff000000 | PageColor.surroundChannel(color >> 8 & 0xff) << 8;
      return PageColor.surroundChannel(color & 0xff) | rgb;
   }

   public final boolean getFlingEnabled() {
      return this.flingEnabled;
   }

   private final boolean getPannable() {
      // Panning applies when zoomed past the fit or in vertical mode, where content is taller than
      // the view even at minZoom.
      return this.isZoomedIn() || this.getMode() == ScrollMode.VERTICAL;
   }

   private final boolean getSettledOnTiles() {
      // Exact float equality: any zoom or scroll since the tiles were rendered makes this false
      // until new tiles with the matching tilesZoom and offsets arrive.
      if (!this.tiles.isEmpty() && this.zoom == this.tilesZoom && this.viewOffsetX == this.tileOffsetX && this.viewOffsetY == this.tileOffsetY) {
         return true;
      }
      return false;
   }

   public final boolean isZoomedIn() {
      // The 1% tolerance absorbs rounding after pinching back; e.g. with minZoom 2.0, zoom 2.015
      // is not zoomed in but 2.03 is.
      return this.minZoom > 0.0F && this.zoom > this.minZoom * 1.01F;
   }

   /**
    * Moves the canvas origin to the offset RotationMath.rotationOffset computes for the patch
    * bounds, then turns it by rotation quarter turns, e.g. rotation 1 is 90° and rotation 4 needs
    * no rotate. It changes the canvas matrix, so callers must save and restore around it.
    */
   public static void drawRotatedPatch(Canvas canvas, RectItem patch) {
      Rect bounds = patch.bounds;
      int rotation = patch.rotation;
      CacheEntry offset = RotationMath.rotationOffset(bounds.left, bounds.top, bounds.right, bounds.bottom, rotation);
      canvas.translate(((Number)offset.first).floatValue(), ((Number)offset.second).floatValue());
      if (rotation % 4 != 0) {
         canvas.rotate(rotation * 90.0F);
      }

   }

   public final void settleViewport() {
      // Acts only while zoom is unchanged since the last notification; zoom changes are reported
      // through clampViewport instead.
      if (this.zoom == this.lastNotifiedZoom) {
         // Notifies once the offset has drifted more than half a view dimension, e.g. in a 1000 px
         // wide view a 501 px horizontal scroll since the last report triggers it and 400 px does
         // not.
         if (!(Math.abs(this.viewOffsetX - this.lastNotifiedX) > (float)this.getWidth() / 2.0F) && !(Math.abs(this.viewOffsetY - this.lastNotifiedY) > (float)this.getHeight() / 2.0F)) {
            return;
         }

         this.notifyViewportChanged();
      }

   }

   public final void notifyViewportChanged() {
      // Does nothing while getViewport is null, and records the reported values before invoking
      // the callback.
      Viewport viewport = this.getViewport();
      if (viewport != null) {
         this.lastNotifiedZoom = this.zoom;
         this.lastNotifiedX = this.viewOffsetX;
         this.lastNotifiedY = this.viewOffsetY;
         DrawFunction callback = this.viewportCallback;
         if (callback != null) {
            callback.invoke(viewport);
         }
      }

   }

   public final void clampViewport() {
      // Snaps a zoom within 1% above minZoom back to minZoom, e.g. minZoom 2.0 and zoom 2.015
      // become 2.0, then re-clamps scroll for the new content size.
      if (this.minZoom > 0.0F && this.zoom != this.minZoom && this.zoom <= this.minZoom * 1.01F) {
         this.zoom = this.minZoom;
         this.clampScroll();
         this.invalidate();
      }

      // Reports only when zoom or offset differ from the last notified values, so repeated calls
      // after a gesture stay silent.
      if (this.zoom != this.lastNotifiedZoom || this.viewOffsetX != this.lastNotifiedX || this.viewOffsetY != this.lastNotifiedY) {
         this.notifyViewportChanged();
      }

   }

   public final void cancelFling() {
      // Guarded by flinging so an idle view does not touch the scroller or the message queue.
      if (this.flinging) {
         this.flinging = false;
         this.scroller.forceFinished(true);
         this.removeCallbacks(this.flingRunnable);
      }

   }

   public final void clampScroll() {
      // Uses the zoomed content bounds. An axis whose content fits the view is centered: view
      // width 1000, content 800 wide at left 0 gives offset -100, so the content starts 100 px in.
      // A larger axis is coerced into [contentLeft, contentLeft + contentWidth - viewWidth].
      // Without a layout the offsets are left as they are.
      PageLayout layout = this.pageLayout;
      if (layout != null) {
         RectF bounds = (RectF)layout.state;
         float zoom = this.zoom;
         float contentWidth = bounds.width() * zoom;
         float contentHeight = bounds.height() * zoom;
         float contentLeft = bounds.left * zoom;
         float contentTop = bounds.top * zoom;
         if (contentWidth <= (float)this.getWidth()) {
            this.viewOffsetX = contentLeft - ((float)this.getWidth() - contentWidth) / 2.0F;
         } else {
            this.viewOffsetX = IntRangeUtils.coerceIn(this.viewOffsetX, contentLeft, contentLeft + contentWidth - (float)this.getWidth());
         }

         if (contentHeight <= (float)this.getHeight()) {
            this.viewOffsetY = contentTop - ((float)this.getHeight() - contentHeight) / 2.0F;
         } else {
            this.viewOffsetY = IntRangeUtils.coerceIn(this.viewOffsetY, contentTop, contentTop + contentHeight - (float)this.getHeight());
         }
      }

   }

   public final void scaleAroundPoint(float scale, float focusX, float focusY) {
      // Ignored before the first fit, since both zoom and minZoom must be positive.
      if (!(this.zoom <= 0.0F) && !(this.minZoom <= 0.0F)) {
         // Upper bound is 16 pixels per unit times the display density, never below minZoom.
         float maxZoom = Math.max(this.minZoom, this.getResources().getDisplayMetrics().density * 16.0F);
         float newZoom = IntRangeUtils.coerceIn(this.zoom * scale, this.minZoom, maxZoom);
         float factor = newZoom / this.zoom;
         this.lastZoomTime = SystemClock.uptimeMillis();
         // Keeps the layout point under the focus fixed. For example, offset 100, focus 200 and
         // factor 2 give (100 + 200) * 2 - 200 = 400, so the point that was at view x 200 is still
         // there. clampScroll then applies, and may shift it near the edges.
         this.viewOffsetX = (this.viewOffsetX + focusX) * factor - focusX;
         this.viewOffsetY = (this.viewOffsetY + focusY) * factor - focusY;
         this.zoom = newZoom;
         this.clampScroll();
         this.invalidate();
      }

   }

   public final void fitToLayout(Integer ignorePatchIndex) {
      PageLayout layout = this.pageLayout;
      if (layout != null) {
         RectF bounds = (RectF)layout.state;
         // A zero-size view or empty bounds leaves zoom and offsets untouched, so getViewport may
         // still be null afterwards.
         if (this.getWidth() != 0 && this.getHeight() != 0 && !bounds.isEmpty()) {
            this.cancelFling();
            if ((ScrollMode)layout.source == ScrollMode.VERTICAL) {
               // Vertical mode fits the width, so a 1000 px view and 500 unit bounds give zoom 2,
               // and scroll starts at the content's top-left.
               this.minZoom = (float)this.getWidth() / bounds.width();
               this.zoom = this.minZoom;
               this.viewOffsetX = bounds.left * this.zoom;
               this.viewOffsetY = bounds.top * this.zoom;
               if (ignorePatchIndex != null) {
                  int page = ignorePatchIndex;
                  RectF pageRect = (RectF)((Map)layout.holder).get(page);
                  if (pageRect != null) {
                     // Places the requested page's top 4 px below the view's top edge; an index
                     // missing from the page map keeps the content-top position.
                     this.viewOffsetY = pageRect.top * this.zoom - 4.0F;
                  }
               }
            } else {
               // Paged mode fits the whole content in both axes and centers it; e.g. a 1000×2000
               // view and 500×800 bounds give min(2.0, 2.5) = 2.0.
               this.minZoom = Math.min((float)this.getWidth() / bounds.width(), (float)this.getHeight() / bounds.height());
               this.zoom = this.minZoom;
               this.viewOffsetX = bounds.left * this.zoom - ((float)this.getWidth() - bounds.width() * this.zoom) / 2.0F;
               this.viewOffsetY = bounds.top * this.zoom - ((float)this.getHeight() - bounds.height() * this.zoom) / 2.0F;
            }

            this.clampScroll();
            this.notifyViewportChanged();
         }
      }

   }

   public final boolean scrollVerticalBy(float viewPixelDy) {
      PageLayout layout = this.pageLayout;
      // Returns false when there is no layout, the mode is not vertical or the view has not been
      // fitted, so the caller can handle the scroll another way.
      if (layout == null || (ScrollMode)layout.source != ScrollMode.VERTICAL || this.zoom <= 0.0F) {
         return false;
      } else {
         this.cancelFling();
         // The delta is in view pixels and goes straight onto the zoomed offset; clampScroll stops
         // it at the content ends.
         this.viewOffsetY += viewPixelDy;
         this.clampScroll();
         this.invalidate();
         this.clampViewport();
         return true;
      }
   }

   public final boolean scrollToPatch(int patchIndex, DrawFunction computeOffsetY) {
      PageLayout layout = this.pageLayout;
      if (layout != null) {
         RectF pageRect = (RectF)((Map)layout.holder).get(patchIndex);
         // Applies only in vertical mode with a positive zoom and a page rect present in the
         // layout's map; otherwise returns false and nothing changes.
         if (pageRect != null && (ScrollMode)layout.source == ScrollMode.VERTICAL && !(this.zoom <= 0.0F)) {
            this.cancelFling();
            // computeOffsetY receives the page rect in layout units and returns the new vertical
            // offset in zoomed pixels, which is then clamped.
            this.viewOffsetY = ((Number)computeOffsetY.invoke(pageRect)).floatValue();
            this.clampScroll();
            this.notifyViewportChanged();
            return true;
         }
      }
      return false;
   }

   // Lays out the text of every translation patch and resolves its background color.
   public final void rebuildPatchLayouts() {
      PageColor pageColor = this.pageColor;
      int backgroundColor;
      if (this.darkened) {
         // Darkened mode uses a fixed background; otherwise the page color is forced fully opaque.
         backgroundColor = -14737633;
      } else {
         backgroundColor = pageColor.color | 0xff000000;
      }

      Paint background = this.patchBackgroundPaint;
      background.setColor(backgroundColor);
      Paint textPaint = this.patchTextPaint;
      textPaint.setColor(this.darkened ? -2368549 : -16777216);
      // Color passed to TextLayouts.styledText for muted spans, picked by theme.
      int mutedColor = this.darkened ? -6908266 : -9539986;
      int defaultSecondary = TextColors.secondaryColor(textPaint.getColor());
      ArrayList layouts = new ArrayList<>();

      for (RectItem patch : (List<RectItem>)this.translationPatches) {
         Rect bounds = patch.bounds;
         // Layouts are built at four times the per-unit scale. The usable side (width, or height
         // for odd quarter turns) is divided by unit, 4 units of padding are removed, and the
         // result is multiplied by 4. Example: width 120 and unit 2 give (60 - 4) * 4 = 224, which
         // onDraw scales by 2 / 4 back to 112 px.
         int width = (int)(((patch.rotation % 2 == 0 ? bounds.width() : bounds.height()) / patch.unit - 4.0F) * 4.0F);
         CacheEntry entry = null;
         // Patches too narrow for a positive width get no layout and are dropped from
         // patchTextLayouts.
         if (width >= 1) {
            TextPaint paint = new TextPaint(textPaint);
            paint.setTextSize(patch.textSize * 4.0F);
            Integer textColor = null;
            PatchColors colors = patch.colors;
            if (colors != null) {
               // A patch's own foreground color goes through themedColor; without one the paint
               // keeps the theme text color.
               textColor = this.themedColor(colors.foreground);
            }

            if (textColor != null) {
               paint.setColor(textColor.intValue());
            }

            int secondary = textColor != null ? TextColors.secondaryColor(textColor) : defaultSecondary;
            StaticLayout layout = TextLayouts.build(TextLayouts.styledText(patch.text, patch.styles, mutedColor, patch.links, patch.marks, secondary), paint, width, patch.alignment);
            entry = new CacheEntry(patch, layout);
         }

         if (entry != null) {
            layouts.add(entry);
         }
      }

      this.patchTextLayouts = layouts;
      int size = layouts.size();
      int[] colors = new int[size];

      // Filled after the layout list is final, so colors[i] belongs to patchTextLayouts[i] even
      // when narrow patches were skipped.
      for (int index = 0; index < size; index++) {
         PatchColors patchColors = ((RectItem)((CacheEntry)this.patchTextLayouts.get(index)).first).colors;
         colors[index] = patchColors != null ? this.themedColor(patchColors.background) : background.getColor();
      }

      this.patchColors = colors;
   }

   // Paints the search match of a patch behind its text, one rectangle per line.
   public final void drawTextHighlight(Canvas canvas, RectItem item, StaticLayout layout) {
      PatchId id = item.id;
      String text = item.text;
      IndexProgression range = (IndexRange)this.searchRanges.get(id);
      // Patches without an entry in searchRanges draw no highlight.
      if (range != null) {
         int start = range.first;
         // The range's last is inclusive; end becomes exclusive and is clamped to the text length,
         // e.g. range 3..7 in a 6-char text gives start 3 and end 6.
         int end = Math.min(range.last + 1, text.length());
         if (start < end) {
            Paint.FontMetrics fontMetrics = layout.getPaint().getFontMetrics();
            int firstLine = layout.getLineForOffset(start);
            // Uses end - 1 so a match ending exactly at a line break is not extended onto the next
            // line.
            int lastLine = layout.getLineForOffset(Math.max(start, end - 1));

            for (int line = firstLine; line <= lastLine; line++) {
               int lineStart = Math.max(start, layout.getLineStart(line));
               int lineEnd = Math.min(end, layout.getLineEnd(line));
               // Trailing whitespace on each line is excluded, so the box ends at the last visible
               // character.
               while (lineEnd > lineStart && CharUtils.isWhitespace(text.charAt(lineEnd - 1))) {
                  lineEnd--;
               }

               if (lineEnd > lineStart) {
                  float left = layout.getPrimaryHorizontal(lineStart);
                  float right;
                  // When the match runs to the line's end, the line's right edge is used instead
                  // of the offset position.
                  if (lineEnd == layout.getLineEnd(line)) {
                     right = layout.getLineRight(line);
                  } else {
                     right = layout.getPrimaryHorizontal(lineEnd);
                  }

                  float baseline = layout.getLineBaseline(line);
                  // min and max order the edges so right-to-left runs still produce a valid rect;
                  // height spans the font's ascent to descent around the baseline.
                  canvas.drawRect(Math.min(left, right), baseline + fontMetrics.ascent, Math.max(left, right), baseline + fontMetrics.descent, this.searchRectFill);
               }
            }
         }
      }
   }

   public final void setTranslationPatches$app(List<RectItem> value) {
      // Layouts are rebuilt immediately, so patchTextLayouts always matches the latest patches and
      // theme.
      this.translationPatches = value;
      this.rebuildPatchLayouts();
      this.invalidate();
   }

   public final void setSearchHits(List rects, Map ranges, int color) {
      // The rects are drawn directly in onDraw, while the ranges color patch text through
      // drawTextHighlight; both use the given fill color.
      this.searchRects = rects;
      this.searchRanges = ranges;
      this.searchRectFill.setColor(color);
      this.invalidate();
   }

   public final void setDarkened(boolean dark) {
      // No-op when unchanged. Otherwise the tile color filter, patch layouts and patch colors are
      // refreshed, since all of them derive from darkened, and the parent view is invalidated as
      // well.
      if (this.darkened != dark) {
         this.darkened = dark;
         ViewParent parent = this.getParent();
         View parentView = null;
         if (parent instanceof View) {
            parentView = (View)parent;
         }

         if (parentView != null) {
            parentView.invalidate();
         }

         this.updateColorFilter();
         this.rebuildPatchLayouts();
         this.invalidate();
      }

   }

   public final void setPageColor(PageColor pageColor) {
      // Same refresh as setDarkened, driven by a change in page color.
      if (!CommonUtils.areEqual(this.pageColor, pageColor)) {
         this.pageColor = pageColor;
         ViewParent parent = this.getParent();
         View parentView = null;
         if (parent instanceof View) {
            parentView = (View)parent;
         }

         if (parentView != null) {
            parentView.invalidate();
         }

         this.updateColorFilter();
         this.rebuildPatchLayouts();
         this.invalidate();
      }

   }

   public final void setSelectedHighlight(String highlightId) {
      this.selectedHighlight = highlightId;
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Draw order: surround, tiles, stylus hover ring, patches, search rects, ink, annotations,
      // hit overlays, then selection. Anything later paints over anything earlier.
      canvas.drawColor(this.getSurroundColor());
      Matrix matrix = this.tileMatrix;
      if (!this.tiles.isEmpty() && this.tilesZoom > 0.0F && this.zoom > 0.0F) {
         // The tiles were rendered at tilesZoom and tileOffset. They are shifted back by that
         // offset, scaled to the live zoom, then moved by the live offset; e.g. tiles at zoom 2
         // with live zoom 3 are scaled by 1.5.
         float scale = this.zoom / this.tilesZoom;
         matrix.setTranslate(this.tileOffsetX, this.tileOffsetY);
         matrix.postScale(scale, scale);
         matrix.postTranslate(-this.viewOffsetX, -this.viewOffsetY);
         canvas.save();
         canvas.concat(matrix);

         for (BitmapRegion tile : (List<BitmapRegion>)this.tiles) {
            canvas.drawBitmap(tile.bitmap, (Rect)null, tile.bounds, this.tilePaint);
         }

         canvas.restore();
      }

      PointF hover = this.hoverPoint;
      if (hover != null && (this.penArmed || this.eraserArmed || this.markerArmed)) {
         // The hover ring is drawn in plain view coordinates, outside the tile matrix, and only
         // while an ink tool is armed.
         canvas.drawCircle(hover.x, hover.y, this.hoverRadius, this.hoverPaint);
      }

      boolean settledOnTiles = this.getSettledOnTiles();
      if (!settledOnTiles) {
         // With no usable tiles and unsettled state, every overlay is skipped this frame.
         if (this.tiles.isEmpty() || this.tilesZoom <= 0.0F || this.zoom <= 0.0F) {
            return;
         }

         // Overlays follow the tiles' transform until the tiles catch up with the viewport.
         canvas.save();
         canvas.concat(matrix);
      }

      if (!this.patchTextLayouts.isEmpty()) {
         Paint background = this.patchBackgroundPaint;
         int defaultColor = background.getColor();
         int index = 0;

         for (CacheEntry entry : (List<CacheEntry>)this.patchTextLayouts) {
            RectItem patch = (RectItem)entry.first;
            StaticLayout layout = (StaticLayout)entry.second;
            int[] colors = this.patchColors;
            // Falls back to the current paint color if patchColors is shorter than the layout
            // list.
            background.setColor(index >= 0 && index < colors.length ? colors[index] : defaultColor);
            float unit = patch.unit;
            Rect bounds = patch.bounds;
            float pad = 1.0F * unit;
            // Each patch clips to its bounds grown by one unit; restoreToCount in finally undoes
            // the clip, rotation and scale even if a draw throws.
            int save = canvas.save();
            canvas.clipRect(bounds.left - pad, bounds.top - pad, bounds.right + pad, bounds.bottom + pad);

            try {
               canvas.drawRect(bounds.left - pad, bounds.top - pad, bounds.right + pad, bounds.bottom + pad, background);
               drawRotatedPatch(canvas, patch);
               // Insets the text 2 units from the left and 1 unit from the top inside the rotated
               // frame.
               canvas.translate(2.0F * unit, pad);
               // Undoes the 4× build scale from rebuildPatchLayouts so text and highlight land at
               // patch size.
               float textScale = unit / 4.0F;
               canvas.scale(textScale, textScale);
               layout.draw(canvas);
               this.drawTextHighlight(canvas, patch, layout);
            } finally {
               canvas.restoreToCount(save);
            }

            index++;
         }

         // Puts the theme background back so the next frame's default color is still the theme
         // color.
         background.setColor(defaultColor);
      }

      for (Rect rect : (List<Rect>)this.searchRects) {
         canvas.drawRect(rect, this.searchRectFill);
      }

      for (CacheEntry entry : (List<CacheEntry>)this.inkPaths) {
         canvas.drawPath((Path)entry.first, (Paint)entry.second);
      }

      Path path = this.currentPath;
      if (!path.isEmpty()) {
         // The in-progress stroke uses the wide translucent paint while the marker is armed and
         // the thin ink paint otherwise.
         canvas.drawPath(path, this.markerArmed ? this.eraserPaint : this.inkPaint);
      }

      for (Annotation3 annotation : (List<Annotation3>)this.annotations) {
         String kind = annotation.kind;
         int color = annotation.color;
         Rect bounds = annotation.bounds;
         if (CommonUtils.areEqual(kind, "underline")) {
            Paint paint = this.underlinePaint;
            paint.setColor(color);
            float bottom = bounds.bottom;
            // Underlines are drawn upward from the bottom edge, at least 1 px thick.
            float[] span = {bottom - Math.max(annotation.thickness, 1.0F), bottom};
            canvas.drawRect(bounds.left, span[0], bounds.right, span[1], paint);
         } else if (CommonUtils.areEqual(kind, "sticky_note")) {
            Paint paint = this.stickyFillPaint;
            paint.setColor(color);
            float centerX = bounds.exactCenterX();
            float centerY = bounds.exactCenterY();
            // Sticky notes are drawn as a fixed 34 px square centered on the bounds, whatever the
            // bounds' size, so a zero-size rect from a drag still shows.
            RectF note = new RectF(centerX - 17.0F, centerY - 17.0F, centerX + 17.0F, centerY + 17.0F);
            canvas.drawRoundRect(note, 6.0F, 6.0F, paint);
            canvas.drawRoundRect(note, 6.0F, 6.0F, this.stickyStrokePaint);
         } else {
            // Keeps the RGB and replaces the alpha with highlightAlpha, e.g. 0xFF112233 becomes
            // 0x59112233.
            int fill = 0xffffff & color | this.highlightAlpha << 24;
            Paint paint = this.annotationFillPaint;
            paint.setColor(fill);
            canvas.drawRect(bounds, paint);
         }

         if (annotation.marked) {
            // Uses annotationBounds, so a marked sticky note is outlined with its larger 68 px hit
            // box.
            canvas.drawRect(annotationBounds(annotation), this.selectedStrokePaint);
         }

         if (CommonUtils.areEqual(annotation.id, this.selectedHighlight)) {
            canvas.drawRect(bounds, this.highlightSelectedPaint);
         }
      }

      for (UnderlineHit hit : (List<UnderlineHit>)this.underlineHits) {
         Rect bounds = hit.bounds;
         float bottom = bounds.bottom;
         canvas.drawRect(bounds.left, bottom - 2.0F, bounds.right, bottom, this.underlineFill);
      }

      for (Rect rect : (List<Rect>)this.lineHighlights) {
         canvas.drawRect(rect, this.lineHighlightFill);
      }

      for (Rect rect : (List<Rect>)this.highlightHits) {
         canvas.drawRect(rect, this.highlightHitFill);
      }

      for (Rect rect : (List<Rect>)this.noteRects) {
         canvas.drawRect(rect, this.noteFill);
         canvas.drawRect(rect, this.noteStroke);
      }

      for (Rect rect : (List<Rect>)this.inkSearchHits) {
         RectF rectF = this.tmpRect;
         rectF.set(rect);
         canvas.drawRoundRect(rectF, 8.0F, 8.0F, this.inkSearchFill);
         canvas.drawRoundRect(rectF, 8.0F, 8.0F, this.inkSearchStroke);
      }

      // The drag handles and selection only make sense once tiles and view agree, so unsettled
      // frames stop here after undoing the extra transform.
      if (!settledOnTiles) {
         canvas.restore();
         return;
      }

      for (Rect rect : (List<Rect>)this.selectionRects) {
         canvas.drawRect(rect, this.selectionFillPaint);
      }

      Rect firstRect = (Rect)ListUtils.firstOrNull(this.selectionRects);
      PointF startHandle;
      if (firstRect != null) {
         // The start handle sits 14 px below the first rect's bottom-left, and the end handle
         // below the last rect's bottom-right. onTouchEvent computes the same points for hit
         // testing, so the two places must stay in step.
         startHandle = new PointF(firstRect.left, firstRect.bottom + 14.0F);
      } else {
         startHandle = null;
      }

      Paint handlePaint = this.handlePaint;
      if (startHandle != null) {
         canvas.drawCircle(startHandle.x, startHandle.y, 14.0F, handlePaint);
      }

      Rect lastRect = (Rect)ListUtils.lastOrNull(this.selectionRects);
      PointF endHandle;
      if (lastRect != null) {
         endHandle = new PointF(lastRect.right, lastRect.bottom + 14.0F);
      } else {
         endHandle = null;
      }

      if (endHandle != null) {
         canvas.drawCircle(endHandle.x, endHandle.y, 14.0F, handlePaint);
      }

      PointF start = this.selectionStartPoint;
      PointF end = this.selectionEndPoint;
      if (start != null && end != null) {
         // The live rectangle-select box is normalized, so dragging up or left still draws
         // correctly.
         RectF dragRect = new RectF(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.max(start.x, end.x), Math.max(start.y, end.y));
         canvas.drawRect(dragRect, this.dragFillPaint);
         canvas.drawRect(dragRect, this.dragStrokePaint);
      }
   }

   // Sticky notes get a larger touch target around their center.
   public static Rect annotationBounds(Annotation3 annotation3) {
      String kind = annotation3.kind;
      Rect bounds = annotation3.bounds;
      // Example: center (100, 100) gives (66, 66, 134, 134). Any other kind hits on its exact
      // bounds.
      if (CommonUtils.areEqual(kind, "sticky_note")) {
         return new Rect((int)(bounds.exactCenterX() - 34.0F), (int)(bounds.exactCenterY() - 34.0F),
               (int)(bounds.exactCenterX() + 34.0F), (int)(bounds.exactCenterY() + 34.0F));
      }
      return bounds;
   }

   @Override
   public final boolean onHoverEvent(MotionEvent event) {
      boolean buttonPressed = false;
      // Tool type 2 is a stylus. HOVER_MOVE (7) and HOVER_ENTER (9) update the ring position, and
      // HOVER_EXIT (10) clears it. The stylus hover event is always consumed.
      if (event.getToolType(0) == 2) {
         int action = event.getActionMasked();
         if (action != 7 && action != 9) {
            if (action == 10) {
               this.hoverPoint = null;
               this.hoverButtonHeld = false;
               this.invalidate();
            }
         } else {
            this.hoverPoint = new PointF(event.getX(), event.getY());
            // 0x20 is MotionEvent.BUTTON_STYLUS_PRIMARY; the callback fires only on the transition
            // from released to pressed.
            if ((event.getButtonState() & 0x20) != 0) {
               buttonPressed = true;
            }

            if (buttonPressed && !this.hoverButtonHeld) {
               NoArgFunction callback = this.stylusButtonCallback;
               if (callback != null) {
                  callback.invoke();
               }
            }

            this.hoverButtonHeld = buttonPressed;
            this.invalidate();
         }

         return true;
      }

      // A mouse tool (3) or mouse source (8194) has its hover forwarded to the pointer callbacks,
      // and the event still goes to the superclass.
      if (event.getToolType(0) == 3 || event.isFromSource(8194)) {
         int action = event.getActionMasked();
         if (action != 7 && action != 9) {
            if (action == 10) {
               NoArgFunction callback = this.pointerExitCallback;
               if (callback != null) {
                  callback.invoke();
               }
            }
         } else {
            TwoArgFunction callback = this.pointerHoverCallback;
            if (callback != null) {
               callback.invoke(event.getX(), event.getY());
            }
         }
      }

      return super.onHoverEvent(event);
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // The page under the current viewport is captured before refitting, so the refit can scroll
      // back to that page in vertical mode.
      Viewport viewport = this.getViewport();
      Integer page = null;
      if (viewport != null) {
         PageLayout layout = this.pageLayout;
         if (layout != null) {
            page = layout.currentPage(viewport);
         }
      }

      this.fitToLayout(page);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Every gesture reports its ACTION_DOWN first, whatever mode then handles it.
      if (event.getActionMasked() == 0) {
         NoArgFunction touchDown = this.pageTouchDownCallback;
         if (touchDown != null) {
            touchDown.invoke();
         }
      }

      // With stylus-only ink, fingers never draw.
      boolean fingerBlocked = this.stylusOnlyInk && event.getToolType(0) != 2;
      // Takes the non-ink path when neither pen nor marker is armed, or when a finger touches
      // under stylus-only ink; a blocked finger cannot erase either.
      if (!this.penArmed && !this.markerArmed || fingerBlocked) {
         if (this.eraserArmed && !fingerBlocked) {
            int action = event.getActionMasked();
            // The eraser hits each down and move position immediately, while handleInkEvent also
            // collects the whole path for eraseStrokeCallback.
            if (action == 0 || action == 2) {
               TwoArgFunction erase = this.eraseCallback;
               if (erase != null) {
                  erase.invoke(event.getX(), event.getY());
               }
            }

            this.handleInkEvent(event);
            return true;
         }

         if (this.rectSelectArmed) {
            int action = event.getActionMasked();
            if (action == 0) {
               // Start and end share one PointF at first; the move step replaces only the end.
               this.selectionEndPoint = this.selectionStartPoint = new PointF(event.getX(), event.getY());
               return true;
            }

            if (action == 2) {
               this.selectionEndPoint = new PointF(event.getX(), event.getY());
               this.invalidate();
               return true;
            }

            // Other actions, such as a second pointer, are consumed without changing the box.
            if (action != 1 && action != 3) {
               return true;
            }

            PointF start = this.selectionStartPoint;
            PointF end = this.selectionEndPoint;
            this.selectionStartPoint = null;
            this.selectionEndPoint = null;
            this.invalidate();
            if (event.getActionMasked() == 1 && start != null && end != null) {
               int left = (int)Math.min(start.x, end.x);
               int top = (int)Math.min(start.y, end.y);
               int right = (int)Math.max(start.x, end.x);
               int bottom = (int)Math.max(start.y, end.y);
               Rect rect = new Rect(left, top, right, bottom);
               // Boxes 12 px or smaller on either side are ignored, e.g. a 10×50 drag reports
               // nothing; a cancel never reports.
               if (rect.width() > 12 && rect.height() > 12) {
                  DrawFunction rectSelected = this.rectSelectedCallback;
                  if (rectSelected != null) {
                     rectSelected.invoke(rect);
                     return true;
                  }
               }
            }
         } else {
            int action = event.getActionMasked();
            if (action == 0) {
               // Resets per-gesture state so a previous swipe or drag cannot leak into this one.
               this.verticalSwipeDelta = 0.0F;
               this.pageTurnPending = false;
               this.dragged = false;
               this.wasFlinging = this.flinging;
               // A down within 150 ms of the last zoom step counts as a double-tap continuation.
               this.isDoubleTap = event.getEventTime() - this.lastZoomTime < 150L;
               // Touching during a fling stops it where it is and settles and reports the
               // viewport.
               if (this.flinging) {
                  this.cancelFling();
                  this.clampViewport();
               }

               // Priority on down: a touch inside the selected sticky note's enlarged bounds
               // starts moving it, before any selection handle is tested.
               String selectedId = this.selectedHighlight;
               Annotation3 sticky = null;
               if (selectedId != null) {
                  for (Annotation3 annotation : (List<Annotation3>)this.annotations) {
                     if (CommonUtils.areEqual(annotation.id, selectedId) && CommonUtils.areEqual(annotation.kind, "sticky_note")) {
                        sticky = annotation;
                        break;
                     }
                  }
               }

               if (sticky != null && annotationBounds(sticky).contains((int)event.getX(), (int)event.getY())) {
                  this.movingStickyId = sticky.id;
                  return true;
               }

               if (this.getHasSelection()) {
                  Rect firstRect = (Rect)ListUtils.firstOrNull(this.selectionRects);
                  PointF startHandle = null;
                  if (firstRect != null) {
                     startHandle = new PointF(firstRect.left, firstRect.bottom + 14.0F);
                  }

                  float distToStart;
                  if (startHandle != null) {
                     distToStart = (float)Math.hypot(event.getX() - startHandle.x, event.getY() - startHandle.y);
                  } else {
                     distToStart = Float.MAX_VALUE;
                  }

                  Rect lastRect = (Rect)ListUtils.lastOrNull(this.selectionRects);
                  PointF endHandle = null;
                  if (lastRect != null) {
                     endHandle = new PointF(lastRect.right, lastRect.bottom + 14.0F);
                  }

                  float distToEnd = Float.MAX_VALUE;
                  if (endHandle != null) {
                     distToEnd = (float)Math.hypot(event.getX() - endHandle.x, event.getY() - endHandle.y);
                  }

                  // A touch within 48 px of either handle grabs the nearer one; at equal distance
                  // the end handle wins because the comparison is strict.
                  if (Math.min(distToStart, distToEnd) < 48.0F) {
                     boolean nearStart = distToStart < distToEnd;
                     this.draggingStartHandle = nearStart;
                     this.draggingEndHandle = !nearStart;
                     return true;
                  }
               }
            } else if (action == 2) {
               String stickyId = this.movingStickyId;
               if (stickyId != null) {
                  List<Annotation3> current = this.annotations;
                  // Builds a new list rather than mutating the current one. The moved note's
                  // bounds become a zero-size rect at the finger, which onDraw centers the note
                  // square on.
                  ArrayList moved = new ArrayList<>(CollectionUtils.sizeOrDefault(current, 10));

                  for (Annotation3 annotation : current) {
                     if (CommonUtils.areEqual(annotation.id, stickyId)) {
                        Rect rect = new Rect((int)event.getX(), (int)event.getY(), (int)event.getX(), (int)event.getY());
                        annotation = new Annotation3(annotation.id, rect, annotation.kind, annotation.color, annotation.marked, annotation.thickness);
                     }

                     moved.add(annotation);
                  }

                  this.annotations = moved;
                  this.invalidate();
                  return true;
               }

               if (this.draggingStartHandle || this.draggingEndHandle) {
                  TriFunction extend = this.selectionExtendCallback;
                  if (extend != null) {
                     // Passes the finger position and whether the start handle is being dragged.
                     extend.apply(event.getX(), event.getY(), this.draggingStartHandle);
                  }

                  return true;
               }
            } else if (action == 1 || action == 3) {
               String stickyId = this.movingStickyId;
               if (stickyId != null) {
                  this.movingStickyId = null;
                  // Only ACTION_UP reports the new position; after a cancel the locally moved
                  // position stays in annotations until the list is replaced.
                  if (event.getActionMasked() == 1) {
                     TriFunction stickyMoved = this.stickyMovedCallback;
                     if (stickyMoved != null) {
                        stickyMoved.apply(stickyId, event.getX(), event.getY());
                     }
                  }

                  return true;
               }

               if (this.draggingStartHandle || this.draggingEndHandle) {
                  this.draggingStartHandle = false;
                  this.draggingEndHandle = false;
                  // Ends a handle drag and tells the listener the selection has stopped changing.
                  NoArgFunction settled = this.selectionSettledCallback;
                  if (settled != null) {
                     settled.invoke();
                  }

                  return true;
               }
            }

            // Events not consumed above reach the pinch detector first, then the tap, scroll and
            // fling detector.
            this.scaleDetector.onTouchEvent(event);
            this.gestureDetector.onTouchEvent(event);
            if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
               // Unless a fling has started, the viewport is snapped and reported when the finger
               // lifts.
               if (!this.flinging) {
                  this.clampViewport();
               }

               if (this.pageTurnPending && event.getActionMasked() == 1) {
                  this.pageTurnPending = false;
                  float delta = this.verticalSwipeDelta;
                  // A swipe delta below -90 requests the next page (+1) and one above 90 the
                  // previous (-1); anything in between turns nothing.
                  if (delta < -90.0F) {
                     DrawFunction pageTurn = this.pageTurnCallback;
                     if (pageTurn != null) {
                        pageTurn.invoke(1);
                        return true;
                     }
                  } else if (delta > 90.0F) {
                     DrawFunction pageTurn = this.pageTurnCallback;
                     if (pageTurn != null) {
                        pageTurn.invoke(-1);
                     }
                  }
               }
            }
         }
      } else {
         if (event.getActionMasked() == 0) {
            // The stylus side button turns the pen into an eraser for this stroke, when set to.
            this.stylusEraseActive = !this.markerArmed && (event.getButtonState() & 0x20) != 0
                  && AppSettings.stylusButton.getValue() == StylusButton.TOGGLE_ERASER;
         }

         if (this.stylusEraseActive) {
            int action = event.getActionMasked();
            // The erase mode ends on up or cancel, but that event still goes to handleInkEvent so
            // the erase stroke is reported or dropped.
            if (action == 1 || action == 3) {
               this.stylusEraseActive = false;
            } else if (action == 0 || action == 2) {
               TwoArgFunction erase = this.eraseCallback;
               if (erase != null) {
                  erase.invoke(event.getX(), event.getY());
               }
            }

            this.handleInkEvent(event);
            return true;
         }

         int action = event.getActionMasked();
         Path path = this.currentPath;
         if (action == 0) {
            // Starts a new point list with pressure and event time and restarts the preview path
            // at the touch point.
            InkPoint[] points = new InkPoint[1];
            points[0] = new InkPoint(event.getX(), event.getY(), event.getPressure(), event.getEventTime());
            this.currentPoints = CollectionUtils.arrayListOf(points);
            path.reset();
            path.moveTo(event.getX(), event.getY());
            return true;
         }

         if (action == 2) {
            int historySize = event.getHistorySize();
            ArrayList points = this.currentPoints;

            // Historical samples keep their own pressure and time, so fast strokes keep their full
            // resolution.
            for (int index = 0; index < historySize; ++index) {
               float historicalX = event.getHistoricalX(index);
               float historicalY = event.getHistoricalY(index);
               long historicalTime = event.getHistoricalEventTime(index);
               float historicalPressure = event.getHistoricalPressure(index);
               points.add(new InkPoint(historicalX, historicalY, historicalPressure, historicalTime));
               path.lineTo(event.getHistoricalX(index), event.getHistoricalY(index));
            }

            points.add(new InkPoint(event.getX(), event.getY(), event.getPressure(), event.getEventTime()));
            path.lineTo(event.getX(), event.getY());
            this.invalidate();
            return true;
         }

         // Other actions, such as a second pointer, are consumed without changing the stroke.
         if (action != 1 && action != 3) {
            return true;
         }

         // The buffer is swapped and the preview cleared before any callback, so a listener can
         // keep the finished list.
         ArrayList finished = this.currentPoints;
         this.currentPoints = new ArrayList<>();
         path.reset();
         this.invalidate();
         // Only a completed ACTION_UP with at least two points is reported, to the marker or the
         // ink callback depending on markerArmed.
         if (event.getActionMasked() == 1 && finished.size() >= 2) {
            if (this.markerArmed) {
               DrawFunction markerFinished = this.markerStrokeCallback;
               if (markerFinished != null) {
                  markerFinished.invoke(finished);
                  return true;
               }
            } else {
               DrawFunction inkFinished = this.inkStrokeCallback;
               if (inkFinished != null) {
                  inkFinished.invoke(finished);
                  return true;
               }
            }
         }
      }

      // Every touch is consumed, so parents never receive these events.
      return true;
   }

   public final void handleDoubleTapZoom(float x, float y) {
      this.cancelFling();
      // When zoomed in, refits to the page under the tap. Otherwise zooms 2.5× around the tap,
      // e.g. minZoom 1.0 becomes 2.5 unless the density cap is lower, then snaps and reports.
      if (this.isZoomedIn()) {
         PageLayout layout = this.pageLayout;
         Integer page;
         if (layout != null) {
            Viewport viewport = this.getViewport();
            // Without a laid-out viewport the double tap is ignored rather than refitting to a
            // guessed page.
            if (viewport == null) {
               return;
            }

            page = layout.findPageAt(viewport, x, y);
         } else {
            page = null;
         }

         this.fitToLayout(page);
         this.invalidate();
      } else {
         this.scaleAroundPoint(2.5F, x, y);
         this.clampViewport();
      }

   }

   public final NoArgFunction getOnUserScroll() {
      return this.userScrollCallback;
   }

   public final void setOnUserScroll(NoArgFunction callback) {
      this.userScrollCallback = callback;
   }

   public final void setOnBlankTap(DrawFunction callback) {
      this.blankTapCallback = callback;
   }

   public final void setOnCitationTap(DrawFunction callback) {
      this.citationTapCallback = callback;
   }

   public final void setOnHighlightTap(DrawFunction callback) {
      this.highlightTapCallback = callback;
   }

   public final void setPlacementArmed(boolean armed) {
      this.placementArmed = armed;
   }

   public final boolean getPlacementArmed() {
      return this.placementArmed;
   }

   public final TwoArgFunction getOnPlacementTap() {
      return this.placementTapCallback;
   }

   public final void setOnPlacementTap(TwoArgFunction callback) {
      this.placementTapCallback = callback;
   }

   public final void setOnPageTouchDown(NoArgFunction callback) {
      this.pageTouchDownCallback = callback;
   }

   public final DrawFunction getOnPageTurn() {
      return this.pageTurnCallback;
   }

   public final void setOnPageTurn(DrawFunction callback) {
      this.pageTurnCallback = callback;
   }

   public final DrawFunction getOnViewportChanged() {
      return this.viewportCallback;
   }

   public final void setOnViewportChanged(DrawFunction callback) {
      this.viewportCallback = callback;
   }

   public final void updateColorFilter() {
      PageColor pageColor = this.pageColor;
      float[] matrix;
      // Darkened mode inverts the tiles; the PAPER theme clears the filter so tiles draw
      // unchanged.
      if (this.darkened) {
         matrix = invertMatrix;
      } else if (pageColor.kind == PageColorKind.PAPER) {
         matrix = null;
      } else {
         int color = pageColor.color;
         // A diagonal matrix scales each channel by the page color's channel / 255. For example, a
         // red channel of 240 multiplies red by about 0.94, so white tiles take on the page color
         // and black stays black.
         matrix = new float[]{(color >> 16 & 0xff) / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, (color >> 8 & 0xff) / 255.0F, 0.0F,
               0.0F, 0.0F, 0.0F, 0.0F, (color & 0xff) / 255.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
      }

      ColorMatrixColorFilter filter = matrix != null ? new ColorMatrixColorFilter(matrix) : null;
      this.tilePaint.setColorFilter(filter);
   }

   // Maps a patch color through the current page theme.
   public final int themedColor(int color) {
      PageColor pageColor = this.pageColor;
      Integer tint;
      // The tint is the page RGB without alpha, or null for PAPER; adjustColor also receives
      // darkened and the smartInverted reference.
      if (pageColor.kind == PageColorKind.PAPER) {
         tint = null;
      } else {
         tint = Integer.valueOf((pageColor.color | 0xff000000) & 0xffffff);
      }

      return CommonUtils.adjustColor(color, this.darkened, tint, false,
            new DispatchingFunction2(1, colorInverter, ColorInverter.class, "smartInverted", "smartInverted(I)I", 0, 9));
   }

   public final void setFlingEnabled(boolean enabled) {
      this.flingEnabled = enabled;
   }

   public final TriFunction getOnStickyMoved() {
      return this.stickyMovedCallback;
   }

   public final void setOnStickyMoved(TriFunction callback) {
      this.stickyMovedCallback = callback;
   }

   public final void setInkSearchHits(List<Rect> hits) {
      this.inkSearchHits = hits;
      this.invalidate();
   }

   public final DrawFunction getOnRectSelected() {
      return this.rectSelectedCallback;
   }

   public final void setOnRectSelected(DrawFunction callback) {
      this.rectSelectedCallback = callback;
   }

   public final boolean getRectSelectArmed() {
      return this.rectSelectArmed;
   }

   public final void setRectSelectArmed(boolean armed) {
      this.rectSelectArmed = armed;
   }

   public final TwoArgFunction getOnSelectionStart() {
      return this.selectionStartCallback;
   }

   public final void setOnSelectionStart(TwoArgFunction callback) {
      this.selectionStartCallback = callback;
   }

   public final NoArgFunction getOnSelectionCleared() {
      return this.selectionClearedCallback;
   }

   public final void setOnSelectionCleared(NoArgFunction callback) {
      this.selectionClearedCallback = callback;
   }

   public final TriFunction getOnSelectionExtend() {
      return this.selectionExtendCallback;
   }

   public final void setOnSelectionExtend(TriFunction callback) {
      this.selectionExtendCallback = callback;
   }

   public final NoArgFunction getOnSelectionSettled() {
      return this.selectionSettledCallback;
   }

   public final void setOnSelectionSettled(NoArgFunction callback) {
      this.selectionSettledCallback = callback;
   }

   public final boolean getStylusOnlyInk() {
      return this.stylusOnlyInk;
   }

   public final float getRailCoverLeftPx() {
      return this.railCoverLeftPx;
   }

   public final float getRailCoverRightPx() {
      return this.railCoverRightPx;
   }

   public final DrawFunction getOnBlankTap() {
      return this.blankTapCallback;
   }

   public final DrawFunction getOnCitationTap() {
      return this.citationTapCallback;
   }

   public final DrawFunction getOnHighlightTap() {
      return this.highlightTapCallback;
   }

   public final NoArgFunction getOnPageTouchDown() {
      return this.pageTouchDownCallback;
   }

   public final void setLayout(PageLayout layout, Integer ignorePatchIndex, boolean intoView, boolean forward) {
      PageLayout previous = this.pageLayout;
      this.pageLayout = layout;
      // The current zoom and scroll are kept only when intoView is set, the previous layout had
      // the same scroll mode and the view is already fitted. A first layout has no previous mode
      // and always gets a full fit.
      if (intoView && (previous != null ? (ScrollMode)previous.source : null) == (ScrollMode)layout.source && this.zoom > 0.0F) {
         if (ignorePatchIndex != null) {
            // With a target patch, the view scrolls to that page using an offset computed by
            // TapCallback from forward; otherwise the existing offset is just clamped to the new
            // bounds and reported.
            this.scrollToPatch(ignorePatchIndex.intValue(), new TapCallback(forward, this, 3));
            return;
         }

         this.clampScroll();
         this.notifyViewportChanged();
         return;
      }

      this.fitToLayout(ignorePatchIndex);
   }

   /**
    * Static accessors that expose the private getMode and getPannable to code outside the view.
    */
   public static final ScrollMode modeOf(MarginStripView view) {
      return view.getMode();
   }

   public static final boolean pannableOf(MarginStripView view) {
      return view.getPannable();
   }
}
