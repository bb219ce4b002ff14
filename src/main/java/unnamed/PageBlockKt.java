/*
 * Draws one content block of a reading page. drawBlock compares every argument, branches on
 * block.type, and hands off to one of several paths: drawHeading, drawEquation, drawPageImage,
 * drawTextBlock for figures and tables, an inline reference row, or drawParagraph for any other
 * type. Each draw method packs per-argument change checks into integer masks, runs its body only
 * when a mask shows a change, and reuses values read from composer.O() until their keys change.
 * Text paths pass their modifiers through selectionModifier, formulas become inline placeholders
 * through mathInlineContent, and withHighlights applies text replacements. Every method ends by
 * storing an object holding all its arguments in the scope from composer.t().
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.bradania.mendeley.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Only static members are declared. Each draw method takes a cx1 composer and one or more int
 * masks after its ordinary arguments, and those masks give three bits to each argument, in
 * argument order.
 */
public abstract class PageBlockKt {
    public static final int stable;
    /**
     * Background colour for the highlightRange span in both drawHeading and drawParagraph; both
     * read this one field rather than building their own value.
     */
    public static final long highlightColor;

    static {
        stable = 0;
        highlightColor = e1a.c(2155724543L);
    }

    /**
     * Lays out a row holding a box for the formula, followed by the block's label when no bitmap
     * is loaded. The box shows the bitmap that loadImage supplies through imageState, or the raw
     * block.text when there is none, plus an optional menu positioned from pressOffset. The menu
     * is enabled only when onFormulaMenu is given, the anchor yields formula regions on this
     * block's page, and a bitmap exists. The combined bounds of those regions go both to the menu
     * content and to the selection highlighter.
     */
    public static final void drawEquation(ContentBlock block, float scale, xk3 modifier, ew1 loadImage, pv1 onImageClick,
            QuoteAnchor anchor, SelectionState2 selection, dw1 onFormulaMenu, cx1 composer, int changed) {
        // These four values are passed to if9.j after each node is begun, paired with the measure
        // policy, the locals, the key hash and the modifier, in that order. The inner box below
        // reuses the same four.
        vn0 setModifier = em3.m;
        vn0 setCompositeKeyHash = em3.p;
        vn0 setLocals = em3.n;
        vn0 setMeasurePolicy = em3.o;
        composer.d0(783136208);
        int dirty;
        // Mask slot rule used throughout: block owns bits 1 to 3. When changed leaves them zero,
        // the block is compared here, with bit 3 (value 8) choosing h over f, and the slot becomes
        // 4 on true or 2 on false. Otherwise the caller's bits are kept. Example: changed 0 and a
        // true comparison give dirty 4.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(block) : composer.h(block)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The following slots use the same rule, each shifted three more bits. scale at 0x30
        // stores 32 or 16, modifier at 0x180 stores 256 or 128, and so on up to onFormulaMenu at
        // 0xc00000.
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(scale) ? 32 : 16;
        }
        int dirty2 = (changed & 0x180) == 0 ? dirty | (composer.f(modifier) ? 256 : 128) : dirty;
        // For loadImage, bit 0x1000 plays the role that bit 8 plays for block. onImageClick has no
        // such bit and is always checked with h.
        if ((changed & 0xc00) == 0) {
            dirty2 |= ((changed & 0x1000) == 0 ? composer.f(loadImage) : composer.h(loadImage)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty2 |= composer.h(onImageClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty2 |= ((0x40000 & changed) == 0 ? composer.f(anchor) : composer.h(anchor)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty2 |= ((0x200000 & changed) == 0 ? composer.f(selection) : composer.h(selection)) ? 1048576 : 524288;
        }
        int flags = (0xc00000 & changed) == 0 ? dirty2 | (composer.h(onFormulaMenu) ? 8388608 : 4194304) : dirty2;
        // Masking with 0x492493 keeps bit 0 and the low bit of each of the eight slots. 4793490 is
        // that mask without bit 0, which is the pattern when every slot reads 2. Any changed slot
        // breaks the match: if only scale changed, its slot holds 32, bit 4 is clear, and the
        // comparison is true. When the check fails, the else branch calls composer.U() instead of
        // drawing.
        if (composer.R(flags & 1, (flags & 0x492493) != 4793490)) {
            // The fourth float grows with scale: 26 at scale 1, 39 at scale 1.5.
            xk3 paddedModifier = uk9.l(modifier, 0.0F, 0.0F, 0.0F, scale * 26.0F, 7);
            kz rowAlignment = xg8.t;
            po5 rowPolicy = oo5.a(rm7.a, rowAlignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            vk4 locals = composer.l();
            xk3 rowModifier = y1a.d(composer, paddedModifier);
            // Node sequence repeated for every layout node here: f0(), then k(nodeFactory) when
            // composer.getInserting() is true or o0() otherwise, then the four if9.j calls with if9.i between
            // them. Each node opened this way is closed by one composer.p(true) further down, the
            // inner box before the row.
            composer.f0();
            boolean inserting = composer.getInserting();
            qj2 nodeFactory = xp2.Z;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            if9.j(setMeasurePolicy, composer, rowPolicy);
            if9.j(setLocals, composer, locals);
            if9.j(setCompositeKeyHash, composer, keyHash);
            if9.i(composer);
            if9.j(setModifier, composer, rowModifier);
            String id = block.id;
            String text = block.text;
            // Image holder keyed on id. When f(id) is true, or O() returns the no0.a value, a new
            // po3 from jw7.d(null) is handed to l0. A block with a different id therefore gets a
            // fresh holder rather than the previous block's one.
            boolean idChanged = composer.f(id);
            Object remembered = composer.O();
            Object empty = no0.a;
            nv1 menuClick = null;
            if (idChanged || remembered == empty) {
                remembered = jw7.d(null);
                composer.l0(remembered);
            }
            po3 imageState = (po3) remembered;
            List regions;
            // Only regions on this block's page are kept. pageIndex is compared with pageNumber -
            // 1, so for pageNumber 3 a region with pageIndex 2 is kept and one with pageIndex 3 is
            // not.
            if (anchor != null) {
                ArrayList allRegions = anchor.formulaRegions;
                ArrayList pageRegions = new ArrayList<>();
                regions = pageRegions;
                int size = allRegions.size();
                int index = 0;
                while (index < size) {
                    Object region = allRegions.get(index);
                    index++;
                    if (((FormulaRegion) region).pageIndex == block.pageNumber - 1) {
                        pageRegions.add(region);
                    }
                }
            } else {
                regions = null;
            }
            // With no anchor, regions becomes se1.h, so the isEmpty check further down runs on a
            // list rather than on null.
            if (regions == null) {
                regions = se1.h;
            }
            // Keys for the loading pk. (flags & 0x1c00) == 2048 means the loadImage slot holds 4
            // (4 shifted left nine bits). When bit 0x1000 is set, the slot was left open and h is
            // asked instead. The block slot is tested the same way with 4 and bit 8.
            boolean loadChanged = composer.h(regions) | composer.f(imageState)
                    | ((flags & 0x1c00) == 2048 || (flags & 0x1000) != 0 && composer.h(loadImage));
            int blockBits = flags & 0xe;
            boolean loadKeysChanged = loadChanged | (blockBits == 4 || (flags & 8) != 0 && composer.h(block));
            Object loadEffect = composer.O();
            List formulaRegions;
            Object effect;
            // The pk carries the filtered regions, loadImage, block and imageState. It is rebuilt
            // only when one of those keys changes or O() returns the no0.a value.
            if (!loadKeysChanged && loadEffect != empty) {
                formulaRegions = regions;
                effect = loadEffect;
            } else {
                effect = new pk(formulaRegions = regions, loadImage, block, imageState, null);
                composer.l0(effect);
            }
            // ax8.f receives the pk together with id, and imageState is read straight after this
            // call.
            ax8.f((dw1) effect, composer, id);
            // While imageState holds null, this is null, and the else branch further down draws
            // block.text instead of an image.
            Bitmap bitmap = (Bitmap) imageState.getValue();
            // Size holder built once with mg2(0L) and not keyed on id. k25 receives it, v55 reads
            // it for the highlighter, and the menu offset subtracts its low 32 bits.
            Object sizeRemembered = composer.O();
            if (sizeRemembered == empty) {
                sizeRemembered = jw7.d(new mg2(0L));
                composer.l0(sizeRemembered);
            }
            po3 sizeState = (po3) sizeRemembered;
            // An empty region list is turned into null, so bounds stays null and the menu stays
            // disabled.
            if (formulaRegions.isEmpty()) {
                formulaRegions = null;
            }
            RectBounds bounds;
            if (formulaRegions != null) {
                // Combined extent of all formula regions on this page.
                Iterator leftIterator = formulaRegions.iterator();
                if (!leftIterator.hasNext()) {
                    s52.s();
                    return;
                }
                // minLeft is the smallest left edge over all regions. The three loops that follow
                // take the smallest bottom, the largest right and the largest top in the same way.
                float left = ((FormulaRegion) leftIterator.next()).bounds.left;
                while (leftIterator.hasNext()) {
                    left = Math.min(left, ((FormulaRegion) leftIterator.next()).bounds.left);
                }
                double minLeft = left;
                Iterator bottomIterator = formulaRegions.iterator();
                if (!bottomIterator.hasNext()) {
                    s52.s();
                    return;
                }
                float bottom = ((FormulaRegion) bottomIterator.next()).bounds.bottom;
                while (bottomIterator.hasNext()) {
                    bottom = Math.min(bottom, ((FormulaRegion) bottomIterator.next()).bounds.bottom);
                }
                Iterable regionItems = formulaRegions;
                double minBottom = bottom;
                Iterator rightIterator = regionItems.iterator();
                if (!rightIterator.hasNext()) {
                    s52.s();
                    return;
                }
                float right = ((FormulaRegion) rightIterator.next()).bounds.right;
                while (rightIterator.hasNext()) {
                    right = Math.max(right, ((FormulaRegion) rightIterator.next()).bounds.right);
                }
                double maxRight = right;
                Iterator topIterator = regionItems.iterator();
                if (!topIterator.hasNext()) {
                    s52.s();
                    return;
                }
                float top = ((FormulaRegion) topIterator.next()).bounds.top;
                while (topIterator.hasNext()) {
                    top = Math.max(top, ((FormulaRegion) topIterator.next()).bounds.top);
                }
                double maxTop = top;
                // Worked example: region A has left 10, bottom 20, right 40, top 50, and region B
                // has left 30, bottom 60, right 70, top 80. This gives minLeft 10, minBottom 20,
                // maxRight 70 and maxTop 80, so RectBounds(10, 20, 70, 80). The outer min and max
                // calls order each pair, so the first two arguments are never larger than the last
                // two.
                bounds = new RectBounds(Math.min(minLeft, maxRight), Math.min(minBottom, maxTop), Math.max(minLeft, maxRight),
                        Math.max(minBottom, maxTop));
            } else {
                bounds = null;
            }
            dw1 menuAction;
            // The menu needs all three: a callback, region bounds to pass to it, and a loaded
            // bitmap. Otherwise menuAction is null, and neither the menu nor the long-click label
            // is set up.
            if (onFormulaMenu != null && bounds != null && bitmap != null) {
                menuAction = onFormulaMenu;
            } else {
                menuAction = null;
            }
            boolean idChanged2 = composer.f(id);
            Object menuRemembered = composer.O();
            // Menu flag keyed on id, starting at FALSE. The uz4 objects built from it are passed
            // to drawIconToggle as onDismiss and to g38.f as menuClick.
            if (idChanged2 || menuRemembered == empty) {
                menuRemembered = jw7.d(Boolean.FALSE);
                composer.l0(menuRemembered);
            }
            po3 menuExpanded = (po3) menuRemembered;
            boolean idChanged3 = composer.f(id);
            Object pressRemembered = composer.O();
            // Press holder keyed on id, starting at ew3(0L). Its a field packs two floats, which
            // are read back when the menu offset is built.
            if (idChanged3 || pressRemembered == empty) {
                pressRemembered = jw7.d(new ew3(0L));
                composer.l0(pressRemembered);
            }
            po3 pressOffset = (po3) pressRemembered;
            rr2 weight = new rr2(1.0F, true);
            Object sizeCallback = composer.O();
            if (sizeCallback == empty) {
                sizeCallback = new k25(sizeState, 2);
                composer.l0(sizeCallback);
            }
            // k25 is built once around sizeState and given to ak9.c together with the rr2 weight.
            xk3 sizedModifier = ak9.c(weight, (pv1) sizeCallback);
            boolean pressChanged = composer.f(pressOffset);
            Object pressHandler = composer.O();
            if (pressChanged || pressHandler == empty) {
                // c65 wraps pressOffset, the same holder the menu offset reads. zi6.a receives id
                // along with it, and a new c65 is made only when f(pressOffset) is true.
                pressHandler = new c65(pressOffset, 0);
                composer.l0(pressHandler);
            }
            xk3 pressModifier = zi6.a(sizedModifier, id, (PointerInputEventHandler) pressHandler);
            // v55 combines block, the region bounds and sizeState. It is passed to selectable as
            // its fifth argument and rebuilt when the block slot or the bounds change.
            boolean boundsChanged = (blockBits == 4 || (flags & 8) != 0 && composer.h(block)) | composer.h(bounds);
            Object highlighter = composer.O();
            if (boundsChanged || highlighter == empty) {
                highlighter = new v55(block, bounds, sizeState, 1);
                composer.l0(highlighter);
            }
            nv1 highlightBounds = (nv1) highlighter;
            vc6 sizeValue = sizeState;
            vc6 pressValue = pressOffset;
            // Mask for selectable. flags >> 15 & 0x70 moves the selection slot from 0x380000 down
            // to 0x70, and flags << 6 & 0x380 moves the block slot from 0xe up to 0x380. 0x240
            // sets the high bit of both slots, the bit that in this class's own methods selects h
            // over f. The trailing 4 is the defaults argument.
            xk3 selectableModifier = SelectionModifiers.selectable(pressModifier, selection, block, null, highlightBounds, composer,
                    flags >> 15 & 0x70 | 0x240 | flags << 6 & 0x380, 4);
            be3 boxPolicy = c20.c(xg8.n, false);
            int keyHash2 = composer.getCompoundKeyHash();
            vk4 locals2 = composer.l();
            xk3 boxModifier = y1a.d(composer, selectableModifier);
            composer.f0();
            // The inner box is built with the same sequence as the row, and its modifier carries
            // the size, press and selection behaviour set up above.
            if (composer.getInserting()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            if9.j(setMeasurePolicy, composer, boxPolicy);
            if9.j(setLocals, composer, locals2);
            if9.j(setCompositeKeyHash, composer, keyHash2);
            if9.i(composer);
            if9.j(setModifier, composer, boxModifier);
            // Each branch opens with its own b0 constant and ends with p(false), so both shapes
            // keep that pairing.
            if (menuAction != null && bounds != null) {
                composer.b0(-1081574585);
                h11 density = (h11) composer.j(hp0.h);
                boolean expanded = (Boolean) menuExpanded.getValue();
                // The float in the high 32 bits of the press value becomes offsetX. The float in
                // the low 32 bits, minus the integer in sizeState's low 32 bits, becomes offsetY.
                // Example: 120 and 40 with a size of 60 give density.V(120) and density.V(-20),
                // which are repacked the same way into menuOffset.
                float offsetX = density.V(Float.intBitsToFloat((int) (((ew3) pressValue.getValue()).a >> 32)));
                float offsetY = density.V(Float.intBitsToFloat((int) (((ew3) pressValue.getValue()).a & 0xffffffffL))
                        - (int) (((mg2) sizeValue.getValue()).a & 0xffffffffL));
                long menuOffset = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                boolean expandedChanged = composer.f(menuExpanded);
                Object dismissRemembered = composer.O();
                if (expandedChanged || dismissRemembered == empty) {
                    dismissRemembered = new uz4(menuExpanded, 13);
                    composer.l0(dismissRemembered);
                }
                nv1 onDismiss = (nv1) dismissRemembered;
                // The a6 passed as menu content bundles menuAction, block and bounds with
                // menuExpanded. It is rebuilt when any of them changes or the block slot reports a
                // change.
                boolean actionChanged = composer.f(menuExpanded) | composer.f(menuAction)
                        | (blockBits == 4 || (flags & 8) != 0 && composer.h(block)) | composer.h(bounds);
                Object actionRemembered = composer.O();
                if (actionChanged || actionRemembered == empty) {
                    a6 menuContent = new a6(20, menuExpanded, menuAction, block, bounds);
                    composer.l0(menuContent);
                    actionRemembered = menuContent;
                }
                // drawIconToggle gets the packed offset, the uz4 tagged 13 as onDismiss, and the
                // a6 as content. Its mask argument 0 leaves every slot for it to compare.
                drawIconToggle(expanded, menuOffset, onDismiss, (nv1) actionRemembered, composer, 0);
                composer.p(false);
            } else {
                composer.b0(-1081154628);
                composer.p(false);
            }
            uk3 baseModifier = uk3.a;
            Bitmap shownBitmap;
            // Bitmap branch: k76.d is given 0.8, and k76.g is given bitmap.getHeight() / 2 *
            // scale. A bitmap 200 pixels high at scale 1.5 gives 150.
            if (bitmap != null) {
                composer.b0(-1081101525);
                String menuLabel = o98.b(R.string.reader_formula_latex_menu, composer);
                vf painter = new vf(shownBitmap = bitmap);
                String description = block.text;
                xk3 imageModifier = k76.g(k76.d(baseModifier, 0.8F), 0.0F, shownBitmap.getHeight() / 2.0F * scale, 1);
                // Both the label from R.string.reader_formula_latex_menu and the uz4 tagged 14 are
                // set only when menuAction exists, so without a menu g38.f receives two nulls.
                if (menuAction == null) {
                    menuLabel = null;
                }
                if (menuAction != null) {
                    composer.b0(-1080482362);
                    boolean expandedChanged = composer.f(menuExpanded);
                    Object longClick = composer.O();
                    if (expandedChanged || longClick == empty) {
                        longClick = new uz4(menuExpanded, 14);
                        composer.l0(longClick);
                    }
                    menuClick = (nv1) longClick;
                } else {
                    composer.b0(-1080454153);
                }
                composer.p(false);
                // The click action o55 tagged 2 wraps onImageClick and the bitmap. (flags &
                // 0xe000) == 16384 means the onImageClick slot holds 4.
                boolean clickChanged = (flags & 0xe000) == 16384 | composer.h(shownBitmap);
                Object clickRemembered = composer.O();
                if (clickChanged || clickRemembered == empty) {
                    clickRemembered = new o55(onImageClick, shownBitmap, 2);
                    composer.l0(clickRemembered);
                }
                // ix8.c draws the vf painter with block.text as its description, and the g38.f
                // modifier adds the label, menuClick and the o55 click.
                ix8.c(painter, description, g38.f(imageModifier, menuLabel, menuClick, (nv1) clickRemembered, 231), as0.a, null,
                        composer, 24576, 232);
                composer.p(false);
            } else {
                // Without a bitmap, the raw block.text is shown, or "" when text is null. The size
                // is 18 * scale with line height 29 * scale: 18 and 29 at scale 1, 27 and 43.5 at
                // scale 1.5. TextDirections.styleFor picks the style from the same text.
                composer.b0(-1080372219);
                String latex = text == null ? "" : text;
                fr6 style = TextDirections.styleFor((fr6) composer.j(kq6.a), text != null ? text : "");
                long fontSize = gp8.d(scale * 18.0F, 4294967296L);
                long lineHeight = gp8.d(29.0F * scale, 4294967296L);
                long color = ((ek0) composer.j(hk0.a)).q;
                dn6 lineAlign = new dn6(3);
                // shownBitmap is null here, which lets the label below appear. With a bitmap, the
                // label is skipped.
                shownBitmap = bitmap;
                kq6.b(latex, null, color, fontSize, null, null, null, 0L, lineAlign, lineHeight, 0, false, 0, 0, style, composer, 0, 0,
                        127978);
                composer.p(false);
            }
            composer.p(true);
            // block.label is drawn after the box only when no bitmap was loaded and the label is
            // not null, at 18 * scale in colour s of the ek0 scheme.
            if (shownBitmap == null) {
                composer.b0(701195490);
                String label = block.label;
                if (label == null) {
                    composer.b0(262223711);
                    composer.p(false);
                } else {
                    composer.b0(262223712);
                    long labelSize = gp8.d(scale * 18.0F, 4294967296L);
                    long labelColor = ((ek0) composer.j(hk0.a)).s;
                    kq6.b(label, uk9.l(baseModifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), labelColor, labelSize, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 48, 0, 262120);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                composer.b0(262460118);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        // Runs on both paths, including after U(). a65 receives every argument and the original
        // changed, not the computed flags.
        if5 scope = composer.t();
        if (scope != null) {
            scope.d = new a65(block, scale, modifier, loadImage, onImageClick, anchor, selection, onFormulaMenu, changed);
        }
    }

    /**
     * Lays out a figure or table in a column. The column holds an optional menu, the loaded bitmap
     * in a bordered card or a placeholder 180 high, an optional badge, and then the caption (or
     * block.text when there is no caption). The block's rectangle from regionOf is normalised into
     * RectBounds. Stored highlights on this page are then mapped into that rectangle and passed
     * both to a gz0 on the outer box and to selectable on the card. loadImage fills imageState
     * through a p3 given to ax8.f with the block id.
     */
    public static final void drawTextBlock(ContentBlock block, float scale, xk3 modifier, ew1 loadImage, pv1 onImageClick,
            List highlights, nv1 badge, pv1 onMenuAction, SelectionState2 selection, TextMeasurer alignment, TextShape textShape,
            pv1 regionOf, cx1 composer, int changed, int changed1) {
        composer.d0(-566974345);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(block) : composer.h(block)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(scale) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(loadImage) : composer.h(loadImage)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onImageClick) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composer.f(highlights) : composer.h(highlights)) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(badge) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onMenuAction) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= ((changed & 0x8000000) == 0 ? composer.f(selection) : composer.h(selection)) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            // alignment is compared by its ordinal through d, not by reference.
            dirty |= composer.d(alignment.ordinal()) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            // changed1 has its own slots: textShape at 0xe, with bit 8 choosing h, and regionOf at
            // 0x70.
            dirty1 = changed1 | (((changed1 & 8) == 0 ? composer.f(textShape) : composer.h(textShape)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int dirty2 = (changed1 & 0x30) == 0 ? dirty1 | (composer.h(regionOf) ? 32 : 16) : dirty1;
        // Ten slots in dirty and two in dirty2 are tested. 306783378 is 0x12492493 without bit 0,
        // and 18 is 0x13 without bit 0; each is the all-unchanged pattern for its mask.
        if (composer.R(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty2 & 0x13) != 18)) {
            ik6 align = textAlign(alignment);
            String id = block.id;
            String caption = block.caption;
            String key = block.id;
            // Region rectangle, rebuilt when id changes or the regionOf slot holds 4, i.e. (dirty2
            // & 0x70) == 32. It is null when regionOf is null or returns null.
            boolean boundsChanged = composer.f(id) | (dirty2 & 0x70) == 32;
            Object remembered = composer.O();
            Object empty = no0.a;
            if (boundsChanged || remembered == empty) {
                RectF rect;
                if (regionOf != null && (rect = (RectF) regionOf.invoke(block)) != null) {
                    // Edges are ordered in pairs: a RectF with left 100, top 300, right 50, bottom
                    // 200 becomes RectBounds(50, 200, 100, 300).
                    double left = rect.left;
                    double top = rect.top;
                    double right = rect.right;
                    double bottom = rect.bottom;
                    remembered = new RectBounds(Math.min(left, right), Math.min(top, bottom), Math.max(left, right),
                            Math.max(top, bottom));
                } else {
                    remembered = null;
                }
                composer.l0(remembered);
            }
            RectBounds bounds = (RectBounds) remembered;
            // Keys for the mapped highlights: id; the highlights slot holding 4 (131072 is 4 <<
            // 15), or f(highlights) when bit 0x40000 is set; and bounds.
            boolean highlightsChanged = composer.f(id)
                    | ((0x70000 & dirty) == 131072 || (dirty & 0x40000) != 0 && composer.f(highlights)) | composer.f(bounds);
            Object highlightRemembered = composer.O();
            if (highlightsChanged || highlightRemembered == empty) {
                // Highlights are mapped only when the block reports a region and bounds is present
                // and not empty. Every other case uses se1.h.
                if (block.hasRegion() && bounds != null) {
                    RectBounds region;
                    if (!bounds.isEmpty()) {
                        region = bounds;
                    } else {
                        region = null;
                    }
                    if (region != null) {
                        // Highlights on this block's page, mapped relative to the block region.
                        int pageIndex = block.pageNumber - 1;
                        UnitBounds unit = new UnitBounds(0.0, 0.0, 1.0, 1.0);
                        at source = new at(1, highlights);
                        p95 mapper = new p95(7);
                        q51 mapped = new q51(source, mapper, 0);
                        hd onPage = new hd(pageIndex, 9);
                        // The filtered highlights and a ya4 built from the region and the unit
                        // square (0, 0)-(1, 1) go through b06.j and then b06.l. The result is cast
                        // to List below and read by both gz0 instances.
                        highlightRemembered = b06.l(b06.j(new bo1(mapped, true, onPage), new ya4(region, unit, 27)));
                    } else {
                        highlightRemembered = se1.h;
                    }
                } else {
                    highlightRemembered = se1.h;
                }
                composer.l0(highlightRemembered);
            }
            List regionHighlights = (List) highlightRemembered;
            // A fixed 36 is the fourth float here; it is not multiplied by scale, unlike
            // drawEquation's 26 * scale.
            xk3 paddedModifier = uk9.l(modifier, 0.0F, 0.0F, 0.0F, 36.0F, 7);
            sk0 columnPolicy = qk0.a(rm7.c, xg8.v, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            vk4 locals = composer.l();
            xk3 columnModifier = y1a.d(composer, paddedModifier);
            composer.f0();
            boolean inserting = composer.getInserting();
            qj2 nodeFactory = xp2.Z;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            vn0 setMeasurePolicy = em3.o;
            if9.j(setMeasurePolicy, composer, columnPolicy);
            vn0 setLocals = em3.n;
            if9.j(setLocals, composer, locals);
            Integer hash = keyHash;
            vn0 setCompositeKeyHash = em3.p;
            if9.j(setCompositeKeyHash, composer, hash);
            if9.i(composer);
            vn0 setModifier = em3.m;
            if9.j(setModifier, composer, columnModifier);
            // Image holder and loader follow the same keyed pattern as drawEquation, but the
            // loader is a p3 and carries no region list.
            boolean idChanged = composer.f(id);
            Object imageRemembered = composer.O();
            if (idChanged || imageRemembered == empty) {
                imageRemembered = jw7.d(null);
                composer.l0(imageRemembered);
            }
            vc6 imageState = (po3) imageRemembered;
            boolean imageStateChanged = composer.f(imageState);
            boolean loaderChanged = (dirty & 0x1c00) == 2048 || (dirty & 0x1000) != 0 && composer.h(loadImage);
            int blockBits = dirty & 0xe;
            boolean loadKeysChanged = imageStateChanged | loaderChanged | (blockBits == 4 || (dirty & 8) != 0 && composer.h(block));
            Object loadEffect = composer.O();
            if (loadKeysChanged || loadEffect == empty) {
                loadEffect = new p3(loadImage, block, imageState, null, 26);
                composer.l0(loadEffect);
            }
            ax8.f((dw1) loadEffect, composer, id);
            // Null until imageState holds a bitmap; it decides between the card and the
            // placeholder below.
            Bitmap bitmap = (Bitmap) imageState.getValue();
            boolean idChanged2 = composer.f(id);
            Object menuRemembered = composer.O();
            if (idChanged2 || menuRemembered == empty) {
                menuRemembered = jw7.d(Boolean.FALSE);
                composer.l0(menuRemembered);
            }
            po3 menuExpanded = (po3) menuRemembered;
            boolean idChanged3 = composer.f(id);
            Object pressRemembered = composer.O();
            if (idChanged3 || pressRemembered == empty) {
                pressRemembered = jw7.d(new ew3(0L));
                composer.l0(pressRemembered);
            }
            po3 pressOffset = (po3) pressRemembered;
            // Height holder ng4(0), keyed on key (block.id). p74 passes it to ak9.c, and its g()
            // value is subtracted from the press y when the menu is placed.
            boolean keyChanged = composer.f(key);
            Object heightRemembered = composer.O();
            if (keyChanged || heightRemembered == empty) {
                heightRemembered = new ng4(0);
                composer.l0(heightRemembered);
            }
            ng4 height = (ng4) heightRemembered;
            nv1 onLongClick;
            // A long click opens a menu only when onMenuAction exists. Otherwise onLongClick stays
            // null and neither the card nor the placeholder gets one.
            if (onMenuAction == null) {
                composer.b0(-1736058279);
                composer.p(false);
                onLongClick = null;
            } else {
                composer.b0(-1736058278);
                boolean expandedChanged = composer.f(menuExpanded);
                Object openMenu = composer.O();
                if (expandedChanged || openMenu == empty) {
                    openMenu = new uz4(menuExpanded, 11);
                    composer.l0(openMenu);
                }
                onLongClick = (nv1) openMenu;
                composer.p(false);
            }
            uk3 baseModifier = uk3.a;
            xk3 fullWidth = k76.d(baseModifier, 1.0F);
            boolean heightChanged = composer.f(height);
            Object heightCallback = composer.O();
            if (heightChanged || heightCallback == empty) {
                heightCallback = new p74(height, 3);
                composer.l0(heightCallback);
            }
            xk3 measuredModifier = ak9.c(fullWidth, (pv1) heightCallback);
            int shapeBits = dirty2 & 0xe;
            // The q55 tagged 3 is rebuilt when the textShape slot (dirty2 & 0xe) or the block slot
            // reports a change. Each term is 1 when its slot holds 4 or its h comparison is true.
            int tapKeysChanged = (shapeBits != 4 && ((dirty2 & 8) == 0 || !composer.h(textShape)) ? 0 : 1)
                    | (blockBits != 4 && ((dirty & 8) == 0 || !composer.h(block)) ? 0 : 1);
            Object tapHandler = composer.O();
            if (tapKeysChanged != 0 || tapHandler == empty) {
                tapHandler = new q55(textShape, block, 3);
                composer.l0(tapHandler);
            }
            xk3 tapModifier = tj9.c(measuredModifier, (pv1) tapHandler);
            boolean regionsChanged = composer.h(regionHighlights);
            Object regionDrawer = composer.O();
            if (regionsChanged || regionDrawer == empty) {
                // The gz0 tagged 4 wraps regionHighlights for the outer box through vw8.d. It, and
                // the gz0 tagged 5 on the card, are rebuilt only when h(regionHighlights) is true.
                regionDrawer = new gz0(4, regionHighlights);
                composer.l0(regionDrawer);
            }
            nv1 drawRegions = (nv1) regionDrawer;
            // Order of the outer box modifier: full width, then the height callback, the tap q55,
            // the region drawer, and finally the press handler keyed on block.id.
            xk3 drawModifier = vw8.d(tapModifier, new z81(14, drawRegions));
            boolean pressChanged = composer.f(pressOffset);
            Object pressHandler = composer.O();
            if (pressChanged || pressHandler == empty) {
                pressHandler = new c65(pressOffset, 1);
                composer.l0(pressHandler);
            }
            xk3 pressModifier = zi6.a(drawModifier, key, (PointerInputEventHandler) pressHandler);
            be3 boxPolicy = c20.c(xg8.j, false);
            vc6 pressValue = pressOffset;
            int keyHash2 = composer.getCompoundKeyHash();
            vk4 locals2 = composer.l();
            xk3 boxModifier = y1a.d(composer, pressModifier);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(nodeFactory);
            } else {
                composer.o0();
            }
            if9.j(setMeasurePolicy, composer, boxPolicy);
            if9.j(setLocals, composer, locals2);
            // c24.z takes the key hash and setCompositeKeyHash here, where the row and column
            // nodes call if9.j followed by if9.i.
            c24.z(keyHash2, composer, setCompositeKeyHash, composer);
            if9.j(setModifier, composer, boxModifier);
            if (onMenuAction != null) {
                composer.b0(-2120997697);
                h11 density = (h11) composer.j(hp0.h);
                boolean expanded = (Boolean) menuExpanded.getValue();
                // isTable is passed to drawToggle and from there into si. It is true only for the
                // exact type string table, so a figure passes false.
                boolean isTable = block.type.equals("table");
                float offsetX = density.V(Float.intBitsToFloat((int) (((ew3) pressValue.getValue()).a >> 32)));
                // The y offset subtracts the float from height.g(), where drawEquation subtracts
                // an integer read from its size holder.
                float offsetY = density.V(Float.intBitsToFloat((int) (((ew3) pressValue.getValue()).a & 0xffffffffL)) - height.g());
                long menuOffset = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                boolean expandedChanged = composer.f(menuExpanded);
                Object dismissRemembered = composer.O();
                if (expandedChanged || dismissRemembered == empty) {
                    dismissRemembered = new uz4(menuExpanded, 12);
                    composer.l0(dismissRemembered);
                }
                nv1 onDismiss = (nv1) dismissRemembered;
                // (dirty & 0x1c00000) == 8388608 is the onMenuAction slot holding 4, since 4 << 21
                // = 8388608.
                boolean actionChanged = composer.f(menuExpanded) | (dirty & 0x1c00000) == 8388608;
                Object actionRemembered = composer.O();
                if (actionChanged || actionRemembered == empty) {
                    // u74 wraps onMenuAction and menuExpanded and is given to drawToggle as
                    // onAction.
                    actionRemembered = new u74(onMenuAction, menuExpanded, 1);
                    composer.l0(actionRemembered);
                }
                // Mask 0 leaves all five slots of drawToggle for it to compare itself.
                drawToggle(expanded, isTable, menuOffset, onDismiss, (pv1) actionRemembered, composer, 0);
                composer.p(false);
            } else {
                composer.b0(-2120582545);
                composer.p(false);
            }
            if (bitmap != null) {
                composer.b0(-2120518530);
                Object sizeRemembered = composer.O();
                if (sizeRemembered == empty) {
                    sizeRemembered = jw7.d(new mg2(0L));
                    composer.l0(sizeRemembered);
                }
                po3 sizeState = (po3) sizeRemembered;
                // The same value 12 is used for the card shape, for the border in pw9.a and for
                // the clip in t0a.c; the border colour is B of the scheme.
                co5 shape = do5.a(12.0F);
                long background = xg8.s(composer).p;
                xk3 framed = t0a.c(pw9.a(k76.d(baseModifier, 1.0F), 1.0F, xg8.s(composer).B, do5.a(12.0F)), do5.a(12.0F));
                // o55 tagged 1 wraps onImageClick and bitmap. (dirty & 0xe000) == 16384 is the
                // onImageClick slot holding 4.
                boolean clickChanged = (dirty & 0xe000) == 16384 | composer.h(bitmap);
                Object clickRemembered = composer.O();
                if (clickChanged || clickRemembered == empty) {
                    clickRemembered = new o55(onImageClick, bitmap, 1);
                    composer.l0(clickRemembered);
                }
                xk3 clickable = g38.f(framed, null, onLongClick, (nv1) clickRemembered, 239);
                Object sizeCallback = composer.O();
                if (sizeCallback == empty) {
                    sizeCallback = new k25(sizeState, 1);
                    composer.l0(sizeCallback);
                }
                xk3 sized = ak9.c(clickable, (pv1) sizeCallback);
                boolean regionsChanged2 = composer.h(regionHighlights);
                Object regionProvider = composer.O();
                if (regionsChanged2 || regionProvider == empty) {
                    regionProvider = new gz0(5, regionHighlights);
                    composer.l0(regionProvider);
                }
                nv1 highlightRegions = (nv1) regionProvider;
                boolean boundsChanged2 = (blockBits == 4 || (dirty & 8) != 0 && composer.h(block)) | composer.h(bounds);
                Object boundsProvider = composer.O();
                if (boundsChanged2 || boundsProvider == empty) {
                    boundsProvider = new v55(block, bounds, sizeState, 0);
                    composer.l0(boundsProvider);
                }
                // selectable gets the card modifier. dirty >> 21 & 0x70 moves the selection slot
                // down from 0xe000000, and dirty << 6 & 0x380 moves the block slot up. yv2 carries
                // bitmap and block into the content passed through s1a.f.
                qi6.a(SelectionModifiers.selectable(sized, selection, block, highlightRegions, (nv1) boundsProvider, composer,
                        dirty >> 21 & 0x70 | 0x240 | dirty << 6 & 0x380, 0), shape, background, 0L, 0.0F, 0.0F, null,
                        s1a.f(-611734112, new yv2(bitmap, block, 28), composer), composer, 12582912, 120);
                composer.p(false);
            } else {
                composer.b0(-2119311700);
                co5 shape = do5.a(12.0F);
                long placeholderColor = xg8.s(composer).r;
                // Placeholder: full width with a fixed 180 from k76.e, filled with colour r of the
                // scheme. s55 builds its content from block.
                xk3 placeholder = k76.e(k76.d(baseModifier, 1.0F), 180.0F);
                xk3 clickModifier;
                if (onLongClick != null) {
                    composer.b0(-483999730);
                    xk3 clipped = t0a.c(baseModifier, do5.a(12.0F));
                    Object noClick = composer.O();
                    if (noClick == empty) {
                        // gc4(25), built once, is passed in the slot where the card passes its o55
                        // click action, next to onLongClick.
                        noClick = new gc4(25);
                        composer.l0(noClick);
                    }
                    clickModifier = g38.f(clipped, null, onLongClick, (nv1) noClick, 239);
                    composer.p(false);
                } else {
                    composer.b0(-483997701);
                    composer.p(false);
                    clickModifier = baseModifier;
                }
                // The placeholder modifier is joined with clickModifier. clickModifier is plain
                // uk3.a when there is no menu, so the placeholder then has no click handling.
                qi6.a(placeholder.d(clickModifier), shape, placeholderColor, 0L, 0.0F, 0.0F, null,
                        s1a.f(-254091479, new s55(block, 0), composer), composer, 12582912, 120);
                composer.p(false);
            }
            if (badge != null) {
                composer.b0(-2117789352);
                co5 badgeShape = do5.a;
                // Badge colour is p of the scheme passed through zj0.b with 0.9, and y5 wraps the
                // badge content.
                long badgeColor = zj0.b(0.9F, xg8.s(composer).p);
                // The corner is an XOR of swapSides and right-to-left layout. swapSides false in
                // RTL, or true in LTR, gives q10.a; matching values give q10.b.
                ReaderSettings settings = ReaderSettings.INSTANCE;
                // The badge corner flips with the reading direction unless the setting swaps it back.
                iz badgeAlignment = ((Boolean) ReaderSettings.swapSides.getValue()).booleanValue() != (composer.j(hc5.a) == oo2.Rtl)
                        ? q10.a : q10.b;
                qi6.a(uk9.h(g20.a.a(baseModifier, badgeAlignment), 8.0F), badgeShape, badgeColor, 0L, 2.0F, 2.0F, null,
                        s1a.f(851903905, new y5(17, badge), composer), composer, 12804096, 72);
                composer.p(false);
            } else {
                composer.b0(-2116773265);
                composer.p(false);
            }
            composer.p(true);
            String shownText;
            // The caption is shown in preference to block.text, and the spans follow the same
            // choice: captionSpans for the caption, textSpans otherwise. If both strings are null,
            // no text node is added.
            if (caption == null) {
                shownText = block.text;
            } else {
                shownText = caption;
            }
            if (shownText == null) {
                composer.b0(-1730789922);
                composer.p(false);
            } else {
                composer.b0(-1730789921);
                // withHighlights applies the span replacements before styleFor inspects shownText
                // for direction.
                vl annotated = withHighlights(new vl(shownText), caption != null ? block.captionSpans : block.textSpans);
                fr6 style = TextDirections.styleFor((fr6) composer.j(kq6.a), shownText);
                // Caption size is 15 * scale with line height 18 * scale, so 15 and 18 at scale 1
                // and 22.5 and 27 at scale 1.5.
                long fontSize = gp8.d(15.0F * scale, 4294967296L);
                long lineHeight = gp8.d(18.0F * scale, 4294967296L);
                long color = xg8.s(composer).s;
                xk3 fullWidthText = k76.d(baseModifier, 1.0F);
                // Two q55 objects are kept here: tag 1 for the tap modifier and tag 2 as the text
                // layout callback. Both are keyed on the textShape and block slots.
                int captionKeysChanged = (shapeBits != 4 && ((dirty2 & 8) == 0 || !composer.h(textShape)) ? 0 : 1)
                        | (blockBits != 4 && ((dirty & 8) == 0 || !composer.h(block)) ? 0 : 1);
                Object captionTap = composer.O();
                if (captionKeysChanged != 0 || captionTap == empty) {
                    captionTap = new q55(textShape, block, 1);
                    composer.l0(captionTap);
                }
                xk3 captionModifier = uk9.l(tj9.c(fullWidthText, (pv1) captionTap), 4.0F, 12.0F, 4.0F, 0.0F, 8);
                dn6 lineAlign = new dn6(3);
                int shapeChanged = shapeBits != 4 && ((dirty2 & 8) == 0 || !composer.h(textShape)) ? 0 : 1;
                int layoutKeysChanged = (blockBits != 4 && ((dirty & 8) == 0 || !composer.h(block)) ? 0 : 1) | shapeChanged;
                Object layoutCallback = composer.O();
                if (layoutKeysChanged != 0 || layoutCallback == empty) {
                    layoutCallback = new q55(textShape, block, 2);
                    composer.l0(layoutCallback);
                }
                kq6.c(annotated, captionModifier, color, fontSize, null, align, 0L, lineAlign, lineHeight, 0, false, 0, 0, null,
                        (pv1) layoutCallback, style, composer, 0, 0, 127848);
                composer.p(false);
            }
            // Closes the column; the inner box was closed before the caption was added.
            composer.p(true);
        } else {
            composer.U();
        }
        if5 scope = composer.t();
        if (scope != null) {
            scope.d = new t55(block, scale, modifier, loadImage, onImageClick, highlights, badge, onMenuAction, selection, alignment,
                    textShape, regionOf, changed, changed1);
        }
    }

    /**
     * Shows a menu through sg.a at offset while expanded, with si built from onAction and isTable
     * as content. Every argument is compared here and ORed onto changed, with no caller-supplied
     * shortcut. The mask for sg.a keeps expanded at 0xe, moves onDismiss from 0x1c00 to 0x70, and
     * moves offset from 0x380 to 0x1c00, matching sg.a taking onDismiss second and offset fourth.
     * 9362 is 0x2493 without bit 0, so five unchanged slots skip the body.
     */
    public static final void drawToggle(boolean expanded, boolean isTable, long offset, nv1 onDismiss, pv1 onAction, cx1 composer,
            int changed) {
        composer.d0(-997937733);
        int dirty = changed | (composer.g(expanded) ? 4 : 2) | (composer.g(isTable) ? 32 : 16) | (composer.e(offset) ? 256 : 128)
                | (composer.h(onDismiss) ? 2048 : 1024) | (composer.h(onAction) ? 16384 : 8192);
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            sg.a(expanded, onDismiss, null, offset, null, null, null, 0L, 0.0F, s1a.f(-1960283232, new si(onAction, isTable), composer),
                    composer, dirty & 0xe | dirty >> 6 & 0x70 | dirty << 3 & 0x1c00, 2036);
        } else {
            composer.U();
        }
        if5 scope = composer.t();
        if (scope != null) {
            scope.d = new z55(expanded, isTable, offset, onDismiss, onAction, changed);
        }
    }

    /**
     * Same as drawToggle, but the nv1 content is wrapped in di0 and there is one slot fewer: 1170
     * is 0x493 without bit 0. Here onDismiss sits at 0x380 and offset at 0x70, so they are shifted
     * by >> 3 and << 6 into sg.a's slots.
     */
    public static final void drawIconToggle(boolean expanded, long offset, nv1 onDismiss, nv1 content, cx1 composer, int changed) {
        composer.d0(1523811104);
        int dirty = changed | (composer.g(expanded) ? 4 : 2) | (composer.e(offset) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128)
                | (composer.h(content) ? 2048 : 1024);
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            sg.a(expanded, onDismiss, null, offset, null, null, null, 0L, 0.0F, s1a.f(-1355777445, new di0(2, content), composer),
                    composer, dirty & 0xe | dirty >> 3 & 0x70 | dirty << 6 & 0x1c00, 2036);
        } else {
            composer.U();
        }
        if5 scope = composer.t();
        if (scope != null) {
            scope.d = new pi(expanded, offset, onDismiss, content, changed);
        }
    }

    /**
     * Draws a heading in a column: styled text sized by block.level, and for level 0 a line below
     * it. The h93 layout callback receives layoutState, and selectionModifier reads that holder to
     * build selection geometry. highlightRange, when present, gets the shared highlightColor
     * background, and block.textSpans are then applied through withHighlights.
     */
    public static final void drawHeading(ContentBlock block, float scale, xk3 modifier, SelectionState2 selection,
            TextMeasurer alignment, hg2 highlightRange, TextShape textShape, cx1 composer, int changed) {
        jz startAlignment = xg8.v;
        composer.d0(1072184738);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(block) : composer.h(block)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(scale) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(selection) : composer.h(selection)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(alignment.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(highlightRange) ? 131072 : 65536;
        }
        int dirty2 = (0x180000 & changed) == 0
                ? dirty | (((changed & 0x200000) == 0 ? composer.f(textShape) : composer.h(textShape)) ? 1048576 : 524288) : dirty;
        if (composer.R(dirty2 & 1, (dirty2 & 0x92493) != 599186)) {
            ik6 align = textAlign(alignment);
            int level = block.level;
            String text = block.text;
            // Negative levels are treated as level 0.
            if (level < 0) {
                level = 0;
            }
            // Level 0 gives 24, level 1 gives 21, and every higher level gives 19, each times
            // scale: level 2 at scale 1.2 gives 22.8.
            float fontSize = (level != 0 ? level != 1 ? 19.0F : 21.0F : 24.0F) * scale;
            // The second float is 38 for level 0 and 28 otherwise; the fourth is 0 for level 0 and
            // 10 otherwise. Neither is multiplied by scale.
            xk3 paddedModifier = uk9.l(modifier, 0.0F, level == 0 ? 38.0F : 28.0F, 0.0F, level == 0 ? 0.0F : 10.0F, 5);
            sk0 columnPolicy = qk0.a(rm7.c, startAlignment, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            vk4 locals = composer.l();
            xk3 columnModifier = y1a.d(composer, paddedModifier);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(xp2.Z);
            } else {
                composer.o0();
            }
            if9.j(em3.o, composer, columnPolicy);
            if9.j(em3.n, composer, locals);
            Integer hash = keyHash;
            if9.j(em3.p, composer, hash);
            if9.i(composer);
            if9.j(em3.m, composer, columnModifier);
            // Created once and not keyed on id. It is handed to h93 below, and its value is read
            // for selectionModifier before the text node is built, so that call sees a value
            // stored on an earlier pass.
            Object layoutRemembered = composer.O();
            Object empty = no0.a;
            if (layoutRemembered == empty) {
                layoutRemembered = jw7.d(null);
                composer.l0(layoutRemembered);
            }
            po3 layoutState = (po3) layoutRemembered;
            String content;
            if (text == null) {
                content = "";
            } else {
                content = text;
            }
            StringBuilder builder = new StringBuilder(16);
            new ArrayList<>();
            ArrayList ranges = new ArrayList<>();
            new ArrayList<>();
            builder.append(content);
            // The end index is inclusive. start comes from xy9.c(h, 0, length) and end from
            // xy9.c(i + 1, start, length), so a range 3..7 on a 12-character heading gives end 8.
            // Only end > start adds the span.
            if (highlightRange != null) {
                int start = xy9.c(highlightRange.h, 0, content.length());
                int end = xy9.c(highlightRange.i + 1, start, content.length());
                if (end > start) {
                    tb6 highlight = new tb6(0L, 0L, null, null, null, null, null, 0L, null, null, null, PageBlockKt.highlightColor, null,
                            null, 63487);
                    ranges.add(new sl(highlight, start, end, 8));
                }
            }
            String built = builder.toString();
            ArrayList spanRanges = new ArrayList<>(ranges.size());
            int size = ranges.size();
            for (int index = 0; index < size; index++) {
                spanRanges.add(((sl) ranges.get(index)).a(builder.length()));
            }
            // block.textSpans are applied after the highlight span has been attached, through
            // withHighlights.
            vl annotated = withHighlights(new vl(built, spanRanges), block.textSpans);
            fr6 style = TextDirections.styleFor((fr6) composer.j(kq6.a), text == null ? "" : text);
            long fontSizeSp = gp8.d(fontSize, 4294967296L);
            // Level 0 uses weight qt1.m and the others use qt1.l. Line height is 1.25 times the
            // size, so 30 for a 24 heading.
            qt1 weight = level == 0 ? qt1.m : qt1.l;
            long lineHeight = gp8.d(1.25F * fontSize, 4294967296L);
            androidx.compose.runtime.ProvidableCompositionLocal colorScheme = hk0.a;
            long color = ((ek0) composer.j(colorScheme)).q;
            // Right-to-left text, as judged by isRtl, aligns with xg8.x. A null from isRtl counts
            // as false and uses the column's xg8.v.
            Boolean rtl = TextDirections.isRtl(text == null ? "" : text);
            jz textAlignment = (rtl != null ? rtl.booleanValue() : false) ? xg8.x : startAlignment;
            a42 aligned = new a42(textAlignment);
            int shapeBits = dirty2 & 0x380000;
            int shapeChanged = shapeBits != 1048576 && ((dirty2 & 0x200000) == 0 || !composer.h(textShape)) ? 0 : 1;
            int blockBits = dirty2 & 0xe;
            int tapKeysChanged = (blockBits != 4 && ((dirty2 & 8) == 0 || !composer.h(block)) ? 0 : 1) | shapeChanged;
            Object tapHandler = composer.O();
            if (tapKeysChanged != 0 || tapHandler == empty) {
                tapHandler = new q55(textShape, block, 4);
                composer.l0(tapHandler);
            }
            // fontSize / scale is passed as the line-height argument: 22.8 / 1.2 = 19. defaults 32
            // sets bit 0x20, so selectionModifier makes its own highlight provider. In the mask,
            // block moves to 0x380 and selection from 0x1c00 to 0x70, while 0x240 and 0x1000 set
            // the high bits of the selection, block and layout slots.
            xk3 textModifier = selectionModifier(tj9.c(aligned, (pv1) tapHandler), selection, block, (nq6) layoutState.getValue(),
                    gp8.d(fontSize, 4294967296L), gp8.d(fontSize / scale, 4294967296L), null, composer,
                    dirty2 << 6 & 0x380 | (dirty2 >> 6 & 0x70 | 0x240) | 0x1000, 32);
            int shapeChanged2 = shapeBits != 1048576 && ((dirty2 & 0x200000) == 0 || !composer.h(textShape)) ? 0 : 1;
            int layoutKeysChanged = (blockBits != 4 && ((dirty2 & 8) == 0 || !composer.h(block)) ? 0 : 1) | shapeChanged2;
            Object layoutCallback = composer.O();
            if (layoutKeysChanged != 0 || layoutCallback == empty) {
                // h93 tagged 11 receives layoutState, textShape and block. It is rebuilt on the
                // textShape or block slot and is passed to kq6.c as the layout callback.
                layoutCallback = new h93(11, layoutState, textShape, block);
                composer.l0(layoutCallback);
            }
            kq6.c(annotated, textModifier, color, fontSizeSp, weight, align, 0L, null, lineHeight, 0, false, 0, 0, null,
                    (pv1) layoutCallback, style, composer, 0, 0, 128808);
            // Only level 0 gets a w51.a line, with 1.0 and colour A of the scheme passed through
            // zj0.b with 0.4.
            if (level == 0) {
                composer.b0(609726448);
                long dividerColor = zj0.b(0.4F, ((ek0) composer.j(colorScheme)).A);
                w51.a(uk9.l(uk3.a, 0.0F, 16.0F, 0.0F, 22.0F, 5), 1.0F, dividerColor, composer, 54, 0);
                composer.p(false);
            } else {
                composer.b0(609945866);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        if5 scope = composer.t();
        if (scope != null) {
            scope.d = new w55(block, scale, modifier, selection, alignment, highlightRange, textShape, changed);
        }
    }

    /**
     * Draws a paragraph with all overlays added to one tl builder in this order: text replacements
     * and inline math, explicit links, located stored highlights, detected URLs, highlightRange,
     * activeRange, and search matches. Taps go to a d65 built from links, URLs and highlights;
     * long presses go to an e65 keyed on the block id. Selection geometry uses the layout holder
     * that the fm callback receives. Inline math placeholders size against maxMathWidth, which fm
     * also receives.
     */
    public static final void drawParagraph(ContentBlock block, QuoteAnchor anchor, List highlights, SelectionRange selectionRange,
            String searchText, boolean currentMatch, pv1 onLongPress, pv1 onHighlightClick, pv1 onUrlClick, List links,
            pv1 onLinkClick, nv1 onTap, long fontSize, long lineHeight, xk3 modifier, SelectionState2 selection, ik6 align,
            hg2 highlightRange, hg2 activeRange, TextShape textShape, List mathSpans, fw1 mathContent, cx1 composer, int changed,
            int changed1, int changed2) {
        composer.d0(486935995);
        int dirty;
        // Three masks are used: changed holds ten slots from block to links, changed1 ten from
        // onLinkClick to textShape, and changed2 two for mathSpans and mathContent. The bit that
        // picks h over f is the top bit of each slot, for example 0x40 for anchor.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.f(block) : composer.h(block)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(anchor) : composer.h(anchor)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(highlights) : composer.h(highlights)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.f(selectionRange) : composer.h(selectionRange)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(searchText) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.g(currentMatch) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(onLongPress) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onHighlightClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onUrlClick) ? 67108864 : 33554432;
        }
        int dirtyA = (changed & 0x30000000) == 0
                ? dirty | (((changed & 0x40000000) == 0 ? composer.f(links) : composer.h(links)) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(onLinkClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(onTap) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.e(fontSize) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.e(lineHeight) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= ((0x40000 & changed1) == 0 ? composer.f(selection) : composer.h(selection)) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.f(align) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.h(highlightRange) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.h(activeRange) ? 67108864 : 33554432;
        }
        int dirtyB = (changed1 & 0x30000000) == 0
                ? dirty1 | (((changed1 & 0x40000000) == 0 ? composer.f(textShape) : composer.h(textShape)) ? 536870912 : 268435456)
                : dirty1;
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (((changed2 & 8) == 0 ? composer.f(mathSpans) : composer.h(mathSpans)) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirty2 |= ((changed2 & 0x40) == 0 ? composer.f(mathContent) : composer.h(mathContent)) ? 32 : 16;
        }
        // The body is skipped only when all three masks show every slot unchanged and bit 0 of
        // dirtyA is clear.
        if (composer.R(dirtyA & 1,
                (dirtyA & 0x12492493) != 306783378 || (dirtyB & 0x12492493) != 306783378 || (dirty2 & 0x13) != 18)) {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            // A null text becomes an empty string, so every length below is 0 rather than failing.
            String text = block.text;
            if (text == null) {
                text = "";
            }
            Object layoutRemembered = composer.O();
            Object empty = no0.a;
            if (layoutRemembered == empty) {
                layoutRemembered = jw7.d(null);
                composer.l0(layoutRemembered);
            }
            po3 layoutState = (po3) layoutRemembered;
            // visibleMath depends on the text length and mathSpans. Its mathSpans term reads
            // dirty2's 0xe slot the same way the block slot is read.
            boolean mathChanged = ((dirty2 & 0xe) == 4 || (dirty2 & 8) != 0 && composer.f(mathSpans)) | composer.f(text);
            Object mathRemembered = composer.O();
            if (mathChanged || mathRemembered == empty) {
                mathRemembered = MathSpans.forText(text.length(), mathSpans);
                composer.l0(mathRemembered);
            }
            List visibleMath = (List) mathRemembered;
            // Replacements are resolved against the text length, textSpans and visibleMath, and
            // are rebuilt when f reports a change in any of the three.
            boolean replacementsChanged = composer.f(block.textSpans) | composer.f(text) | composer.f(visibleMath);
            Object replacementsRemembered = composer.O();
            if (replacementsChanged || replacementsRemembered == empty) {
                List textSpans = block.textSpans;
                replacementsRemembered = TextReplacements.resolve(text.length(), textSpans, visibleMath);
                composer.l0(replacementsRemembered);
            }
            List replacements = (List) replacementsRemembered;
            // The keys are only the anchor and highlights slots (32 and 256 mean the slot holds
            // 4), not the text, so a text change alone does not relocate highlights.
            int highlightKeysChanged = ((dirtyA & 0x70) != 32 && ((dirtyA & 0x40) == 0 || !composer.f(anchor)) ? 0 : 1)
                    | ((dirtyA & 0x380) != 256 && ((dirtyA & 0x200) == 0 || !composer.f(highlights)) ? 0 : 1);
            Object highlightRemembered = composer.O();
            List defaultList = se1.h;
            if (highlightKeysChanged != 0 || highlightRemembered == empty) {
                if (anchor == null) {
                    highlightRemembered = defaultList;
                } else {
                    // Distinct highlights, without sticky notes, located in this block's text.
                    HashSet seenIds = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    // Duplicates by id keep their first occurrence: ids a, b, a yield a, b.
                    for (Object item : highlights) {
                        if (seenIds.add(((StoredHighlight) item).id)) {
                            distinct.add(item);
                        }
                    }
                    ArrayList visible = new ArrayList<>();
                    int size = distinct.size();
                    int index = 0;
                    while (index < size) {
                        Object item = distinct.get(index);
                        index++;
                        if (!rh2.b(((StoredHighlight) item).kind, "sticky_note")) {
                            visible.add(item);
                        }
                    }
                    ArrayList located = new ArrayList<>();
                    highlightRemembered = located;
                    int count = visible.size();
                    int position = 0;
                    while (position < count) {
                        Object item = visible.get(position);
                        position++;
                        StoredHighlight highlight = (StoredHighlight) item;
                        List positions = highlight.glyphCharacters;
                        hg2 range;
                        // Highlights without positions are located with rangeOf; those with
                        // positions use rangeAt with the stored quote. A highlight whose range is
                        // null is dropped rather than drawn.
                        if (positions == null) {
                            range = anchor.rangeOf(highlight);
                        } else {
                            range = anchor.rangeAt(highlight.text, positions);
                        }
                        q94 pair;
                        if (range != null) {
                            pair = new q94(highlight, range);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            located.add(pair);
                        }
                    }
                }
                composer.l0(highlightRemembered);
            }
            List highlightRanges = (List) highlightRemembered;
            boolean textChanged = composer.f(text);
            // urlBits == 67108864 means the onUrlClick slot holds 4, since 4 << 24 = 67108864.
            int urlBits = dirtyA & 0xe000000;
            boolean urlKeysChanged = textChanged | urlBits == 67108864;
            Object urlsRemembered = composer.O();
            if (urlKeysChanged || urlsRemembered == empty) {
                // Detection runs only when onUrlClick is set. Otherwise se1.h is kept, so no
                // detected URL is styled, and none is handed to d65.
                if (onUrlClick != null) {
                    zg5 pattern = DetectedLink.PATTERN;
                    defaultList = LinkDetector.find(text);
                }
                composer.l0(defaultList);
                urlsRemembered = defaultList;
            }
            List detectedLinks = (List) urlsRemembered;
            long linkColor = ((ek0) composer.j(hk0.a)).a;
            boolean stylesChanged = composer.f(text) | composer.f(highlightRanges) | composer.f(detectedLinks);
            int linksBits = dirtyA & 0x70000000;
            // Every input to the styled text is a key here, including linkColor, searchText and
            // currentMatch (the 16384 and 131072 tests), both ranges, visibleMath and
            // replacements.
            boolean styleKeysChanged = stylesChanged | (linksBits == 536870912 || (dirtyA & 0x40000000) != 0 && composer.f(links))
                    | composer.e(linkColor) | (dirtyA & 0xe000) == 16384 | (dirtyA & 0x70000) == 131072 | composer.f(highlightRange)
                    | composer.f(activeRange) | composer.f(visibleMath) | composer.f(replacements);
            Object styledRemembered = composer.O();
            if (styleKeysChanged || styledRemembered == empty) {
                tl builder = new tl();
                // Replacements are applied first. With math present, MathText.append writes the
                // replaced text together with visibleMath; otherwise the result goes in through d.
                String replaced = TextReplacements.apply(text, replacements);
                if (visibleMath.isEmpty()) {
                    builder.d(replaced);
                } else {
                    MathText.append(builder, replaced, visibleMath);
                }
                // Replacement styles come right after the base text, so every style added below is
                // attached after them.
                ReplacementStyles.addTo(builder, replacements);
                Iterator linkIterator = links.iterator();
                ho6 underline;
                while (true) {
                    boolean hasNext = linkIterator.hasNext();
                    underline = ho6.c;
                    if (!hasNext) {
                        break;
                    }
                    TextLink link = (TextLink) linkIterator.next();
                    // Link ends are exclusive: start 5 and end 9 cover indexes 5 to 8. The
                    // highlight, URL and range ends below are inclusive and get + 1. Ranges that
                    // come out empty or reversed are skipped.
                    int start = xy9.c(link.start, 0, text.length());
                    int end = xy9.c(link.end, start, text.length());
                    if (start < end) {
                        builder.a(new tb6(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438),
                                start, end);
                    }
                }
                // Each located pair holds the StoredHighlight in h and its hg2 range in i. Only
                // ranges that are still non-empty after xy9.c get a style.
                for (q94 pair : (List<q94>) highlightRanges) {
                    StoredHighlight highlight = (StoredHighlight) pair.h;
                    fg2 range = (hg2) pair.i;
                    int start = xy9.c(range.h, 0, text.length());
                    int end = xy9.c(range.i + 1, start, text.length());
                    if (start < end) {
                        long color = e1a.b(highlight.colorArgb);
                        tb6 style;
                        // Kind underline builds a tb6 with the colour, passed through zj0.b at
                        // 1.0, in the first slot plus ho6.c. Every other kind puts the colour at
                        // 0.35 in the twelfth slot, the same slot that highlightColor fills for
                        // the ranges below.
                        if (rh2.b(highlight.kind, "underline")) {
                            long underlineColor = zj0.b(1.0F, color);
                            style = new tb6(underlineColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null,
                                    61438);
                        } else {
                            style = new tb6(0L, 0L, null, null, null, null, null, 0L, null, null, null, zj0.b(0.35F, color), null,
                                    null, 63487);
                        }
                        builder.a(style, start, end);
                    }
                }
                for (DetectedLink detected : (List<DetectedLink>) detectedLinks) {
                    int start = xy9.c(detected.range.h, 0, text.length());
                    int end = xy9.c(detected.range.i + 1, start, text.length());
                    if (start < end) {
                        builder.a(new tb6(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438),
                                start, end);
                    }
                }
                // highlightRange and then activeRange follow, each with inclusive ends.
                // activeRange uses the same e1a.b value as the current search match.
                if (highlightRange != null) {
                    int start = xy9.c(highlightRange.h, 0, text.length());
                    int end = xy9.c(highlightRange.i + 1, start, text.length());
                    if (end > start) {
                        builder.a(new tb6(0L, 0L, null, null, null, null, null, 0L, null, null, null, PageBlockKt.highlightColor, null,
                                null, 63487), start, end);
                    }
                }
                if (activeRange != null) {
                    int start = xy9.c(activeRange.h, 0, text.length());
                    int end = xy9.c(activeRange.i + 1, start, text.length());
                    if (end > start) {
                        builder.a(new tb6(0L, 0L, null, null, null, null, null, 0L, null, null, null, e1a.b(1728026624), null, null,
                                63487), start, end);
                    }
                }
                // Background for every case-insensitive occurrence of the search text.
                if (!af6.N(searchText)) {
                    // Matches do not overlap, because each search resumes at match +
                    // searchText.length(): "aa" in "aaa" is found only at 0. Every match in this
                    // block shares one colour, chosen by currentMatch.
                    for (int match = af6.K(text, searchText, 0, true, 2); match >= 0;
                            match = af6.H(text, searchText, searchText.length() + match, true)) {
                        builder.a(new tb6(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                currentMatch ? e1a.b(1728026624) : e1a.b(989829120), null, null, 63487), match,
                                searchText.length() + match);
                    }
                }
                // builder.h() produces the vl, which is reused until any style key changes.
                styledRemembered = builder.h();
                composer.l0(styledRemembered);
            }
            vl annotated = (vl) styledRemembered;
            androidx.compose.runtime.ProvidableCompositionLocal colorScheme = hk0.a;
            long selectionColor = zj0.b(0.3F, ((ek0) composer.j(colorScheme)).a);
            // maxMathWidth is created once at 0. fm receives it below and mathInlineContent reads
            // it, so on the first pass no width limit is applied.
            Object widthRemembered = composer.O();
            if (widthRemembered == empty) {
                widthRemembered = new mg4(0.0F);
                composer.l0(widthRemembered);
            }
            mg4 maxMathWidth = (mg4) widthRemembered;
            h11 density = (h11) composer.j(hp0.h);
            long textColor = ((ek0) composer.j(colorScheme)).q;
            Map inlineContent;
            if (visibleMath.isEmpty()) {
                composer.b0(-205765019);
                composer.p(false);
                inlineContent = te1.h;
            } else {
                composer.b0(-2083726870);
                float width = maxMathWidth.g();
                boolean contentChanged = composer.f(visibleMath) | (dirtyB & 0x380) == 256 | composer.c(width) | composer.e(textColor)
                        | composer.f(density);
                Object contentRemembered = composer.O();
                if (contentChanged || contentRemembered == empty) {
                    // The font size comes from ir6.c(fontSize), and the pixel scale is
                    // density.a0() times density.b(). (dirtyB & 0x380) == 256 is the fontSize slot
                    // holding 4; width, textColor and density are keys too.
                    float size = ir6.c(fontSize);
                    float maxWidth = maxMathWidth.g();
                    float densityValue = density.b();
                    contentRemembered = mathInlineContent(visibleMath, size, maxWidth, density.a0() * densityValue, textColor,
                            mathContent);
                    composer.l0(contentRemembered);
                }
                inlineContent = (Map) contentRemembered;
                composer.p(false);
            }
            boolean textChanged2 = composer.f(text);
            Object directionRemembered = composer.O();
            if (textChanged2 || directionRemembered == empty) {
                Boolean rtl = TextDirections.isRtl(text);
                // Direction is 2 for right-to-left text and 1 otherwise; it is stored in jo6 and
                // copied into the style by fr6.a.
                int directionValue = (rtl != null ? rtl.booleanValue() : false) ? 2 : 1;
                directionRemembered = new jo6(directionValue);
                composer.l0(directionRemembered);
            }
            int direction = ((jo6) directionRemembered).a;
            fr6 style = fr6.a((fr6) composer.j(kq6.a), 0L, 0L, null, null, 0L, 0, direction, 0L, null, 16711679);
            int shapeBits = dirtyB & 0x70000000;
            int shapeChanged = shapeBits != 536870912 && ((dirtyB & 0x40000000) == 0 || !composer.h(textShape)) ? 0 : 1;
            int blockBits = dirtyA & 0xe;
            int blockChanged;
            if (blockBits != 4 && ((dirtyA & 8) == 0 || !composer.h(block))) {
                blockChanged = 0;
            } else {
                blockChanged = 1;
            }
            int tapKeysChanged = shapeChanged | blockChanged;
            Object tapHandler = composer.O();
            if (tapKeysChanged != 0 || tapHandler == empty) {
                tapHandler = new q55(textShape, block, 0);
                composer.l0(tapHandler);
            }
            // The q55 tagged 0 goes on the caller's modifier first, so every later behaviour wraps
            // it.
            xk3 tapModifier = tj9.c(modifier, (pv1) tapHandler);
            boolean selectionChanged = ((dirtyA & 0x1c00) == 2048 || (dirtyA & 0x1000) != 0 && composer.h(selectionRange))
                    | composer.f(text) | composer.e(selectionColor);
            Object selectionRemembered = composer.O();
            Object selectionDrawer;
            if (!selectionChanged && selectionRemembered != empty) {
                selectionDrawer = selectionRemembered;
            } else {
                // f10, handed to vw8.b, combines selectionRange, text, selectionColor and
                // layoutState. It is rebuilt when the selectionRange slot (2048) or its h check,
                // text, or selectionColor change.
                selectionDrawer = new f10(selectionRange, text, selectionColor, layoutState, 3);
                composer.l0(selectionDrawer);
            }
            xk3 drawModifier = vw8.b(tapModifier, (pv1) selectionDrawer);
            // keys lists anchor, highlightRanges, detectedLinks and links for the yi6. d65 is
            // rebuilt on a wider set, which also covers onUrlClick, onLinkClick (dirtyB 0xe),
            // onHighlightClick (8388608) and onTap (dirtyB 0x70).
            Object[] keys = new Object[4];
            keys[0] = anchor;
            keys[1] = highlightRanges;
            keys[2] = detectedLinks;
            keys[3] = links;
            boolean tapChanged = composer.h(detectedLinks) | urlBits == 67108864
                    | (linksBits == 536870912 || (dirtyA & 0x40000000) != 0 && composer.h(links)) | (dirtyB & 0xe) == 4
                    | composer.h(highlightRanges) | (dirtyA & 0x1c00000) == 8388608 | (dirtyB & 0x70) == 32;
            Object tapRemembered = composer.O();
            vc6 layoutValue;
            if (!tapChanged && tapRemembered != empty) {
                layoutValue = layoutState;
            } else {
                d65 tapDetector = new d65(detectedLinks, onUrlClick, links, onLinkClick, highlightRanges, onHighlightClick, onTap,
                        layoutState);
                layoutValue = layoutState;
                composer.l0(tapDetector);
                tapRemembered = tapDetector;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) tapRemembered;
            mn4 pointerInput = zi6.a;
            xk3 tapInput = drawModifier.d(new yi6(null, null, keys, handler, 3));
            String id = block.id;
            // e65 is rebuilt when the onLongPress slot holds 4 (1048576 is 4 << 18) or the block
            // slot changes. zi6.a pairs it with block.id.
            int pressKeysChanged = ((dirtyA & 0x380000) == 1048576 ? 1 : 0)
                    | (blockBits != 4 && ((dirtyA & 8) == 0 || !composer.h(block)) ? 0 : 1);
            Object pressRemembered = composer.O();
            if (pressKeysChanged != 0 || pressRemembered == empty) {
                pressRemembered = new e65(onLongPress, block, layoutValue, 0);
                composer.l0(pressRemembered);
            }
            xk3 pressInput = zi6.a(tapInput, id, (PointerInputEventHandler) pressRemembered);
            // layoutValue is the same holder given to f10, d65, e65 and fm. Its value read here
            // comes from an earlier pass.
            nq6 layout = (nq6) layoutValue.getValue();
            // Selection geometry gets a fixed 18 as its line-height argument, while the text
            // itself uses lineHeight.
            long minLineHeight = gp8.d(18.0F, 4294967296L);
            boolean rangesChanged = composer.h(highlightRanges);
            Object rangesRemembered = composer.O();
            if (rangesChanged || rangesRemembered == empty) {
                rangesRemembered = new gz0(3, highlightRanges);
                composer.l0(rangesRemembered);
            }
            nv1 highlightProvider = (nv1) rangesRemembered;
            // fontBits moves the fontSize slot of dirtyB (0x380) up to 0xe000, the fifth slot of
            // selectionModifier and of kq6.c's first mask. dirtyB >> 12 & 0x70 moves the selection
            // slot down from 0x70000.
            int fontBits = dirtyB << 6 & 0xe000;
            xk3 textModifier = selectionModifier(pressInput, selection, block, layout, fontSize, minLineHeight, highlightProvider,
                    composer, dirtyB >> 12 & 0x70 | 0x30240 | dirtyA << 6 & 0x380 | 0x1000 | fontBits, 0);
            boolean layoutKeysChanged = (shapeBits == 536870912 || (dirtyB & 0x40000000) != 0 && composer.h(textShape))
                    | (blockBits == 4 || (dirtyA & 8) != 0 && composer.h(block)) | composer.h(visibleMath) | composer.f(density);
            Object layoutCallback = composer.O();
            if (layoutKeysChanged || layoutCallback == empty) {
                // fm is rebuilt on textShape, block, visibleMath or density changes and is passed
                // to kq6.c as the layout callback.
                fm onLayout = new fm(textShape, block, visibleMath, density, layoutValue, maxMathWidth, 3);
                composer.l0(onLayout);
                layoutCallback = onLayout;
            }
            // The second mask for kq6.c takes the align slot from dirtyB >> 6, and the first also
            // carries lineHeight moved from 0xc00 by << 3.
            kq6.c(annotated, textModifier, textColor, fontSize, null, align, 0L, null, lineHeight, 0, false, 0, 0, inlineContent,
                    (pv1) layoutCallback, style, composer, fontBits | dirtyB << 3 & 0x1c00000, dirtyB >> 6 & 0x70, 63336);
        } else {
            composer.U();
        }
        if5 scope = composer.t();
        if (scope != null) {
            scope.d = new r55(block, anchor, highlights, selectionRange, searchText, currentMatch, onLongPress, onHighlightClick,
                    onUrlClick, links, onLinkClick, onTap, fontSize, lineHeight, modifier, selection, align, highlightRange,
                    activeRange, textShape, mathSpans, mathContent, changed, changed1, changed2);
        }
    }

    /**
     * Shows a rendered page. First comes content built from s74 with the page index, onOpenPage
     * and a label from R.string.reading_page_source carrying the page number, passed to hc5.b.
     * Then comes the bitmap in a bordered clickable card, or a fixed-ratio placeholder while
     * imageState holds no bitmap. Rendering runs through a cl0 keyed on the page index, renderPage
     * and imageState, given to ax8.f with block.id.
     */
    public static final void drawPageImage(ContentBlock block, xk3 modifier, dw1 renderPage, pv1 onImageClick, pv1 onOpenPage,
            cx1 composer, int changed) {
        composer.d0(2104178010);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(block) : composer.h(block)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(renderPage) : composer.h(renderPage)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onImageClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onOpenPage) ? 16384 : 8192;
        }
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            int pageNumber = block.pageNumber;
            String id = block.id;
            // pageNumber 4 gives index 3 for rendering and for s74, while the label shows 4.
            int pageIndex = pageNumber - 1;
            boolean idChanged = composer.f(id);
            Object imageRemembered = composer.O();
            Object empty = no0.a;
            if (idChanged || imageRemembered == empty) {
                imageRemembered = jw7.d(null);
                composer.l0(imageRemembered);
            }
            po3 imageState = (po3) imageRemembered;
            boolean stateChanged = composer.f(imageState);
            boolean renderChanged = ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.h(renderPage)) | stateChanged
                    | composer.d(pageIndex);
            Object renderEffect = composer.O();
            if (renderChanged || renderEffect == empty) {
                renderEffect = new cl0(pageIndex, null, renderPage, imageState);
                composer.l0(renderEffect);
            }
            // ax8.f gets the cl0 with block.id; the bitmap is read back from imageState further
            // down.
            ax8.f((dw1) renderEffect, composer, id);
            String sourceLabel = o98.c(R.string.reading_page_source, new Object[]{block.pageNumber}, composer);
            vc6 imageValue = imageState;
            xk3 paddedModifier = uk9.l(modifier, 0.0F, 0.0F, 0.0F, 36.0F, 7);
            sk0 columnPolicy = qk0.a(rm7.c, xg8.v, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            vk4 locals = composer.l();
            xk3 columnModifier = y1a.d(composer, paddedModifier);
            composer.f0();
            if (composer.getInserting()) {
                composer.k(xp2.Z);
            } else {
                composer.o0();
            }
            if9.j(em3.o, composer, columnPolicy);
            if9.j(em3.n, composer, locals);
            Integer hash = keyHash;
            if9.j(em3.p, composer, hash);
            if9.i(composer);
            if9.j(em3.m, composer, columnModifier);
            // This content comes before the image in the column, and it is added whether or not a
            // bitmap exists.
            hc5.b(s1a.f(1086291060, new s74(pageIndex, onOpenPage, sourceLabel), composer), composer, 6);
            Bitmap bitmap = (Bitmap) imageValue.getValue();
            co5 shape = do5.a(12.0F);
            uk3 baseModifier = uk3.a;
            if (bitmap != null) {
                composer.b0(96619468);
                long background = zj0.c;
                // The same shape value 12 is used for border and clip, with background zj0.c. o55
                // tagged 0 is rebuilt when the onImageClick slot holds 4 (2048) or the bitmap
                // changes.
                xk3 framed = t0a.c(pw9.a(k76.d(baseModifier, 1.0F), 1.0F, ((ek0) composer.j(hk0.a)).B, shape), shape);
                boolean clickChanged = (dirty & 0x1c00) == 2048 | composer.h(bitmap);
                Object clickRemembered = composer.O();
                if (clickChanged || clickRemembered == empty) {
                    clickRemembered = new o55(onImageClick, bitmap, 0);
                    composer.l0(clickRemembered);
                }
                qi6.a(g38.d(framed, false, null, null, (nv1) clickRemembered, 15), shape, background, 0L, 0.0F, 0.0F, null,
                        s1a.f(557904686, new p55(bitmap, sourceLabel), composer), composer, 12583296, 120);
                composer.p(false);
            } else {
                composer.b0(97237639);
                long placeholderColor = ((ek0) composer.j(hk0.a)).r;
                // The placeholder uses the fixed ratio 0.77272725 through jw7.a at full width,
                // with colour r of the scheme and eo8.b as content.
                qi6.a(jw7.a(k76.d(baseModifier, 1.0F), 0.77272725F), shape, placeholderColor, 0L, 0.0F, 0.0F, null, eo8.b, composer,
                        12582918, 120);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        if5 scope = composer.t();
        if (scope != null) {
            scope.d = new cn(block, modifier, renderPage, onImageClick, onOpenPage, changed);
        }
    }

    /**
     * Picks the renderer from block.type and rebuilds each callee's masks from its own. Apart from
     * changed, which is ORed into dirtyA, every argument is compared here. Slot bits are then
     * moved with shifts into each callee's layout: for example, dirtyC << 9 & 0x380000 moves
     * selection from 0x1c00 to drawEquation's seventh slot. Reference blocks are drawn inline as a
     * bar beside text with inline math. Unmatched type strings fall through to drawParagraph.
     */
    public static final void drawBlock(ContentBlock block, float scale, xk3 modifier, ew1 loadTableImage, ew1 loadFormulaImage,
            dw1 renderPage, fw1 mathContent, pv1 onImageClick, QuoteAnchor anchor, List highlights, SelectionRange selectionRange,
            String searchText, boolean currentMatch, pv1 onLongPress, pv1 onHighlightClick, pv1 onUrlClick, List links,
            pv1 onLinkClick, nv1 onTap, boolean marked, nv1 badge, pv1 onMenuAction, dw1 onFormulaMenu, SelectionState2 selection,
            TextMeasurer alignment, TextLayout spacing, hg2 highlightRange, hg2 activeRange, TextShape textShape, pv1 regionOf,
            pv1 onOpenPage, boolean markReference, cx1 composer, int changed) {
        composer.d0(405257711);
        // dirtyA slots: block 0xe, scale 0x70, loadTableImage 0x1c00, loadFormulaImage 0xe000,
        // renderPage 0x70000, mathContent 0x380000, onImageClick 0x1c00000, anchor 0xe000000,
        // highlights 0x70000000. The 0x380 slot gets only what changed brings.
        int dirtyA = changed | (composer.h(block) ? 4 : 2) | (composer.c(scale) ? 32 : 16)
                | (composer.f(loadTableImage) ? 2048 : 1024) | (composer.f(loadFormulaImage) ? 16384 : 8192);
        dirtyA |= composer.f(renderPage) ? 131072 : 65536;
        dirtyA |= composer.f(mathContent) ? 1048576 : 524288;
        dirtyA |= composer.h(onImageClick) ? 8388608 : 4194304;
        dirtyA |= composer.f(anchor) ? 67108864 : 33554432;
        dirtyA |= composer.f(highlights) ? 536870912 : 268435456;
        // dirtyB starts with 8, the high bit of its first slot (selectionRange), and then holds
        // searchText through marked, ten slots in all.
        int dirtyB = 8 | (composer.h(selectionRange) ? 4 : 2) | (composer.f(searchText) ? 32 : 16)
                | (composer.g(currentMatch) ? 256 : 128) | (composer.h(onLongPress) ? 2048 : 1024)
                | (composer.h(onHighlightClick) ? 16384 : 8192) | (composer.h(onUrlClick) ? 131072 : 65536)
                | (composer.f(links) ? 1048576 : 524288) | (composer.h(onLinkClick) ? 8388608 : 4194304)
                | (composer.h(onTap) ? 67108864 : 33554432) | (composer.g(marked) ? 536870912 : 268435456);
        // 0x8001000 sets the high bits of the selection slot (0x1c00) and the textShape slot
        // (0xe000000). A null alignment or spacing is compared as ordinal -1.
        int dirtyC = 0x8001000 | (composer.h(badge) ? 4 : 2) | (composer.h(onMenuAction) ? 32 : 16)
                | (composer.h(onFormulaMenu) ? 256 : 128) | (composer.h(selection) ? 2048 : 1024)
                | (composer.d(alignment == null ? -1 : alignment.ordinal()) ? 16384 : 8192)
                | (composer.d(spacing != null ? spacing.ordinal() : -1) ? 131072 : 65536)
                | (composer.h(highlightRange) ? 1048576 : 524288) | (composer.h(activeRange) ? 8388608 : 4194304)
                | (composer.h(textShape) ? 67108864 : 33554432) | (composer.h(regionOf) ? 536870912 : 268435456);
        // dirtyD holds onOpenPage at 0xe and markReference at 0x70.
        int dirtyD = (composer.h(onOpenPage) ? 4 : 2) | (composer.g(markReference) ? 32 : 16);
        done: {
            if (composer.R(dirtyA & 1,
                    (dirtyA & 0x12492493) != 306783378 || (dirtyB & 0x12492493) != 306783378
                    || (dirtyC & 0x12492493) != 306783378 || (dirtyD & 0x13) != 18)) {
                composer.W();
                if ((changed & 1) != 0 && !composer.A()) {
                    composer.U();
                }
                composer.q();
                ik6 align = textAlign(alignment);
                String type = block.type;
                // The hash only selects a case. Each case still checks equals and, on a mismatch,
                // breaks out of the switch to the paragraph path.
                int hashCode = type.hashCode();
                Object empty = no0.a;
                // Figures and tables share the media layout below; other known types return early.
                media: {
                    switch (hashCode) {
                        case -1274639644:
                            if (!type.equals("figure")) {
                                break;
                            }
                            break media;
                        case -925155509:
                            {
                                if (!type.equals("reference")) {
                                    break;
                                }
                                composer.b0(-1389216424);
                                // Reference padding is spacing.amount * 3 when lastInGroup, else
                                // 10, both times scale: amount 2 at scale 1 gives 6 or 10.
                                xk3 paddedModifier = uk9.l(modifier, 0.0F, 0.0F, 0.0F,
                                        (block.lastInGroup ? spacing.amount * 3.0F : 10.0F) * scale, 7);
                                po5 rowPolicy = oo5.a(rm7.a, xg8.s, composer, 0);
                                int keyHash = composer.getCompoundKeyHash();
                                vk4 locals = composer.l();
                                xk3 rowModifier = y1a.d(composer, paddedModifier);
                                composer.f0();
                                if (composer.getInserting()) {
                                    composer.k(xp2.Z);
                                } else {
                                    composer.o0();
                                }
                                if9.j(em3.o, composer, rowPolicy);
                                if9.j(em3.n, composer, locals);
                                Integer hash = keyHash;
                                if9.j(em3.p, composer, hash);
                                if9.i(composer);
                                if9.j(em3.m, composer, rowModifier);
                                uk3 baseModifier = uk3.a;
                                xk3 barModifier = k76.o(uk9.l(baseModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 2.0F);
                                float fontSize = scale * 15.0F;
                                // The bar is 2 wide and fontSize + 6 high, so 21 at scale 1.
                                // markReference picks zj0.j; otherwise colour A of the scheme at
                                // 0.5 is used.
                                xk3 bar = t0a.c(k76.e(barModifier, fontSize + 6.0F), do5.a(1.0F));
                                long barColor;
                                if (markReference) {
                                    composer.b0(-1748855012);
                                    composer.p(false);
                                    barColor = zj0.j;
                                } else {
                                    composer.b0(-1748853373);
                                    barColor = zj0.b(0.5F, ((ek0) composer.j(hk0.a)).A);
                                    composer.p(false);
                                }
                                c20.a(dx7.a(bar, barColor, rm9.a), composer, 0);
                                Object layoutRemembered = composer.O();
                                if (layoutRemembered == empty) {
                                    layoutRemembered = jw7.d(null);
                                    composer.l0(layoutRemembered);
                                }
                                vc6 layoutState = (po3) layoutRemembered;
                                String text = block.text;
                                if (text == null) {
                                    text = "";
                                }
                                // Math spans come from block.mathSpans here, not from a parameter,
                                // and are matched to the text length by MathSpans.forText.
                                boolean mathChanged = composer.f(block.mathSpans) | composer.f(text);
                                Object mathRemembered = composer.O();
                                if (mathChanged || mathRemembered == empty) {
                                    List spans = block.mathSpans;
                                    mathRemembered = MathSpans.forText(text.length(), spans);
                                    composer.l0(mathRemembered);
                                }
                                List visibleMath = (List) mathRemembered;
                                Object widthRemembered = composer.O();
                                if (widthRemembered == empty) {
                                    widthRemembered = new mg4(0.0F);
                                    composer.l0(widthRemembered);
                                }
                                mg4 maxMathWidth = (mg4) widthRemembered;
                                h11 density = (h11) composer.j(hp0.h);
                                long textColor = ((ek0) composer.j(hk0.a)).s;
                                Map inlineContent;
                                if (visibleMath.isEmpty()) {
                                    composer.b0(-1748830725);
                                    composer.p(false);
                                    inlineContent = te1.h;
                                } else {
                                    composer.b0(1620844509);
                                    float width = maxMathWidth.g();
                                    // (dirtyA & 0x70) == 32 is the scale slot holding 4. fontSize
                                    // here is scale * 15 and is the size handed to
                                    // mathInlineContent.
                                    boolean contentChanged = composer.f(visibleMath) | (dirtyA & 0x70) == 32 | composer.c(width)
                                            | composer.e(textColor) | composer.f(density);
                                    Object contentRemembered = composer.O();
                                    if (contentChanged || contentRemembered == empty) {
                                        float maxWidth = maxMathWidth.g();
                                        float densityValue = density.b();
                                        contentRemembered = mathInlineContent(visibleMath, fontSize, maxWidth,
                                                density.a0() * densityValue, textColor, mathContent);
                                        composer.l0(contentRemembered);
                                    }
                                    inlineContent = (Map) contentRemembered;
                                    composer.p(false);
                                }
                                boolean replacementsChanged = composer.f(block.textSpans) | composer.f(text) | composer.f(visibleMath);
                                Object replacementsRemembered = composer.O();
                                if (replacementsChanged || replacementsRemembered == empty) {
                                    List textSpans = block.textSpans;
                                    replacementsRemembered = TextReplacements.resolve(text.length(), textSpans, visibleMath);
                                    composer.l0(replacementsRemembered);
                                }
                                List replacements = (List) replacementsRemembered;
                                vl annotated;
                                // When neither math nor replacements apply, the text is wrapped
                                // directly in a vl and no builder is used.
                                if (visibleMath.isEmpty() && replacements.isEmpty()) {
                                    annotated = new vl(text);
                                } else {
                                    tl builder = new tl();
                                    String replaced = TextReplacements.apply(text, replacements);
                                    if (visibleMath.isEmpty()) {
                                        builder.d(replaced);
                                    } else {
                                        MathText.append(builder, replaced, visibleMath);
                                    }
                                    ReplacementStyles.addTo(builder, replacements);
                                    annotated = builder.h();
                                }
                                fr6 style = TextDirections.styleFor((fr6) composer.j(kq6.a), text);
                                long fontSizeSp = gp8.d(fontSize, 4294967296L);
                                // Line height is (spacing.amount * 3 + 15) * scale: amount 2 at
                                // scale 1 gives 21.
                                long lineHeight = gp8.d((spacing.amount * 3.0F + 15.0F) * scale, 4294967296L);
                                xk3 weighted = uk9.l(baseModifier, 10.0F, 0.0F, 0.0F, 0.0F, 14).d(new rr2(1.0F, true));
                                Boolean rtl = TextDirections.isRtl(text);
                                // Alignment follows isRtl: xg8.x for right-to-left, xg8.v
                                // otherwise. selectionModifier gets a fixed 15 as its line-height
                                // argument and defaults 32, so it makes its own highlight
                                // provider.
                                xk3 textModifier = selectionModifier(
                                        k76.s(weighted, (rtl != null ? rtl.booleanValue() : false) ? xg8.x : xg8.v, 2), selection,
                                        block, (nq6) layoutState.getValue(), gp8.d(fontSize, 4294967296L),
                                        gp8.d(15.0F, 4294967296L), null, composer,
                                        dirtyA << 6 & 0x380 | (dirtyC >> 6 & 0x70 | 0x30240) | 0x1000, 32);
                                boolean layoutChanged = composer.h(visibleMath) | composer.f(density);
                                Object layoutCallback = composer.O();
                                if (layoutChanged || layoutCallback == empty) {
                                    // av0 gets visibleMath, density, layoutState and maxMathWidth,
                                    // and is rebuilt when h(visibleMath) or f(density) is true.
                                    layoutCallback = new av0(visibleMath, density, layoutState, maxMathWidth, 11);
                                    composer.l0(layoutCallback);
                                }
                                kq6.c(annotated, textModifier, textColor, fontSizeSp, null, align, 0L, null, lineHeight, 0, false, 0,
                                        0, inlineContent, (pv1) layoutCallback, style, composer, 0, 0, 63336);
                                // Closes the row and then the reference branch's b0 group, before
                                // break done goes on to the scope update.
                                composer.p(true);
                                composer.p(false);
                                break done;
                            }
                        case 110115790:
                            if (!type.equals("table")) {
                                break;
                            }
                            break media;
                        case 581637964:
                            {
                                if (!type.equals("equation")) {
                                    break;
                                }
                                composer.b0(-1389231137);
                                int shifted = dirtyA >> 9;
                                // drawEquation mask: block and scale keep their positions, and
                                // 0x180 fills the modifier slot so drawEquation does not compare
                                // it. loadFormulaImage moves from 0xe000 to 0x1c00, and
                                // onImageClick and anchor move down nine bits. 0x200000 sets
                                // selection's high bit, selection moves from 0x1c00 to 0x380000,
                                // and onFormulaMenu moves from 0x380 to 0x1c00000.
                                drawEquation(block, scale, modifier, loadFormulaImage, onImageClick, anchor, selection, onFormulaMenu,
                                        composer,
                                        8 | dirtyA & 0xe | dirtyA & 0x70 | 0x180 | dirtyA >> 3 & 0x1c00 | shifted & 0xe000
                                        | shifted & 0x70000 | 0x200000 | dirtyC << 9 & 0x380000 | dirtyC << 15 & 0x1c00000);
                                composer.p(false);
                                break done;
                            }
                        case 795311618:
                            if (!type.equals("heading")) {
                                break;
                            }
                            composer.b0(-1389249617);
                            // drawHeading mask: 0x1180 fills the modifier slot and sets
                            // selection's high bit. Selection and alignment keep their dirtyC
                            // positions, highlightRange moves down three bits to 0x70000, and
                            // textShape moves down six bits to 0x380000.
                            drawHeading(block, scale, modifier, selection, alignment, highlightRange, textShape, composer,
                                    8 | dirtyA & 0xe | dirtyA & 0x70 | 0x1180 | dirtyC & 0x1c00 | dirtyC & 0xe000
                                    | dirtyC >> 3 & 0x70000 | 0x200000 | dirtyC >> 6 & 0x380000);
                            composer.p(false);
                            break done;
                        case 863344652:
                            if (!type.equals("pageImage")) {
                                break;
                            }
                            composer.b0(-1389238769);
                            // drawPageImage mask: 0x38 fills the modifier slot plus block's high
                            // bit. renderPage moves from 0x70000 to 0x380, onImageClick to 0x1c00,
                            // and onOpenPage up twelve bits to 0xe000.
                            drawPageImage(block, modifier, renderPage, onImageClick, onOpenPage, composer,
                                    dirtyA >> 12 & 0x1c00 | (dirtyA & 0xe | 0x38 | dirtyA >> 9 & 0x380) | dirtyD << 12 & 0xe000);
                            composer.p(false);
                            break done;
                        default:
                            break;
                    }
                    composer.b0(-112858899);
                    // Paragraph sizes: font 18 * scale and line height (spacing.amount * 11 + 18)
                    // * scale; amount 1 at scale 1 gives 18 and 29.
                    long fontSize = gp8.d(scale * 18.0F, 4294967296L);
                    long lineHeight = gp8.d((spacing.amount * 11.0F + 18.0F) * scale, 4294967296L);
                    List spans = block.mathSpans;
                    xk3 marker = uk3.a;
                    // A marked block adds a qt4 drawer, made once, through vw8.b. It is joined
                    // after modifier and before the padding.
                    if (marked) {
                        composer.b0(-1389085242);
                        Object markerDrawer = composer.O();
                        if (markerDrawer == empty) {
                            markerDrawer = new qt4(22);
                            composer.l0(markerDrawer);
                        }
                        marker = vw8.b(marker, (pv1) markerDrawer);
                        composer.p(false);
                    } else {
                        composer.b0(-1389079369);
                        composer.p(false);
                    }
                    // The fourth float is spacing.amount * 11 when lastInGroup, otherwise 26,
                    // times scale: amount 2 at scale 1 gives 22 or 26.
                    xk3 paddedModifier = uk9.l(modifier.d(marker), 0.0F, 0.0F, 0.0F,
                            (block.lastInGroup ? spacing.amount * 11.0F : 26.0F) * scale, 7);
                    int shiftedA = dirtyA >> 21;
                    int shiftedB = dirtyB << 9;
                    int shiftedC = dirtyC << 3;
                    // drawParagraph masks: anchor and highlights move down 21 bits to 0x70 and
                    // 0x380, and selectionRange through links move up nine bits, with 0x1000 as
                    // selectionRange's high bit. In changed1, onLinkClick and onTap come from
                    // dirtyB >> 21, selection from dirtyC << 6, and the ranges and textShape from
                    // dirtyC << 3, with 0x40000 and 0x40000000 as high bits. mathContent moves to
                    // changed2's 0x70; slots left zero are compared by drawParagraph.
                    drawParagraph(block, anchor, highlights, selectionRange, searchText, currentMatch, onLongPress, onHighlightClick,
                            onUrlClick, links, onLinkClick, onTap, fontSize, lineHeight, paddedModifier, selection, align,
                            highlightRange, activeRange, textShape, spans, mathContent, composer,
                            8 | dirtyA & 0xe | shiftedA & 0x70 | shiftedA & 0x380 | 0x1000 | shiftedB & 0x1c00 | shiftedB & 0xe000
                            | shiftedB & 0x70000 | shiftedB & 0x380000 | shiftedB & 0x1c00000 | shiftedB & 0xe000000
                            | shiftedB & 0x70000000,
                            dirtyB >> 21 & 0x7e | 0x40000 | dirtyC << 6 & 0x70000 | shiftedC & 0x1c00000 | shiftedC & 0xe000000
                            | 0x40000000 | shiftedC & 0x70000000, dirtyA >> 15 & 0x70);
                    composer.s();
                    break done;
                }
                composer.b0(-1389245513);
                int shiftedC18 = dirtyC << 18;
                int shiftedC15 = dirtyC << 15;
                int shiftedC24 = dirtyC >> 24;
                // drawTextBlock masks: loadTableImage stays at 0x1c00, onImageClick moves down
                // nine bits to 0xe000, and highlights down twelve to 0x70000. badge and
                // onMenuAction move up eighteen bits, and selection and alignment up fifteen, with
                // 0x8000000 setting selection's high bit. textShape and regionOf go down 24 bits
                // into changed1.
                drawTextBlock(block, scale, modifier, loadTableImage, onImageClick, highlights, badge, onMenuAction, selection,
                        alignment, textShape, regionOf, composer,
                        8 | dirtyA & 0xe | dirtyA & 0x70 | 0x180 | dirtyA & 0x1c00 | dirtyA >> 9 & 0xe000 | dirtyA >> 12 & 0x70000
                        | shiftedC18 & 0x380000 | shiftedC18 & 0x1c00000 | 0x8000000 | shiftedC15 & 0xe000000
                        | shiftedC15 & 0x70000000,
                        8 | shiftedC24 & 0xe | shiftedC24 & 0x70);
                composer.s();
            } else {
                composer.U();
            }
        }
        // Reached after every break done and after U(). ContentInvoker captures every argument
        // together with the original changed.
        if5 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentInvoker(block, scale, modifier, loadTableImage, loadFormulaImage, renderPage, mathContent, onImageClick, anchor,
                    highlights, selectionRange, searchText, currentMatch, onLongPress, onHighlightClick, onUrlClick, links,
                    onLinkClick, onTap, marked, badge, onMenuAction, onFormulaMenu, selection, alignment, spacing, highlightRange,
                    activeRange, textShape, regionOf, onOpenPage, markReference, changed);
        }
    }

    /**
     * Maps ordinal 0 to ik6.a and ordinal 1 to ik6.c; these are the only two ordinals given an ik6
     * value.
     */
    public static final ik6 textAlign(TextMeasurer alignment) {
        int ordinal = alignment.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return ik6.c;
            }
            s52.a();
            return null;
        }
        return ik6.a;
    }

    /**
     * Builds the inline-content map for math spans, one entry for each span that is not hidden.
     * Each entry pairs a gm4 placeholder of the scaled size with a y55 renderer carrying the span,
     * the render scale, content and color. Keys combine "math:" with the span's position in the
     * full list, hidden spans included, so a shown, hidden, shown list yields entries for
     * positions 0 and 2. A maxWidth of 0 disables shrinking.
     */
    public static final gb3 mathInlineContent(List spans, float fontSize, float maxWidth, float pixelScale, long color,
            fw1 content) {
        gb3 contentMap = new gb3();
        Iterator iterator = spans.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            if (index < 0) {
                wj0.p();
                throw null;
            }
            MathSpan span = (MathSpan) item;
            boolean hidden = span.hidden;
            float left = span.left;
            float right = span.right;
            if (!hidden) {
                float ratio = fontSize / span.fontSize;
                // Worked example: right - left of 40, top - bottom of 12, span.fontSize 10 and
                // fontSize 18 give ratio 1.8, width 72 and height 21.6. With maxWidth 60 these
                // become 60 and 18.
                float width = Math.abs(right - left) * ratio;
                float height = Math.abs(span.top - span.bottom) * ratio;
                // Shrink formulas wider than the available width, keeping the aspect ratio.
                if (maxWidth > 0.0F && width > maxWidth) {
                    height *= maxWidth / width;
                    width = maxWidth;
                }
                // Maps the span's original width to the final width: in that example 60 / 40 =
                // 1.5, times pixelScale.
                float renderScale = width / Math.abs(right - left) * pixelScale;
                // Keyed by index, not by a position among shown spans, so the keys stay aligned
                // with MathText's numbering only if both count the same list.
                String key = mv3.g(index, "math:");
                long widthSp = gp8.d(width, 4294967296L);
                long heightSp = gp8.d(height, 4294967296L);
                gm4 placeholder = new gm4(widthSp, heightSp);
                y55 renderer = new y55(span, renderScale, content, color);
                um0 lambda = new um0(renderer, true, 703739084);
                contentMap.put(key, new qe2(placeholder, lambda));
            }
            index = next;
        }
        return contentMap.b();
    }

    /**
     * Returns the first link with start <= offset < end, or null when none matches or the list is
     * empty. With a link from 5 to 9, offset 5 matches and offset 9 does not.
     */
    public static final TextLink linkAt(int offset, List links) {
        Iterator iterator = links.iterator();
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                TextLink link = (TextLink) item;
                if (offset < link.start || offset >= link.end) {
                    continue;
                }
            } else {
                item = null;
            }
            return (TextLink) item;
        }
    }

    /**
     * Adds selection support to modifier. It builds per-line geometry (TextLines) from the layout,
     * wraps it with the layout, both pixel sizes and block in an x55, and passes that with the
     * highlight provider to SelectionModifiers.selectable. When selection is null the modifier
     * comes back unchanged and nothing else is built. Bit 0x20 of defaults replaces highlights
     * with a gc4(26) made once.
     */
    public static final xk3 selectionModifier(xk3 modifier, SelectionState2 selection, ContentBlock block, nq6 layout, long fontSize,
            long lineHeight, nv1 highlights, cx1 composer, int changed, int defaults) {
        // The b0 group opened here is closed by p(false) on both return paths.
        composer.b0(467809644);
        Object empty = no0.a;
        nv1 highlightProvider;
        if ((defaults & 0x20) != 0) {
            Object remembered = composer.O();
            if (remembered == empty) {
                remembered = new gc4(26);
                composer.l0(remembered);
            }
            highlightProvider = (nv1) remembered;
        } else {
            highlightProvider = highlights;
        }
        // Returning early still leaves any gc4 created above in place, so the O() order matches on
        // later passes.
        if (selection == null) {
            composer.p(false);
            return modifier;
        }
        h11 density = (h11) composer.j(hp0.h);
        // Both sizes go through density.E0, and the pixel font size is a key for the line
        // geometry.
        float fontSizePx = density.E0(fontSize);
        float lineHeightPx = density.E0(lineHeight);
        // The layout slot is 0x1c00. layoutBits exceeds 2048 when bit 0x1000 is set or the two
        // lower slot bits are both clear. Callers here pass 0x1000, giving 0x1c00, so f(layout) is
        // consulted. (changed & 0xc00) == 2048 means the slot holds 4.
        int layoutBits = changed & 0x1c00 ^ 0xc00;
        boolean linesChanged = (layoutBits > 2048 && composer.f(layout) || (changed & 0xc00) == 2048) | composer.c(fontSizePx);
        Object linesRemembered = composer.O();
        boolean always;
        if (!linesChanged && linesRemembered != empty) {
            always = true;
        } else {
            if (layout != null) {
                // Per-line geometry with the x offset of every character.
                int length = layout.a.a.i.length();
                hm3 paragraph = layout.b;
                fg2 lineRange = xy9.i(0, paragraph.f);
                ArrayList lines = new ArrayList<>(wj0.d(lineRange, 10));
                Iterator iterator = lineRange.iterator();
                while (true) {
                    gg2 lineIterator = (gg2) iterator;
                    if (!lineIterator.j) {
                        break;
                    }
                    int line = lineIterator.nextInt();
                    int lineStart = layout.h(line);
                    // lineLength is the end from paragraph.c(line, false), passed through xy9.c
                    // with lineStart and length as limits, minus lineStart.
                    int lineLength = xy9.c(paragraph.c(line, false), lineStart, length) - lineStart;
                    // One offset per position, including the line end: a line starting at 10 with
                    // 5 characters reads positions 10 to 15, six entries. Each position goes
                    // through xy9.c with limits 0 and length before layout.e is asked.
                    int count = lineLength + 1;
                    float[] offsets = new float[count];
                    for (int k = 0; k < count; k++) {
                        offsets[k] = layout.e(xy9.c(lineStart + k, 0, length), true);
                    }
                    float top = paragraph.f(line);
                    // top comes from paragraph.f(line), and the stored height is paragraph.b(line)
                    // minus that top.
                    lines.add(new TextLine(lineStart, lineLength, top, paragraph.b(line) - top, offsets));
                }
                always = true;
                linesRemembered = new TextLines(fontSizePx, lines);
            } else {
                always = true;
                linesRemembered = null;
            }
            composer.l0(linesRemembered);
        }
        TextLines textLines = (TextLines) linesRemembered;
        // x55 is rebuilt when the layout, textLines or either pixel size changes, or when the
        // block slot reports a change.
        boolean geometryChanged = (layoutBits > 2048 && composer.h(layout) || (changed & 0xc00) == 2048) | composer.h(textLines)
                | composer.c(fontSizePx) | composer.c(lineHeightPx);
        int blockBits = changed & 0x380;
        boolean boundsChanged = geometryChanged
                | (((blockBits ^ 0x180) <= 256 || !composer.h(block)) && (changed & 0x180) != 256 ? false : always);
        Object boundsRemembered = composer.O();
        if (boundsChanged || boundsRemembered == empty) {
            x55 bounds = new x55(layout, textLines, fontSizePx, lineHeightPx, block);
            composer.l0(bounds);
            boundsRemembered = bounds;
        }
        // Mask for selectable: modifier and selection keep 0xe and 0x70, block keeps 0x380, and
        // 0x40 and 0x200 set the high bits of selection and block. The highlights slot moves from
        // 0x380000 down nine bits to 0x1c00.
        xk3 result = SelectionModifiers.selectable(modifier, selection, block, highlightProvider, (nv1) boundsRemembered, composer,
                changed & 0xe | 0x40 | changed & 0x70 | 0x200 | blockBits | changed >> 9 & 0x1c00, 0);
        composer.p(false);
        return result;
    }

    /**
     * Applies the replacements resolved from spans to an existing vl, with no math spans involved.
     * When there are none, the same text object is returned. Otherwise a builder receives either
     * the original vl or a new one holding the replaced string with the original span styles and
     * annotations (se1.h for missing ones). The builder then adds the replacement styles and
     * builds the result.
     */
    public static final vl withHighlights(vl text, List spans) {
        String plain = text.i;
        int length = plain.length();
        List emptyList = se1.h;
        ArrayList replacements = TextReplacements.resolve(length, spans, emptyList);
        if (replacements.isEmpty()) {
            return text;
        }
        String replaced = TextReplacements.apply(plain, replacements);
        tl builder = new tl();
        // The same instance comes back when no replacement changed the text.
        if (replaced != plain) {
            // Span styles from j and annotations from k go onto the new string unchanged; missing
            // ones become emptyList.
            List spanStyles = text.j;
            if (spanStyles == null) {
                spanStyles = emptyList;
            }
            ArrayList annotations = text.k;
            builder.b(new vl(replaced, spanStyles, annotations != null ? annotations : emptyList));
        } else {
            builder.b(text);
        }
        // Replacement styles are added after the base text in both branches, so the result always
        // carries them.
        ReplacementStyles.addTo(builder, replacements);
        return builder.h();
    }
}
