/*
 * Composables for reader banners that offer to show hidden annotations, plus a translation toggle
 * chip. bannerContent decides placement. Without a split layout it shows at most one banner,
 * centred at the top, for the active controller. With a split it walks both panes and places a
 * banner over each pane whose controller has line styles and enabled tools. Each banner is drawn
 * by showAnnotationsBanner with a remembered callback referring to the matching controller's
 * showHiddenFromBanner. translationToggle draws a chip only while its controller has a translation
 * result.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import com.bradania.mendeley.R;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public abstract class ReaderBannersKt {
    public static final ViewModelHost cachedLambdaA;
    public static final ViewModelHost cachedLambdaB;
    public static final ViewModelHost cachedLambdaC;
    public static final ViewModelHost cachedLambdaD;
    public static final ViewModelHost cachedLambdaE;

    static {
        // The five holders are built once during class initialisation, so every use shares them
        // instead of allocating one per composition.
        tn0 lambda1 = new tn0(27);
        cachedLambdaA = new ViewModelHost(lambda1, false, 83900448);

        tn0 lambda2 = new tn0(28);
        cachedLambdaB = new ViewModelHost(lambda2, false, 149949641);

        tn0 lambda3 = new tn0(29);
        cachedLambdaC = new ViewModelHost(lambda3, false, 135699496);

        ComposableLambdaAlt lambda4 = new ComposableLambdaAlt(28);
        cachedLambdaD = new ViewModelHost(lambda4, false, -255324487);

        ComposableLambdaAlt lambda5 = new ComposableLambdaAlt(29);
        cachedLambdaE = new ViewModelHost(lambda5, false, 899068606);
    }

    public static final void showAnnotationsBanner(Function0 onShow, CoroutineOwner modifier, ComposeScope composer, int i) {
        onShow.getClass();
        composer.startRestartGroup(-981549222);
        // Unlike the other functions here, this one does not test the caller's bits first. Both
        // slots are computed every time and ORed with i.
        int dirty = (composer.changedInstance(onShow) ? 4 : 2) | i | (composer.changed((Object) modifier) ? 32 : 16);
        // The mask 19 covers bit 0 and the unchanged bits of both slots. The value 18 means both
        // unchanged with bit 0 clear, the only case that skips.
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            String label = StringResolver.stringResource(R.string.reader_show_annotations, composer);
            BannerTextLambda content = new BannerTextLambda(onShow, label, 1);
            // Shifting right by 3 moves modifier's bits from slot 1 into slot 0, matching its
            // first position in surface. The value 384 sets slot 2 for the content lambda. For
            // example, dirty 36 gives 4 | 384 = 388.
            SurfaceHost.surface(modifier, null, ComposableLambdas.remember(1628899721, content, composer), composer, (dirty >> 3 & 14) | 384, 2);
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new BannerUpdateBlock(onShow, modifier, i, 23);
        }
    }

    public static final void bannerContent(BannerRowScope scope, PageHost host, final BannerActions actions, final float maxWidth, final boolean compact, ComposeScope composer, int i) {
        BiasPoint alignment = ReadingModeExporter.TopCenter;
        composer.startRestartGroup(1201030991);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty |= composer.changed((Object) scope) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            // Bit 64 in i selects identity comparison through changedInstance; otherwise host is
            // compared with changed.
            dirty |= ((i & 64) == 0 ? composer.changed((Object) host) : composer.changedInstance(host)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed((Object) actions) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changed(maxWidth) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.changed(compact) ? 16384 : 8192;
        }
        ScopeUpdate endRestartGroup;
        // The mask 9363 is bit 0 plus the unchanged bit of all five slots (2, 16, 128, 1024,
        // 8192). Only 9362, with every slot unchanged and bit 0 clear, skips.
        if (!composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            composer.skipToGroupEnd();
        } else {
            final BannerInsets insets = (BannerInsets) host.insetsState.getValue();
            final AnnotationController controller = host.rightController();
            boolean hasSplit = host.isSplit();
            ModifierAdjust modifier = ModifierPresets.presetAdjust;
            ModifierBase baseModifier = ModifierBase.DEFAULT;
            Object empty = Composers.EMPTY;
            // The split path needs three things: a split layout, non-null insets and a right
            // controller. Missing any one falls back to the single banner.
            if (!hasSplit || insets == null || controller == null) {
                composer.startReplaceGroup(-1456890877);
                AnnotationController controller2 = host.activeController();
                boolean hasHidden = false;
                // The banner is shown only if the active controller has a non-zero line style
                // count and a non-empty enabled tool set.
                if (controller2.lineStyle.count() != 0) {
                    Set enabledTools = controller2.getEnabledTools();
                    enabledTools.getClass();
                    hasHidden = !((Collection) enabledTools).isEmpty();
                }
                if (!hasHidden) {
                    // Nothing hidden: close the group and end this composition early
                    composer.endGroup(false);
                    // The return skips the shared end below, so the restart block is registered
                    // here too, with 0 as its last argument.
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        endRestartGroup.block = new BannerContentLambda(scope, host, actions, maxWidth, compact, i, 0);
                    }
                    return;
                }
                boolean controllerChanged = composer.changedInstance(controller2);
                Object remembered = composer.rememberedValue();
                // The callback is recreated only when the controller instance changes, so repeated
                // recompositions reuse one reference.
                if (controllerChanged || remembered == empty) {
                    remembered = new ActionDispatcher2(0, controller2, AnnotationController.class, "showHiddenFromBanner", "showHiddenFromBanner()V", 0, 14);
                    composer.updateRememberedValue(remembered);
                }
                Function0 showHidden = (Function0) (CallbackFunction) remembered;
                CoroutineOwner aligned = scope.align(baseModifier, alignment);
                CoroutineOwner adjusted = ModifierPresets.withAdjust(aligned, modifier);
                // compact selects 98 instead of 64 as the value passed between the two maxWidth
                // arguments to withInsets.
                float minHeight = compact ? 98.0f : 64.0f;
                CoroutineOwner padded = PaddingValues.withInsets(adjusted, maxWidth, minHeight, maxWidth, 0.0f, 8);
                padded.getClass();
                // The banner's modifier gets a BannerClickHandler over actions, in addition to the
                // controller callback passed as onShow.
                showAnnotationsBanner(showHidden, ModifierUtils.withClickHandler(padded, new BannerClickHandler(actions, 0)), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1457986603);
                DensityScope density = new DensityScope((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
                PaneSide preferredSide = host.side();
                // The preferred side pairs with the first inset range and the opposite side with
                // the second. A LEFT host side therefore uses the first range for LEFT and the
                // second for RIGHT.
                CacheEntry primaryRange = new CacheEntry(insets.firstStart, insets.firstEnd);
                CacheEntry primary = new CacheEntry(preferredSide, primaryRange);
                PaneSide side = preferredSide == PaneSide.LEFT ? PaneSide.RIGHT : PaneSide.LEFT;
                CacheEntry secondaryRange = new CacheEntry(insets.secondStart, insets.secondEnd);
                CacheEntry[] cacheEntryArr = {primary, new CacheEntry(side, secondaryRange)};
                for (CacheEntry cacheEntry : (List<CacheEntry>) ListFactory.listOf(cacheEntryArr)) {
                    final PaneSide side2 = (PaneSide) cacheEntry.first;
                    final CacheEntry range = (CacheEntry) cacheEntry.second;
                    // LEFT uses the host's left controller, while RIGHT reuses the right
                    // controller already checked non-null.
                    AnnotationController controller3 = side2 == PaneSide.LEFT ? host.leftController() : controller;
                    if (!(controller3.lineStyle.count() > 0)) {
                        // A skipped pane still opens and closes a group with key -437207481. This
                        // happens both when there are no line styles and when no tools are
                        // enabled, so the two skip cases share one group shape.
                        composer.startReplaceGroup(-437207481);
                        composer.endGroup(false);
                    } else {
                        Set enabledTools2 = controller3.getEnabledTools();
                        enabledTools2.getClass();
                        if (((Collection) enabledTools2).isEmpty()) {
                            composer.startReplaceGroup(-437207481);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-442827161);
                            // The group is keyed by the pane side, so each side's remembered
                            // offset lambda and callback stay attached to that side.
                            composer.startGroup(-1953786298, side2);
                            CoroutineOwner centered = scope.align(baseModifier, ReadingModeExporter.TopStart);
                            boolean rangeChanged = composer.changed((Object) range);
                            Object offsetLambda = composer.rememberedValue();
                            if (rangeChanged || offsetLambda == empty) {
                                offsetLambda = new OffsetCalculator(5, range);
                                composer.updateRememberedValue(offsetLambda);
                            }
                            // The extent range.second minus range.first is converted to dp and
                            // passed to withOffset. For example, 840 - 120 = 720 px.
                            CoroutineOwner sized = PaddingHelper.withOffset(OffsetModifier.offset(centered, (DrawFunction) offsetLambda), density.toDp(((Number) range.second).intValue() - ((Number) range.first).intValue()));
                            CoroutineOwner adjusted = ModifierPresets.withAdjust(sized, modifier);
                            // Split banners always pass 98 here, whatever compact is.
                            CoroutineOwner padded = PaddingValues.withInsets(adjusted, maxWidth, 98.0f, maxWidth, 0.0f, 8);
                            BoxPolicy measurePolicy = BoxPolicies.boxPolicy(alignment.alignment, false);
                            Integer compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                            CoroutineOwner view = ModifierUtils.rememberModifier(composer, padded);
                            ComposeNodeFactories.Constructor.getClass();
                            composer.startNode();
                            // A new layout node is created only while inserting; on recomposition
                            // the existing node is reused.
                            if (!composer.getInserting()) {
                                composer.useNode();
                            } else {
                                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                            }
                            // Measure policy, composition locals and key hash are applied before
                            // endUpdate, and the modifier after it.
                            Updater.set(DocumentHelper.SMALL_THREE, composer, measurePolicy);
                            Updater.set(DocumentHelper.TYPE_ONE, composer, currentCompositionLocalMap);
                            Updater.set(DocumentHelper.SMALL_FOUR, composer, compositeKeyHash);
                            Updater.endUpdate(composer);
                            Updater.set(DocumentHelper.SMALL_ONE, composer, view);
                            boolean controllerChanged = composer.changedInstance(controller3);
                            Object showHidden = composer.rememberedValue();
                            if (controllerChanged || showHidden == empty) {
                                showHidden = new ActionDispatcher2(0, controller3, AnnotationController.class, "showHiddenFromBanner", "showHiddenFromBanner()V", 0, 13);
                                composer.updateRememberedValue(showHidden);
                            }
                            showAnnotationsBanner((Function0) (CallbackFunction) showHidden, ModifierUtils.withClickHandler(baseModifier, new BannerClickHandler(actions, 0)), composer, 0);
                            // These three ends close, in order, the node, the side-keyed group and
                            // the replace group opened for this pane.
                            composer.endGroup(true);
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                    }
                }
                composer.endGroup(false);
            }
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Variant 1 of the restart block is registered for the normal exit; the early return
        // registers variant 0.
        endRestartGroup.block = new BannerContentLambda(scope, host, actions, maxWidth, compact, i, 1);
    }

    public static final void translationToggle(AnnotationController controller, TranslationMode mode, ComposeScope composer, int i) {
        controller.getClass();
        composer.startRestartGroup(590584582);
        // mode is compared by its ordinal, with -1 for null, rather than as an object.
        int dirty = (composer.changedInstance(controller) ? 4 : 2) | i | (composer.changed(mode == null ? -1 : mode.ordinal()) ? 32 : 16);
        if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else if (controller.translationResult() == null) {
            ScopeUpdate endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup == null) {
                return;
            }
            endRestartGroup.block = new ToggleUpdateBlock(controller, mode, i, 0);
            return;
        } else {
            BoxHost themeInfo = LogSinkFactory.create();
            String label = StringResolver.stringResource(R.string.reading_translation_toggle, composer);
            // The callback is invalid when slot 0 reports changed (its bits equal 4), or when bit
            // 8 is set and changedInstance reports a new controller.
            boolean invalid = (dirty & 14) == 4 || (dirty & 8) != 0 && composer.changedInstance(controller);
            Object onToggle = composer.rememberedValue();
            if (invalid || onToggle == Composers.EMPTY) {
                onToggle = new PresenterAction(controller, 28);
                composer.updateRememberedValue(onToggle);
            }
            // Computing dirty << 3 & 896 moves mode's bits from slot 1 to slot 2, its third
            // position in show; for example, 32 becomes 256.
            ToggleChip.show(themeInfo, label, mode, false, false, null, (Function0) onToggle, composer, dirty << 3 & 896, 56);
        }
        ScopeUpdate endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 == null) {
            return;
        }
        endRestartGroup2.block = new ToggleUpdateBlock(controller, mode, i, 1);
    }
}
