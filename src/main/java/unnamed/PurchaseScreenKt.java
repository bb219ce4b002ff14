/*
 * Renders a paywall screen with Jetpack Compose. showPaywall reads the current purchase source and
 * draws nothing when there is none; otherwise it wraps a content lambda built from that source in
 * an animated visibility. showPaywallContent builds one scrolling column: a header with a close
 * button, a headline and subline, a trial explanation, the feature list, trial and buy sections,
 * restore and link buttons, and then any open dialogs. Each method follows the same protocol: open
 * a restart group, fold per-argument change bits into $dirty, skip the body when nothing changed,
 * then close the group and register a block that can rerun it alone. State comes from
 * BillingManager observables, static Paywall fields, values remembered in the composer's slots,
 * and lazily built icons kept in static caches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.font.FontWeight;

import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingFlags;
import com.bradania.mendeley.billing.BillingManager;

import java.util.Locale;

/**
 * Holds only static composable functions and two final constants, so all per-screen memory lives
 * in the composer's remembered slots or in other classes' static caches.
 */
public abstract class PurchaseScreenKt {
   public static final int NO_FLAGS = 0;
   /**
    * Tint for the verified-user icon in showTrialPurposeNote, converted once, when the class
    * loads, from a packed ARGB long by ColorValues.fromArgb.
    */
   public static final long accentColor = ColorValues.fromArgb(4282289742L);

   /**
    * Shows one line of caption-sized text in the theme's error color; the paywall uses it for
    * sign-in failures and checkout error messages.
    */
   public static final void showLabel(String text, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(2120343054);
      // Bit value 4 marks text as different from the previous composition and 2 as equal; either
      // is ORed onto whatever bits the caller already passed in $changed.
      int $dirty = $changed | ($composer.changed(text) ? 4 : 2);
      // Worked example: with $changed 0 and an unchanged text, $dirty is 2 and $dirty & 3 equals
      // 2, so the body is not forced to run; a changed text gives $dirty 4, $dirty & 3 becomes 0,
      // and the text is drawn again.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
         TextStyling captionStyle = ((TypeScale)$composer.consume(TypeScaleLocals.LOCAL)).captionStyle;
         long errorColor = ((AppColors)$composer.consume(ColorLocals.LOCAL)).errorColor;
         Texts.text(
            text,
            Paddings.padding(ModifierBase.empty, 0.0F, 6.0F, 0.0F, 0.0F, 13),
            errorColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            captionStyle,
            $composer,
            $dirty & 14 | 48,
            0,
            131064
         );
      } else {
         // Leaves the text emitted by the previous composition in place when the inputs are
         // unchanged.
         $composer.skipToGroupEnd();
      }

      // When endRestartGroup hands back an update, the block stored in it captures text and
      // $changed so this label can be recomposed on its own without rerunning its parent.
      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new LabelRestart(text, $changed, 16);
      }
   }

   /**
    * Draws one feature line: a 20-unit icon, a text that takes the spare width, and a trailing tag
    * whose wording and color come from isPaid. isPaid is not folded into $dirty, so callers supply
    * its slot bits themselves; every call in showFeatureList passes 384.
    */
   public static final void showFeatureRow(BoxHost icon, String text, boolean isPaid, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(887195508);
      int $dirty = $changed | ($composer.changed(icon) ? 4 : 2) | ($composer.changed(text) ? 32 : 16);
      // Slots are icon 4/2 and text 32/16, plus the caller's 128 from 384. Worked example: icon
      // unchanged (2) and text unchanged (16) give $dirty & 147 = 128 + 16 + 2 = 146, which
      // matches, so the row need not be redrawn; a changed icon or text breaks the match.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
         long tagColor;
         // Paid features get the accent color and free ones the muted color; each branch opens a
         // replace group with its own key, so the composer can tell the two slot layouts apart
         // when isPaid flips.
         if (isPaid) {
            $composer.startReplaceGroup(-2103604965);
            tagColor = ThemeValues.colors($composer).accentColor;
         } else {
            $composer.startReplaceGroup(-2103603708);
            tagColor = ThemeValues.colors($composer).mutedColor;
         }

         // A single endGroup closes whichever replace group the branch above opened.
         $composer.endGroup(false);
         Alignment.Vertical centerVertical = ThemeValues.centerVertical;
         ModifierBase base = ModifierBase.empty;
         UiModifier rowModifier = Paddings.paddingSymmetric(Sizes.fillWidth(base, 1.0F), 0.0F, 4.0F, 1);
         RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertical, $composer, 48);
         int keyHash = Long.hashCode($composer.getCompoundKeyHash());
         LocalMap locals = $composer.getCurrentCompositionLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize($composer, rowModifier);
         // Emits the row's layout node. A new node is created only while inserting; otherwise the
         // existing one is reused. Then the measure policy, composition locals, compound key hash
         // and materialized modifier are written into it in that order, before any children are
         // emitted.
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
         } else {
            $composer.useNode();
         }

         NodeUpdater.set(NodeSetters.setMeasurePolicy, $composer, rowPolicy);
         NodeUpdater.set(NodeSetters.setLocals, $composer, locals);
         Integer boxedHash = keyHash;
         NodeUpdater.set(NodeSetters.setCompositeKeyHash, $composer, boxedHash);
         NodeUpdater.finishKeyHash($composer);
         NodeUpdater.set(NodeSetters.setModifier, $composer, materialized);
         // $dirty & 14 forwards the icon's own change bits (slot 4/2) to the icon call, which
         // tints the 20-unit icon with the same tagColor as the tag.
         ScaffoldHost.show(icon, null, Sizes.size(base, 20.0F), tagColor, $composer, $dirty & 14 | 432, 0);
         Spacers.spacer($composer, Sizes.width(base, 12.0F));
         TextStyling bodyStyle = ThemeValues.typography($composer).bodyStyle;
         // The weight modifier gives this text the row's leftover width, which pushes the tag to
         // the end. $dirty >> 3 & 14 shifts the text's bits from 32/16 down to 4/2, the
         // first-argument slot of the text call.
         Texts.text(text, new WeightModifier(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, $dirty >> 3 & 14, 0, 131068);
         // The tag wording comes from one of two string resources chosen by isPaid.
         String tag = StringResolver.get(isPaid ? R.string.purchase_feature_tag_paid : R.string.purchase_feature_tag_free, $composer);
         TextStyling tagStyle = ThemeValues.typography($composer).tagStyle;
         Texts.text(tag, Paddings.padding(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), tagColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, tagStyle, $composer, 48, 0, 131064);
         // endGroup(true) closes the node opened by startReusableNode above.
         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         // The registered block captures icon, text and isPaid so this single row can be
         // recomposed alone.
         update.block = new FeatureRowRestart(icon, text, isPaid, $changed, 6);
      }
   }

   /**
    * Lists the product's features in a fixed order: a header, rows marked paid, an AI row whose
    * presence and wording depend on the device and key source, rows marked free, and a closing
    * footer. The icons for the download, archive-import and sample rows are built once into static
    * caches; the others come from icon helper classes.
    */
   public static final void showFeatureList(int $changed, ComposeScope $composer) {
      // unavailable holds the UNAVAILABLE constant for the comparison below; aiState starts as
      // READY and is lowered only when the session is not using its own key.
      AiState unavailable = AiState.UNAVAILABLE;
      AiState aiState = AiState.READY;
      $composer.startRestartGroup(289375534);
      // There are no arguments, so only the caller's bits decide: with $changed 0, as every shown
      // caller passes, the body runs only when something it reads has changed.
      if ($composer.shouldExecute($changed & 1, $changed != 0)) {
         String header = StringResolver.get(R.string.purchase_feature_header, $composer);
         TextStyling headerStyle = ((TypeScale)$composer.consume(TypeScaleLocals.LOCAL)).headerStyle;
         Texts.text(header, Paddings.padding(ModifierBase.empty, 0.0F, 0.0F, 0.0F, 4.0F, 7), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, $composer, 48, 0, 131068);
         // Each row passes 384; with the row's own skip test this contributes the 128 term, so a
         // literal isPaid never forces a redraw.
         showFeatureRow(PaintHelper.syncIcon(), StringResolver.get(R.string.purchase_feature_sync, $composer), true, $composer, 384);
         // The cloud icon is built only while the static cache is empty; afterwards the stored
         // vector is reused, so the path commands below run only on that first pass.
         BoxHost cloudIcon = CloudIcons.cached;
         if (cloudIcon == null) {
            IconBuilder builder = new IconBuilder("Outlined.CloudDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            FillBrush brush = new FillBrush(ConfigHolder.black);
            ListBuilder path = ComposeShortcuts.startPath(19.35F, 10.04F);
            path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
            path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
            path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
            path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
            path.horizontalLineToRelative(13.0F);
            path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
            path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
            ComposeShortcuts.appendLines(path, 19.0F, 18.0F, 6.0F, 18.0F);
            path.curveToRelative(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
            path.curveToRelative(0.0F, -2.05F, 1.53F, -3.76F, 3.56F, -3.97F);
            path.lineToRelative(1.07F, -0.11F);
            path.lineToRelative(0.5F, -0.95F);
            path.curveTo(8.08F, 7.14F, 9.94F, 6.0F, 12.0F, 6.0F);
            path.curveToRelative(2.62F, 0.0F, 4.88F, 1.86F, 5.39F, 4.43F);
            path.lineToRelative(0.3F, 1.5F);
            path.lineToRelative(1.53F, 0.11F);
            path.curveToRelative(1.56F, 0.1F, 2.78F, 1.41F, 2.78F, 2.96F);
            path.curveToRelative(0.0F, 1.65F, -1.35F, 3.0F, -3.0F, 3.0F);
            path.close();
            path.moveTo(13.45F, 10.0F);
            path.horizontalLineToRelative(-2.9F);
            path.verticalLineToRelative(3.0F);
            path.lineTo(8.0F, 13.0F);
            path.lineToRelative(4.0F, 4.0F);
            path.lineToRelative(4.0F, -4.0F);
            path.horizontalLineToRelative(-2.55F);
            path.close();
            // Attaches the recorded path nodes to the builder with the ConfigHolder.black fill
            // brush; build() then produces the vector that is stored in the cache.
            IconBuilder.addPath(builder, path.nodes, 0, brush, 14336);
            cloudIcon = builder.build();
            CloudIcons.cached = cloudIcon;
         }

         showFeatureRow(cloudIcon, StringResolver.get(R.string.purchase_feature_download, $composer), true, $composer, 384);
         showFeatureRow(ContentIcons.icon(), StringResolver.get(R.string.purchase_feature_add_pdf, $composer), true, $composer, 384);
         showFeatureRow(ReadingIcons.icon(), StringResolver.get(R.string.purchase_feature_reading_mode, $composer), true, $composer, 384);
         showFeatureRow(PaneIcons.icon(), StringResolver.get(R.string.purchase_feature_dual_pane, $composer), true, $composer, 384);
         showFeatureRow(ExtractIcons.icon(), StringResolver.get(R.string.purchase_feature_extract, $composer), true, $composer, 384);
         showFeatureRow(StructureIcons.icon(), StringResolver.get(R.string.purchase_feature_structures, $composer), true, $composer, 384);
         showFeatureRow(PaintHelper.similarIcon(), StringResolver.get(R.string.similar_find, $composer), true, $composer, 384);
         showFeatureRow(TranslateIcons.icon(), StringResolver.get(R.string.purchase_feature_translation, $composer), true, $composer, 384);
         // The AI row depends on the key source, model support and an installed model
         Context context = (Context)$composer.consume(AndroidLocals.context);
         // modelSupported comes from ModelFiles for the current context, and hasModel is 1 only
         // when installedModel returns a value.
         boolean modelSupported = ModelFiles.isSupported(ModelFiles.INSTANCE, context, 4);
         int hasModel = ModelFiles.installedModel(context) != null ? 1 : 0;
         DocumentSessionHandler session = PageRegistry.current;
         AiScope aiScope = null;
         // With the session's OWN_KEY source, the state stays READY whatever the device.
         // Otherwise, no model support gives UNAVAILABLE, support without an installed model gives
         // NEEDS_MODEL, and support with a model keeps READY. A null session has no key source, so
         // it takes this second path.
         if ((session != null ? session.keySource() : null) != KeySource.OWN_KEY) {
            if (!modelSupported) {
               aiState = unavailable;
               unavailable = aiState;
            } else if (hasModel == 0) {
               aiState = AiState.NEEDS_MODEL;
            }
         }

         boolean aiAvailable;
         // Only UNAVAILABLE makes aiAvailable false; NEEDS_MODEL still counts as available, so the
         // full AI row appears even before a model is installed.
         if (aiState != unavailable) {
            aiAvailable = true;
         } else {
            aiAvailable = false;
         }

         Boolean initial = Boolean.FALSE;
         Boolean key = aiAvailable;
         // The ModelCheck block is rebuilt only when aiAvailable or the context instance changes;
         // otherwise the remembered instance from the slot is reused.
         boolean inputsChanged = $composer.changed(aiAvailable) | $composer.changedInstance(context);
         Object check = $composer.rememberedValue();
         if (inputsChanged || check == Composers.EMPTY) {
            check = new ModelCheck(aiAvailable, context, null, 3);
            $composer.updateRememberedValue(check);
         }

         // relatedAvailable starts as FALSE and takes whatever value the ModelCheck block
         // produces, with aiAvailable as the key; until a value arrives, the reduced AI row stays
         // hidden.
         boolean relatedAvailable = (Boolean)StateProducers.produceState(initial, key, null, null, (EffectBlock)check, $composer).getValue();
         // Worked example: aiAvailable true gives ALL and the purchase_feature_ai row. aiAvailable
         // false with relatedAvailable true gives PASSAGES and the purchase_feature_ai_related
         // row. Both false leave aiScope null, and no AI row is drawn.
         if (aiAvailable) {
            aiScope = AiScope.ALL;
         } else if (relatedAvailable) {
            aiScope = AiScope.PASSAGES;
         }

         // An empty replace group keeps the slot structure in step with the other branches when no
         // AI row is drawn.
         if (aiScope == null) {
            $composer.startReplaceGroup(-1082894350);
            $composer.endGroup(false);
         } else {
            switch (aiScope) {
               case ALL:
                  $composer.startReplaceGroup(-1082903057);
                  showFeatureRow(AiIcons.icon(), StringResolver.get(R.string.purchase_feature_ai, $composer), true, $composer, 384);
                  $composer.endGroup(false);
                  break;
               case PASSAGES:
                  $composer.startReplaceGroup(-1082898153);
                  showFeatureRow(AiIcons.icon(), StringResolver.get(R.string.purchase_feature_ai_related, $composer), true, $composer, 384);
                  $composer.endGroup(false);
                  break;
               default:
                  // Any enum value other than ALL or PASSAGES throws through
                  // GroupHelpers.unexpectedBranch.
                  throw GroupHelpers.unexpectedBranch(-1082905907, $composer, false);
            }
         }

         showFeatureRow(FolderIcons.icon(), StringResolver.get(R.string.purchase_feature_watch_folder, $composer), true, $composer, 384);
         showFeatureRow(AnnotateIcons.icon(), StringResolver.get(R.string.purchase_feature_annotate, $composer), true, $composer, 384);
         showFeatureRow(NotesIcons.icon(), StringResolver.get(R.string.purchase_feature_send_notes, $composer), true, $composer, 384);
         showFeatureRow(SurfaceIcons.icon(), StringResolver.get(R.string.purchase_feature_surfaces, $composer), true, $composer, 384);
         // From here on, rows pass isPaid false, so they get the free tag wording and the muted
         // color.
         showFeatureRow(OfflineIcons.icon(), StringResolver.get(R.string.purchase_feature_read_downloaded, $composer), false, $composer, 384);
         showFeatureRow(ReopenIcons.icon(), StringResolver.get(R.string.purchase_feature_reopen, $composer), false, $composer, 384);
         showFeatureRow(ExportIcons.icon(), StringResolver.get(R.string.purchase_feature_export, $composer), false, $composer, 384);
         // Same lazy cache as the cloud icon: the download vector is built only while
         // DownloadIcons.cached is null.
         BoxHost downloadIcon = DownloadIcons.cached;
         if (downloadIcon == null) {
            IconBuilder builder = new IconBuilder("Outlined.Download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            FillBrush brush = new FillBrush(ConfigHolder.black);
            ListBuilder path = new ListBuilder(2);
            path.moveTo(19.0F, 9.0F);
            path.horizontalLineToRelative(-4.0F);
            path.lineTo(15.0F, 3.0F);
            path.lineTo(9.0F, 3.0F);
            path.verticalLineToRelative(6.0F);
            path.lineTo(5.0F, 9.0F);
            path.lineToRelative(7.0F, 7.0F);
            path.lineToRelative(7.0F, -7.0F);
            path.close();
            path.moveTo(11.0F, 11.0F);
            path.lineTo(11.0F, 5.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(1.17F);
            path.lineTo(12.0F, 13.17F);
            ComposeShortcuts.appendLineSegment(path, 9.83F, 11.0F, 11.0F, 11.0F);
            ComposeShortcuts.addBar(path, 5.0F, 18.0F, 14.0F, 2.0F);
            path.lineTo(5.0F, 20.0F);
            path.close();
            IconBuilder.addPath(builder, path.nodes, 0, brush, 14336);
            downloadIcon = builder.build();
            DownloadIcons.cached = downloadIcon;
         }

         showFeatureRow(downloadIcon, StringResolver.get(R.string.purchase_feature_archive_import, $composer), false, $composer, 384);
         showFeatureRow(SearchIcons.icon(), StringResolver.get(R.string.purchase_feature_search, $composer), false, $composer, 384);
         showFeatureRow(FigureIcons.icon(), StringResolver.get(R.string.purchase_feature_figure_panel, $composer), false, $composer, 384);
         showFeatureRow(CiteIcons.icon(), StringResolver.get(R.string.purchase_feature_cite, $composer), false, $composer, 384);
         // The sample row's icon is cached the same way, in ScienceIcons.cached.
         BoxHost scienceIcon = ScienceIcons.cached;
         if (scienceIcon == null) {
            IconBuilder builder = new IconBuilder("Outlined.Science", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            FillBrush brush = new FillBrush(ConfigHolder.black);
            ListBuilder path = new ListBuilder(2);
            path.moveTo(13.0F, 11.33F);
            path.lineTo(18.0F, 18.0F);
            path.horizontalLineTo(6.0F);
            path.lineToRelative(5.0F, -6.67F);
            path.verticalLineTo(6.0F);
            path.horizontalLineToRelative(2.0F);
            path.moveTo(15.96F, 4.0F);
            path.horizontalLineTo(8.04F);
            path.curveTo(7.62F, 4.0F, 7.39F, 4.48F, 7.65F, 4.81F);
            path.lineTo(9.0F, 6.5F);
            path.verticalLineToRelative(4.17F);
            path.lineTo(3.2F, 18.4F);
            path.curveTo(2.71F, 19.06F, 3.18F, 20.0F, 4.0F, 20.0F);
            path.horizontalLineToRelative(16.0F);
            path.curveToRelative(0.82F, 0.0F, 1.29F, -0.94F, 0.8F, -1.6F);
            path.lineTo(15.0F, 10.67F);
            path.verticalLineTo(6.5F);
            path.lineToRelative(1.35F, -1.69F);
            path.curveTo(16.61F, 4.48F, 16.38F, 4.0F, 15.96F, 4.0F);
            path.lineTo(15.96F, 4.0F);
            path.close();
            IconBuilder.addPath(builder, path.nodes, 0, brush, 14336);
            scienceIcon = builder.build();
            ScienceIcons.cached = scienceIcon;
         }

         showFeatureRow(scienceIcon, StringResolver.get(R.string.purchase_feature_sample, $composer), false, $composer, 384);
         // $default 2 makes showFooter ignore the false passed here and set isEndAlign to true.
         showFooter(StringResolver.get(R.string.purchase_feature_footer, $composer), false, $composer, 0, 2);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new GroupRestart($changed, 2);
      }
   }

   /**
    * Draws muted caption text whose vertical padding depends on isEndAlign; bit 2 of $default
    * means isEndAlign was not supplied and must default to true.
    */
   public static final void showFooter(String text, boolean isEndAlign, ComposeScope $composer, int $changed, int $default) {
      $composer.startRestartGroup(1732078986);
      int $dirty = $changed | ($composer.changed(text) ? 4 : 2);
      int defaultAlign = $default & 2;
      if (defaultAlign != 0) {
         // When the default is used, 48 fills isEndAlign's slot so its value is never compared; an
         // explicit value is compared only if the caller left that slot empty.
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.changed(isEndAlign) ? 32 : 16;
      }

      if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
         if (defaultAlign != 0) {
            isEndAlign = true;
         }

         TextStyling captionStyle = ((TypeScale)$composer.consume(TypeScaleLocals.LOCAL)).captionStyle;
         long mutedColor = ((AppColors)$composer.consume(ColorLocals.LOCAL)).mutedColor;
         // Worked example: showFooter(text, false, c, 0, 2) turns isEndAlign into true, giving
         // topPadding 6 and bottomPadding 0. The call under the trial note passes $default 0,
         // keeps false, and gets topPadding 0 and bottomPadding 6.
         float topPadding = isEndAlign ? 6.0F : 0.0F;
         float bottomPadding = isEndAlign ? 0.0F : 6.0F;
         Texts.text(
            text,
            Paddings.padding(ModifierBase.empty, 0.0F, topPadding, 0.0F, bottomPadding, 5),
            mutedColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            captionStyle,
            $composer,
            $dirty & 14,
            0,
            131064
         );
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new FooterRestart(text, isEndAlign, $changed, $default, 1);
      }
   }

   /**
    * Draws a full-width button whose content is built by ButtonContent from label, headerText,
    * detailText and isDisabled. isActive chooses a filled button over an outlined one, and enabled
    * and onClick go straight to the button.
    */
   public static final void showTrialButton(String label, String headerText, String detailText, boolean isActive, boolean isDisabled, boolean enabled, Action onClick, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(236300656);
      int $dirty;
      // Each argument owns a slot: label 6, headerText 48, detailText 384, isActive 3072,
      // isDisabled 24576, enabled 196608, onClick 1572864. The composer is asked only when the
      // caller left that slot empty; the higher bit is set on change and the lower one otherwise.
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(label) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.changed(headerText) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer.changed(detailText) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= $composer.changed(isActive) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= $composer.changed(isDisabled) ? 16384 : 8192;
      }

      if (($changed & 196608) == 0) {
         $dirty |= $composer.changed(enabled) ? 131072 : 65536;
      }

      if (($changed & 1572864) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 1048576 : 524288;
      }

      // 599186 is the sum of all seven unchanged bits (2+16+128+1024+8192+65536+524288), so the
      // body may be skipped only when every argument matched its previous value.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 599187) != 599186)) {
         // isActive is not captured in the content; it only chooses the button style below, so
         // both button kinds share the same remembered content.
         um0 content = ComposableLambdas.remember(1663131801, new ButtonContent(detailText, label, headerText, isDisabled), $composer);
         ContentPadding padding = new ContentPadding(16.0F, 10.0F, 16.0F, 10.0F);
         ModifierBase base = ModifierBase.empty;
         if (isActive) {
            $composer.startReplaceGroup(182277941);
            // $dirty >> 18 & 14 moves onClick's bits (1048576/524288) to 4/2, the button call's
            // first slot, and $dirty >> 9 & 896 moves enabled's bits (131072/65536) to 256/128,
            // its third slot.
            Buttons.filledButton(onClick, Sizes.fillWidth(base, 1.0F), enabled, null, null, null, null, padding, content, $composer, $dirty >> 9 & 896 | ($dirty >> 18 & 14 | 0x30c00030), 376);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(182412109);
            Buttons.outlinedButton(onClick, Sizes.fillWidth(base, 1.0F), enabled, null, null, null, padding, content, $composer, $dirty >> 18 & 14 | 0x30c00030 | $dirty >> 9 & 896, 376);
            $composer.endGroup(false);
         }
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new ButtonRestart(label, headerText, detailText, isActive, isDisabled, enabled, onClick, $changed);
      }
   }

   /**
    * Entry point of the paywall: it draws nothing when Paywall has no current source; otherwise it
    * shows the content inside an animated visibility that reacts to whether a checkout is under
    * way.
    */
   public static final void showPaywall(Callback onSignIn, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(-1290317344);
      ScopeUpdate update;
      PaywallUpdate restart;
      if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
         // A null source ends this composition early, with no content emitted.
         PurchaseSource source = Paywall.currentSource();
         if (source == null) {
            // The early return still closes the restart group opened at the top and registers a
            // restart block, so the group structure stays balanced and this scope can be rerun
            // later.
            update = $composer.endRestartGroup();
            if (update != null) {
               restart = new PaywallUpdate(onSignIn, $changed, 0);
               update.block = restart;
               return;
            }

            return;
         }

         boolean checkingOut;
         // A non-null checkout progress value counts as a checkout in progress.
         if (BillingManager.INSTANCE.getCheckoutProgress().getValue() != null) {
            checkingOut = true;
         } else {
            checkingOut = false;
         }

         boolean checkoutChanged = $composer.changed(checkingOut);
         Object visibility = $composer.rememberedValue();
         // The VisibilityCheck is rebuilt only when checkingOut flips; otherwise the remembered
         // one is reused.
         if (checkoutChanged || visibility == Composers.EMPTY) {
            visibility = new VisibilityCheck(2, checkingOut);
            $composer.updateRememberedValue(visibility);
         }

         // TransitionSpec receives !checkingOut, and the content lambda is remembered under a
         // fixed key, capturing source and onSignIn.
         VisibilityKit.animated(
            (Action)visibility,
            new TransitionSpec(1, false, !checkingOut),
            ComposableLambdas.remember(-753838167, new PaywallContentLambda(source, onSignIn, 1, (byte)0), $composer),
            $composer,
            384,
            0
         );
      } else {
         $composer.skipToGroupEnd();
      }

      update = $composer.endRestartGroup();
      if (update == null) {
         return;
      }

      restart = new PaywallUpdate(onSignIn, $changed, 1);
      update.block = restart;
   }

   /**
    * Builds the whole paywall column for one purchase source. The headline, subline, trial
    * sections and button placement all branch on entitlements.status(), the static Paywall trigger
    * and paper step, and whether an account is known.
    */
   public static final void showPaywallContent(PurchaseSource source, Callback onSignIn, ComposeScope $composer, int $changed) {
      NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
      NodeSetter setLocalMap = NodeSetters.setLocals;
      NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
      // Trial length that is inserted into the formatted headline, subline and disclosure strings
      // below.
      Integer trialDays = 14;
      $composer.startRestartGroup(-907766342);
      // source is compared by ordinal (4 for changed, 2 for same) and onSignIn by instance
      // (32/16); the skip test at 19/18 needs both unchanged.
      int $dirty = $changed | ($composer.changed(source.ordinal()) ? 4 : 2) | ($composer.changedInstance(onSignIn) ? 32 : 16);
      if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
         EntitlementStore entitlements = BillingManager.entitlements();
         CheckoutProgress checkout = BillingManager.INSTANCE.getCheckoutProgress().getValue();
         boolean busy;
         // busy is true while checkout progress is non-null or BillingFlags.busy holds true.
         // Through enabled, it disables the close, manage, restore, lab and account-prompt
         // controls.
         if (checkout == null) {
            if (!(Boolean)BillingFlags.busy.getValue()) {
               busy = false;
            } else {
               busy = true;
            }
         } else {
            busy = true;
         }

         Object scopeValue = $composer.rememberedValue();
         Object empty = Composers.EMPTY;
         // The coroutine scope is remembered once with no key, so every later composition hands
         // the same scope to the trial and restore actions.
         if (scopeValue == empty) {
            scopeValue = Effects.rememberScope($composer);
            $composer.updateRememberedValue(scopeValue);
         }

         CoroutineScope2 scope = (CoroutineScope2)scopeValue;
         // Walk up wrapped contexts to find the hosting activity
         Context context = (Context)$composer.consume(AndroidLocals.context);
         Activity activity;
         // Worked example: a ContextWrapper around another wrapper around an Activity takes two
         // getBaseContext steps and stops at the Activity. A chain that ends in a context that is
         // not a wrapper yields null, and that null is what the purchase buttons receive.
         while (true) {
            if (context instanceof Activity) {
               activity = (Activity)context;
               break;
            }

            if (!(context instanceof ContextWrapper)) {
               activity = null;
               break;
            }

            context = ((ContextWrapper)context).getBaseContext();
         }

         // formatter is the platform URI handler from composition locals; it is handed to the lab
         // and link actions below.
         UriHandler formatter = (UriHandler)$composer.consume(CompositionLocalsKt.getLocalUriHandler());
         EntitlementStatus status = entitlements.status();
         EntitlementStatus notStarted = SimpleStatus.notStarted;
         // Only the not-started status enables the trial sections, the trial note and the
         // trigger-based wording.
         boolean trialNotStarted = status.equals(notStarted);
         PaywallTrigger triggerSettings = PaywallTrigger.SETTINGS;
         PaywallTrigger triggerSecondPaper = PaywallTrigger.SECOND_PAPER;
         PaperMilestone stepFourth = PaperMilestone.FOURTH;
         PaperTab tabSettings = PaperTab.SETTINGS;
         PaperTab tabSecondPaper = PaperTab.SECOND_PAPER;
         PaperTab tabFourth = PaperTab.PAPER_FOURTH;
         PaperTab paperTab;
         // Worked example: paperStep FOURTH gives tabFourth whatever the trigger; otherwise
         // SECOND_PAPER gives tabSecondPaper, SETTINGS gives tabSettings, and any other trigger
         // gives null. Once a trial has started or ended, paperTab is always null.
         if (trialNotStarted) {
            PaywallTrigger trigger = Paywall.trigger;
            paperTab = Paywall.paperStep == stepFourth ? tabFourth : trigger == triggerSecondPaper ? tabSecondPaper : trigger == triggerSettings ? tabSettings : null;
         } else {
            paperTab = null;
         }

         boolean signedIn = AccountPrompt.isSignedIn($composer);
         int hasAccount;
         if (Accounts.activeId() != null) {
            hasAccount = 1;
         } else {
            hasAccount = 0;
         }

         boolean accountKnown;
         // accountKnown is false only when nobody is signed in and Accounts reports no active id.
         if (!signedIn && hasAccount == 0) {
            accountKnown = false;
         } else {
            accountKnown = true;
         }

         Callback wrappedSignIn;
         // The caller's onSignIn is wrapped in a RestoreCallback that is remembered per onSignIn.
         // The two group keys differ by one, so the null and non-null branches keep separate slot
         // layouts.
         if (onSignIn == null) {
            $composer.startReplaceGroup(2143799375);
            $composer.endGroup(false);
            wrappedSignIn = null;
         } else {
            $composer.startReplaceGroup(2143799376);
            boolean signInChanged = $composer.changed(onSignIn);
            Object callbackValue = $composer.rememberedValue();
            if (signInChanged || callbackValue == empty) {
               callbackValue = new RestoreCallback(4, onSignIn);
               $composer.updateRememberedValue(callbackValue);
            }

            wrappedSignIn = (Callback)callbackValue;
            $composer.endGroup(false);
         }

         BillingManager.INSTANCE.refresh();
         Callback signInCallback;
         // The sign-in callback handed to the purchase buttons exists only when there is a wrapped
         // callback and no known account.
         if (wrappedSignIn != null) {
            BillingManager.INSTANCE.refresh();
            if (!accountKnown) {
               signInCallback = wrappedSignIn;
            } else {
               signInCallback = null;
            }
         } else {
            signInCallback = null;
         }

         int hasSignIn = signInCallback != null ? 1 : 0;
         // Worked example for placement: with no sign-in and no account, a not-started trial puts
         // the prompt UNDER_TRIAL. Otherwise signInCallback, which then equals wrappedSignIn
         // because accountKnown is false, chooses UNDER_PURCHASE_SIGN_IN when present and
         // BESIDE_RESTORE when null. Any sign-in or active account gives null.
         ButtonPlacement besideRestore = ButtonPlacement.BESIDE_RESTORE;
         ButtonPlacement underTrial = ButtonPlacement.UNDER_TRIAL;
         // Where the account prompt goes when nobody is signed in yet
         ButtonPlacement placement = !signedIn && hasAccount == 0
            ? trialNotStarted ? underTrial : hasSignIn != 0 ? ButtonPlacement.UNDER_PURCHASE_SIGN_IN : besideRestore
            : null;
         // channel and currentChannel both read the upgrade offer's source: channel keys the
         // tracking effect and currentChannel decides the purchase option.
         UpgradeOffer store = BillingManager.INSTANCE.getUpgradeOffer();
         UpgradeOffer.Source channel = store.source();
         EntitlementStatus currentStatus = entitlements.status();
         UpgradeOffer.Source currentChannel = store.source();
         // tier is BillingManager's current upgrade tier value and may be null; the option below
         // substitutes STUDENT in that case.
         PlanTier tier = BillingManager.INSTANCE.getUpgradeTier().getValue();
         BillingManager.INSTANCE.refresh();
         String statusText = BillingManager.INSTANCE.getPriceLabel().getValue();
         boolean hasExisting;
         if (BillingManager.existingPurchase() != null) {
            hasExisting = true;
         } else {
            hasExisting = false;
         }

         EntitlementStatus purchased = SimpleStatus.purchased;
         boolean isPurchased = currentStatus.equals(purchased);
         PurchaseKind upgradeKind = PurchaseKind.UPGRADE;
         PurchaseKind proKind = PurchaseKind.PRO;
         PurchaseOption option;
         // Worked example: a purchased status yields a PRO option. Otherwise, an offer source
         // yields an UPGRADE option with tier, or with STUDENT when tier is null. With neither,
         // PRO again, carrying hasExisting so that the manage button can appear.
         if (isPurchased) {
            option = new PurchaseOption(proKind, null, false, 6);
         } else if (currentChannel != null) {
            option = new PurchaseOption(upgradeKind, tier == null ? PlanTier.STUDENT : tier, false, 4);
         } else {
            option = new PurchaseOption(proKind, null, hasExisting, 2);
         }

         boolean isUpgrade;
         // isUpgrade is true only for the UPGRADE option built from an offer source.
         if (option.kind == upgradeKind) {
            isUpgrade = true;
         } else {
            isUpgrade = false;
         }

         Object dialogValue = $composer.rememberedValue();
         // dialogState starts false and is remembered once; the manage button and the dialog's
         // dismiss action each wrap it in a StateToggle, and the dialog is shown while it holds
         // true.
         if (dialogValue == empty) {
            dialogValue = StateFactory.mutable(Boolean.FALSE);
            $composer.updateRememberedValue(dialogValue);
         }

         MutableState2 dialogState = (MutableState2)dialogValue;
         Boolean upgradeKey = isUpgrade;
         boolean upgradeChanged = $composer.changed(isUpgrade);
         // The KeyedEffect is rebuilt when the channel ordinal (-1 for none), isUpgrade or the
         // source ordinal changed; ($dirty & 14) == 4 tests source's changed bit from the top of
         // the method.
         boolean effectChanged = $composer.changed(channel == null ? -1 : channel.ordinal()) | upgradeChanged | ($dirty & 14) == 4;
         Object trackingValue = $composer.rememberedValue();
         if (effectChanged || trackingValue == empty) {
            KeyedEffect effect = new KeyedEffect(isUpgrade, channel, source, null, 1);
            $composer.updateRememberedValue(effect);
            trackingValue = effect;
         }

         // The tracking effect is launched with isUpgrade as its key.
         Effects.launched((EffectBlock)trackingValue, $composer, upgradeKey);
         Object firstTaskValue = $composer.rememberedValue();
         // StartupTask blocks 11 and 12, and 4 below, are each created once with no key and
         // launched with the same unitValue argument, so their remembered instances never change.
         if (firstTaskValue == empty) {
            firstTaskValue = new StartupTask(2, 11, null);
            $composer.updateRememberedValue(firstTaskValue);
         }

         EffectBlock firstTask = (EffectBlock)firstTaskValue;
         ca7 unitValue = ca7.a;
         Effects.launched(firstTask, $composer, unitValue);
         Object secondTaskValue = $composer.rememberedValue();
         if (secondTaskValue == empty) {
            secondTaskValue = new StartupTask(2, 12, null);
            $composer.updateRememberedValue(secondTaskValue);
         }

         Effects.launched((EffectBlock)secondTaskValue, $composer, unitValue);
         // The upgrade button's offer: its eligibility is asked as the screen opens.
         Object eligibilityValue = $composer.rememberedValue();
         if (eligibilityValue == empty) {
            eligibilityValue = new StartupTask(2, 4, null);
            $composer.updateRememberedValue(eligibilityValue);
         }

         Effects.launched((EffectBlock)eligibilityValue, $composer, unitValue);
         // DataRefresh is rebuilt when the entitlements store instance changes, and it is launched
         // with the store's refreshKey as its key.
         Object refreshKey = entitlements.refreshKey();
         boolean storeChanged = $composer.changedInstance(entitlements);
         Object refreshValue = $composer.rememberedValue();
         if (storeChanged || refreshValue == empty) {
            refreshValue = new DataRefresh(entitlements, null, 20);
            $composer.updateRememberedValue(refreshValue);
         }

         Effects.launched((EffectBlock)refreshValue, $composer, refreshKey);
         ScrollState scrollState = ScrollModifiers.rememberScroll($composer);
         ModifierBase base = ModifierBase.empty;
         // The column scrolls vertically with the remembered scroll state and is then padded
         // through paddingSymmetric with 20 and 12.
         UiModifier columnModifier = Paddings.paddingSymmetric(ScrollModifiers.verticalScroll(base, scrollState, true), 20.0F, 12.0F, 0);
         ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, ThemeValues.startAlign, $composer, 0);
         int columnHash = Long.hashCode($composer.getCompoundKeyHash());
         LocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
         UiModifier columnMaterialized = ModifierMaterializer.materialize($composer, columnModifier);
         // Opens the scrolling column node. It stays open until the second endGroup(true) after
         // the link row, so every section below becomes a child of the column.
         $composer.startReusableNode();
         boolean inserting = $composer.getInserting();
         NodeFactory constructor = LayoutNodeFactory.CONSTRUCTOR;
         if (inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         NodeUpdater.set(setPolicy, $composer, columnPolicy);
         NodeUpdater.set(setLocalMap, $composer, columnLocals);
         ComposeShortcuts.setKeyHash(columnHash, $composer, setKeyHash, $composer);
         NodeSetter setModifier = NodeSetters.setModifier;
         NodeUpdater.set(setModifier, $composer, columnMaterialized);
         Alignment.Vertical centerVertical = ThemeValues.centerVertical;
         // Header row: a title with weight 1 and a close icon button, centered vertically.
         RowPolicy headerPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertical, $composer, 48);
         int headerHash = Long.hashCode($composer.getCompoundKeyHash());
         LocalMap headerLocals = $composer.getCurrentCompositionLocalMap();
         UiModifier headerMaterialized = ModifierMaterializer.materialize($composer, base);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         NodeUpdater.set(setPolicy, $composer, headerPolicy);
         NodeUpdater.set(setLocalMap, $composer, headerLocals);
         ComposeShortcuts.setKeyHash(headerHash, $composer, setKeyHash, $composer);
         NodeUpdater.set(setModifier, $composer, headerMaterialized);
         String title = StringResolver.get(R.string.purchase_title, $composer);
         ProvidableCompositionLocal themeKey = TypeScaleLocals.LOCAL;
         TextStyling titleStyle = ((TypeScale)$composer.consume(themeKey)).titleStyle;
         Texts.text(title, new WeightModifier(1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 0, 0, 131068);
         // The close action, InitTask(4), is remembered once with no key.
         Object closeValue = $composer.rememberedValue();
         if (closeValue == empty) {
            closeValue = new InitTask(4);
            $composer.updateRememberedValue(closeValue);
         }

         Action closeAction = (Action)closeValue;
         // enabled is the shared "not busy" flag for the close, manage, restore, lab and
         // account-prompt controls.
         boolean enabled = !busy;
         IconButtons.iconButton(closeAction, null, enabled, null, null, PurchaseSingletons.closeIcon, $composer, 1572870, 58);
         // Closes the header row node; the following children go into the column.
         $composer.endGroup(true);
         EntitlementStatus headlineStatus = entitlements.status();
         boolean headlinePurchased = headlineStatus.equals(purchased);
         PurchaseSource firstPaperRead = PurchaseSource.FIRST_PAPER_READ;
         PurchaseSource localImport = PurchaseSource.LOCAL_IMPORT;
         String headline;
         // Headline, worked through: purchased gives the purchased text; an active trial formats
         // the days remaining; expired uses the local-import text when the source is LOCAL_IMPORT
         // and the expired text otherwise; not started goes by paperTab and source. Any other
         // status throws.
         if (headlinePurchased) {
            headline = GroupHelpers.groupString($composer, 1965206624, R.string.purchase_headline_purchased, $composer, false);
         } else if (headlineStatus instanceof EntitlementStatus.Trial) {
            $composer.startReplaceGroup(1965209652);
            headline = Strings.formatted(R.string.purchase_headline_trial_active, new Object[]{SimpleStatus.daysRemaining(headlineStatus)}, $composer);
            $composer.endGroup(false);
         } else if (headlineStatus.equals(SimpleStatus.expired)) {
            $composer.startReplaceGroup(1965213589);
            int expiredKey;
            int expiredRes;
            if (source == localImport) {
               expiredKey = 1965214883;
               expiredRes = R.string.purchase_headline_local_import;
            } else {
               expiredKey = 1965217092;
               expiredRes = R.string.purchase_headline_trial_expired;
            }

            headline = GroupHelpers.groupString($composer, expiredKey, expiredRes, $composer, false);
            $composer.endGroup(false);
         } else {
            if (!headlineStatus.equals(notStarted)) {
               throw GroupHelpers.unexpectedBranch(1965205792, $composer, false);
            }

            $composer.startReplaceGroup(1965220856);
            // Not-started order: the fourth-paper step, then the second paper, then settings
            // (formatted with trialDays), then a FIRST_PAPER_READ source, and finally the general
            // trial offer with trialDays.
            if (paperTab == tabFourth) {
               headline = GroupHelpers.groupString($composer, 1965222275, R.string.purchase_headline_paper_fourth, $composer, false);
            } else if (paperTab == tabSecondPaper) {
               headline = GroupHelpers.groupString($composer, 1965225890, R.string.purchase_headline_open_second, $composer, false);
            } else if (paperTab == tabSettings) {
               $composer.startReplaceGroup(1965229370);
               headline = Strings.formatted(R.string.purchase_headline_free_trial, new Object[]{trialDays}, $composer);
               $composer.endGroup(false);
            } else if (source == firstPaperRead) {
               headline = GroupHelpers.groupString($composer, 1965236936, R.string.purchase_headline_three_papers_read, $composer, false);
            } else {
               $composer.startReplaceGroup(1965239419);
               headline = Strings.formatted(R.string.purchase_headline_trial_offer, new Object[]{trialDays}, $composer);
               $composer.endGroup(false);
            }

            $composer.endGroup(false);
         }

         TextStyling headlineStyle = ((TypeScale)$composer.consume(themeKey)).headlineStyle;
         Texts.text(headline, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, $composer, 1572864, 0, 131006);
         EntitlementStatus sublineStatus = entitlements.status();
         int groupKey;
         int resId;
         String subline;
         // The subline follows the headline's status split but has no settings case: with paperTab
         // tabSettings, it falls through to the FIRST_PAPER_READ check or to the plain trial-offer
         // text.
         if (sublineStatus.equals(purchased)) {
            groupKey = 1123310807;
            resId = R.string.purchase_sub_purchased;
            subline = GroupHelpers.groupString($composer, groupKey, resId, $composer, false);
         } else if (!(sublineStatus instanceof EntitlementStatus.Trial)) {
            if (sublineStatus.equals(SimpleStatus.expired)) {
               $composer.startReplaceGroup(1123316903);
               int expiredKey;
               int expiredRes;
               if (source == localImport) {
                  expiredKey = 1123318202;
                  expiredRes = R.string.purchase_sub_local_import;
               } else {
                  expiredKey = 1123320251;
                  expiredRes = R.string.purchase_sub_trial_expired;
               }

               subline = GroupHelpers.groupString($composer, expiredKey, expiredRes, $composer, false);
               $composer.endGroup(false);
            } else {
               if (!sublineStatus.equals(notStarted)) {
                  throw GroupHelpers.unexpectedBranch(1123309985, $composer, false);
               }

               $composer.startReplaceGroup(1123323654);
               if (paperTab == tabFourth) {
                  $composer.startReplaceGroup(1123325299);
                  subline = Strings.formatted(R.string.purchase_sub_paper_fourth, new Object[]{trialDays}, $composer);
                  $composer.endGroup(false);
               } else if (paperTab == tabSecondPaper) {
                  $composer.startReplaceGroup(1123329554);
                  subline = Strings.formatted(R.string.purchase_sub_open_second, new Object[]{trialDays}, $composer);
                  $composer.endGroup(false);
               } else if (source == firstPaperRead) {
                  $composer.startReplaceGroup(1123333688);
                  subline = Strings.formatted(R.string.purchase_sub_three_papers_read, new Object[]{trialDays}, $composer);
                  $composer.endGroup(false);
               } else {
                  subline = GroupHelpers.groupString($composer, 1123336761, R.string.purchase_sub_trial_offer, $composer, false);
               }

               $composer.endGroup(false);
            }
         } else {
            groupKey = 1123313658;
            resId = R.string.purchase_sub_trial_active;
            subline = GroupHelpers.groupString($composer, groupKey, resId, $composer, false);
         }

         TextStyling bodyStyle = ((TypeScale)$composer.consume(themeKey)).bodyStyle;
         long mutedColor = ((AppColors)$composer.consume(ColorLocals.LOCAL)).mutedColor;
         // Bottom padding is 8 when the trial note follows and 14 otherwise.
         Texts.text(subline, Paddings.padding(base, 0.0F, 6.0F, 0.0F, trialNotStarted ? 8.0F : 14.0F, 5), mutedColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, 0, 0, 131064);
         // The compact trial note (isHighlighted false) appears only before the trial starts; the
         // two start keys differ by branch, and one endGroup closes either.
         if (trialNotStarted) {
            $composer.startReplaceGroup(-470398146);
            showTrialPurposeNote(false, Paddings.padding(base, 0.0F, 0.0F, 0.0F, 14.0F, 7), $composer, 54);
         } else {
            $composer.startReplaceGroup(-1697365678);
         }

         $composer.endGroup(false);
         // The trial purpose header, bullets and footer, followed by a divider, also appear only
         // before the trial starts.
         if (trialNotStarted) {
            $composer.startReplaceGroup(-1697332756);
            showTrialPurpose(0, $composer);
            showSpacer(0, $composer);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(-1697265486);
            $composer.endGroup(false);
         }

         // The feature list and a divider are shown for every status.
         showFeatureList(0, $composer);
         showSpacer(0, $composer);
         // The purchase buttons are one remembered lambda capturing scope, checkout, busy,
         // trialNotStarted, isUpgrade, option, activity, signInCallback and placement. It is
         // invoked with a boolean that the trial loop sets to index == 0 and the other path sets
         // to TRUE.
         um0 purchaseButtons = ComposableLambdas.remember(
            88890847, new PurchaseButtons(scope, checkout, busy, trialNotStarted, isUpgrade, option, activity, signInCallback, placement), $composer
         );
         // Before a trial starts, the trial and buy sections are drawn in an order chosen by the
         // paywall trigger; otherwise only the buy buttons are drawn.
         if (trialNotStarted) {
            $composer.startReplaceGroup(-1696049387);
            $composer.startReplaceGroup(-470331375);
            // The order of the trial and buy sections depends on where the paywall was opened
            PaywallTrigger trigger = Paywall.trigger;
            PaperTab orderTab;
            // orderTab repeats the paperTab rules; inside this branch the trial has not started,
            // so the two hold the same value.
            if (Paywall.paperStep == stepFourth) {
               orderTab = tabFourth;
            } else if (trigger == triggerSecondPaper) {
               orderTab = tabSecondPaper;
            } else if (trigger != triggerSettings) {
               orderTab = null;
            } else {
               orderTab = tabSettings;
            }

            TrialOrder order;
            // Worked example: opening from the second paper or at the fourth-paper step gives
            // TRIAL_FIRST; settings or any other trigger falls back to OrderConfig.defaultOrder.
            if (orderTab != tabSecondPaper && orderTab != tabFourth) {
               order = OrderConfig.defaultOrder;
            } else {
               order = TrialOrder.TRIAL_FIRST;
            }

            int orderIndex = order.ordinal();
            TrialChoice trialChoice = TrialChoice.TRIAL;
            TrialChoice buyChoice = TrialChoice.BUY;
            Iterable choices;
            // Ordinal 0 lists TRIAL then BUY, ordinal 1 lists BUY then TRIAL, and any other
            // ordinal reaches Unreachable.fail.
            if (orderIndex != 0) {
               if (orderIndex != 1) {
                  Unreachable.fail();
                  return;
               }

               choices = ListFactory.listOf(new TrialChoice[]{buyChoice, trialChoice});
            } else {
               choices = ListFactory.listOf(new TrialChoice[]{trialChoice, buyChoice});
            }

            int index = 0;
            for (Object item : choices) {
               int nextIndex = index + 1;
               TrialChoice choice = (TrialChoice)item;
               // A 10-unit spacer separates the two sections; the first section gets an empty
               // group instead, so both iterations keep the same group shape.
               if (index > 0) {
                  $composer.startReplaceGroup(-449376122);
                  Spacers.spacer($composer, Sizes.height(base, 10.0F));
               } else {
                  $composer.startReplaceGroup(-1045729062);
               }

               $composer.endGroup(false);
               int choiceIndex = choice.ordinal();
               // Ordinal 1 draws the buy buttons, ordinal 0 the trial section, and anything else
               // throws; the boolean passed to the buttons is true only when buy comes first.
               if (choiceIndex != 0) {
                  if (choiceIndex != 1) {
                     throw GroupHelpers.unexpectedBranch(-449371861, $composer, false);
                  }

                  $composer.startReplaceGroup(-449286753);
                  purchaseButtons.invoke(index == 0, $composer, 48);
                  $composer.endGroup(false);
               } else {
                  $composer.startReplaceGroup(-1045563305);
                  showTrialPurposeNote(true, Paddings.padding(base, 0.0F, 0.0F, 0.0F, 10.0F, 7), $composer, 54);
                  // The sign-in reason footer appears only when no account is known and the caller
                  // supplied onSignIn; it passes $default 0, so its false isEndAlign is kept.
                  if (!accountKnown && onSignIn != null) {
                     $composer.startReplaceGroup(-1044932238);
                     showFooter(StringResolver.get(R.string.purchase_trial_sign_in_reason, $composer), false, $composer, 48, 0);
                     $composer.endGroup(false);
                  } else {
                     $composer.startReplaceGroup(-1044801542);
                     $composer.endGroup(false);
                  }

                  // fromPaper becomes isTrial in showTrialActions, where it selects the continue
                  // wording of the trial label.
                  boolean fromPaper = paperTab == tabSecondPaper || paperTab == tabFourth;
                  boolean isFirst = index == 0;
                  Action signInAction;
                  // The SignInAction wraps wrappedSignIn and is rebuilt only when that callback
                  // changes; with no callback, signInAction is null and showTrialActions draws the
                  // trial button instead of the sign-in button.
                  if (wrappedSignIn == null) {
                     $composer.startReplaceGroup(-1044454529);
                     $composer.endGroup(false);
                     signInAction = null;
                  } else {
                     $composer.startReplaceGroup(-1044454528);
                     boolean callbackChanged = $composer.changed(wrappedSignIn);
                     Object signInValue = $composer.rememberedValue();
                     if (callbackChanged || signInValue == empty) {
                        signInValue = new SignInAction(1, wrappedSignIn);
                        $composer.updateRememberedValue(signInValue);
                     }

                     signInAction = (Action)signInValue;
                     $composer.endGroup(false);
                  }

                  boolean scopeChanged = $composer.changedInstance(scope);
                  Object trialValue = $composer.rememberedValue();
                  // The trial action, StartupAction(scope, 3), is rebuilt only when the remembered
                  // scope instance changes.
                  if (scopeChanged || trialValue == empty) {
                     trialValue = new StartupAction(scope, 3);
                     $composer.updateRememberedValue(trialValue);
                  }

                  // Arguments map by position: fromPaper to isTrial, accountKnown to isDisabled,
                  // busy to enabled, checkout to product, isFirst, signInAction to headerText and
                  // the trial action to detailText. So the sign-in button shows exactly when no
                  // account is known and a sign-in action exists.
                  showTrialActions(fromPaper, accountKnown, busy, checkout, isFirst, signInAction, (Action)trialValue, $composer, 0);
                  // Only a sign-in result from the TRIAL phase counts here; results from any other
                  // phase are dropped to null and show no error in this section.
                  SignInResult result = (SignInResult)Paywall.signInResult.getValue();
                  ErrorKind trialError;
                  if (result != null) {
                     if (result.phase != LoginPhase.TRIAL) {
                        result = null;
                     }

                     if (result != null) {
                        trialError = (ErrorKind)result.error;
                     } else {
                        trialError = null;
                     }
                  } else {
                     trialError = null;
                  }

                  if (trialError == null) {
                     $composer.startReplaceGroup(-1043938627);
                  } else {
                     $composer.startReplaceGroup(-1043938626);
                     int errorIndex = trialError.ordinal();
                     // Worked example: error ordinal 3 shows sign_in_failed_network, ordinal 4
                     // shows sign_in_failed_refused, and every other ordinal shows
                     // sign_in_failed_other.
                     showLabel(
                        StringResolver.get(
                           errorIndex != 3 ? errorIndex != 4 ? R.string.sign_in_failed_other : R.string.sign_in_failed_refused : R.string.sign_in_failed_network,
                           $composer
                        ),
                        $composer,
                        0
                     );
                  }

                  $composer.endGroup(false);
                  // The account prompt sits under the trial section only for placement
                  // UNDER_TRIAL; its dismiss action, InitTask(5), is remembered once.
                  if (placement == underTrial) {
                     $composer.startReplaceGroup(-1043587768);
                     UiModifier promptModifier = Sizes.fillWidth(base, 1.0F);
                     Object dismissValue = $composer.rememberedValue();
                     if (dismissValue == empty) {
                        dismissValue = new InitTask(5);
                        $composer.updateRememberedValue(dismissValue);
                     }

                     Action dismissAction = (Action)dismissValue;
                     AccountPrompt.accountPrompt(ModalKind.TRIAL, enabled, promptModifier, dismissAction, $composer, 3462, 0);
                     $composer.endGroup(false);
                  } else {
                     $composer.startReplaceGroup(-1043232198);
                     $composer.endGroup(false);
                  }

                  // The current checkout error, if there is one, is shown at the end of the trial
                  // section.
                  String errorMessage = BillingManager.INSTANCE.getCheckoutError().getValue();
                  if (errorMessage == null) {
                     $composer.startReplaceGroup(-1043080764);
                  } else {
                     $composer.startReplaceGroup(-1043080763);
                     showLabel(errorMessage, $composer, 0);
                  }

                  $composer.endGroup(false);
                  $composer.endGroup(false);
               }

               index = nextIndex;
            }

            $composer.endGroup(false);
            // The disclosure footer formats trialDays and the current price label into
            // purchase_trial_disclosure.
            Object[] disclosureArgs = new Object[2];
            String disclosureDetail = BillingManager.INSTANCE.getPriceLabel().getValue();
            disclosureArgs[0] = trialDays;
            disclosureArgs[1] = disclosureDetail;
            showFooter(Strings.formatted(R.string.purchase_trial_disclosure, disclosureArgs, $composer), false, $composer, 0, 2);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(-1692324055);
            // Once a trial has started or ended, the buy buttons are drawn once, with TRUE as
            // their first flag.
            purchaseButtons.invoke(Boolean.TRUE, $composer, 54);
            $composer.endGroup(false);
         }

         // unitValue is reused as a marker: it is set to null exactly when there is no checkout
         // error, and the buy footer below is drawn only when it is null.
         String errorMessage = BillingManager.INSTANCE.getCheckoutError().getValue();
         if (errorMessage == null) {
            $composer.startReplaceGroup(-1692251268);
            $composer.endGroup(false);
            unitValue = null;
         } else {
            $composer.startReplaceGroup(-1692251267);
            showLabel(errorMessage, $composer, 0);
            $composer.endGroup(false);
         }

         if (unitValue == null) {
            $composer.startReplaceGroup(-470229914);
            showFooter(StringResolver.get(R.string.purchase_buy_footer, $composer), false, $composer, 0, 2);
         } else {
            $composer.startReplaceGroup(-470231433);
         }

         $composer.endGroup(false);
         // The manage text button appears only for the PRO option built with hasExisting true; its
         // StateToggle is remembered once and bound to dialogState.
         if (option.hasExistingPurchase) {
            $composer.startReplaceGroup(-1692014210);
            Object openDialogValue = $composer.rememberedValue();
            if (openDialogValue == empty) {
               openDialogValue = new StateToggle(dialogState, 20);
               $composer.updateRememberedValue(openDialogValue);
            }

            Buttons.textButton((Action)openDialogValue, null, enabled, null, null, null, PurchaseSingletons.manageLabel, $composer, 805306374, 506);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(-1691810478);
            $composer.endGroup(false);
         }

         // RestoreSection and the restore text button both follow enabled. The restore action,
         // StartupAction(scope, 4), is rebuilt when the scope instance changes, and the button
         // label ButtonsRow captures checkout.
         RestoreSection.render(0, $composer, enabled);
         showSpacer(0, $composer);
         boolean restoreScopeChanged = $composer.changedInstance(scope);
         Object restoreValue = $composer.rememberedValue();
         if (restoreScopeChanged || restoreValue == empty) {
            restoreValue = new StartupAction(scope, 4);
            $composer.updateRememberedValue(restoreValue);
         }

         Buttons.textButton(
            (Action)restoreValue, null, enabled, null, null, null, ComposableLambdas.remember(-1296023763, new ButtonsRow(19, checkout), $composer), $composer, 805306368, 506
         );
         BillingManager.INSTANCE.refresh();
         showFooter(StringResolver.get(R.string.purchase_restore_footer_web, $composer), false, $composer, 0, 2);
         // For BESIDE_RESTORE, the account prompt is placed right after the restore footer.
         if (placement == besideRestore) {
            $composer.startReplaceGroup(-1691044654);
            AccountPrompt.accountPrompt(ModalKind.PURCHASE, enabled, null, null, $composer, 6, 12);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(-1690952398);
            $composer.endGroup(false);
         }

         // Worked example: missing preferences or a missing key give -1, which is mapped to null
         // and then 0, so the lab button stays hidden; a stored 2 passes the >= 1 test and shows
         // the lab button and its footer.
         SharedPreferences preferences = LibraryStats.preferences();
         Integer groupCount;
         if (preferences != null) {
            int storedCount = preferences.getInt("group_count", -1);
            groupCount = storedCount;
            if (storedCount < 0) {
               groupCount = null;
            }
         } else {
            groupCount = null;
         }

         if ((groupCount != null ? groupCount.intValue() : 0) >= 1) {
            $composer.startReplaceGroup(-1690726935);
            // The lab action is keyed on the URI handler instance and on the tag that LabLinks
            // derives from the current locale.
            String languageTag = LabLinks.tagFor(LocaleKit.currentLocale($composer));
            boolean labChanged = $composer.changedInstance(formatter) | $composer.changed(languageTag);
            Object labValue = $composer.rememberedValue();
            if (labChanged || labValue == empty) {
               labValue = new LabAction(formatter, languageTag, 0);
               $composer.updateRememberedValue(labValue);
            }

            Buttons.textButton((Action)labValue, null, enabled, null, null, null, PurchaseSingletons.labLabel, $composer, 805306368, 506);
            showFooter(StringResolver.get(R.string.lab_footer, $composer), false, $composer, 0, 2);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(-1690410766);
            $composer.endGroup(false);
         }

         showSpacer(0, $composer);
         // The three link buttons share one LinkOpener, remembered per URI handler. Each gets a
         // LinkAction with index 0, 1 or 2, rebuilt when the opener or the locale changes;
         // spaceBetween spreads them across the full width.
         Locale locale = LocaleKit.currentLocale($composer);
         boolean formatterChanged = $composer.changedInstance(formatter);
         Object openerValue = $composer.rememberedValue();
         if (formatterChanged || openerValue == empty) {
            openerValue = new LinkOpener(0, formatter);
            $composer.updateRememberedValue(openerValue);
         }

         Callback linkOpener = (Callback)openerValue;
         UiModifier linkRowModifier = Sizes.fillWidth(base, 1.0F);
         Alignment.Vertical topAlign = ThemeValues.topAlign;
         RowPolicy linkPolicy = RowLayouts.measurePolicy(Arrangements.spaceBetween, topAlign, $composer, 6);
         int linkHash = Long.hashCode($composer.getCompoundKeyHash());
         LocalMap linkLocals = $composer.getCurrentCompositionLocalMap();
         UiModifier linkMaterialized = ModifierMaterializer.materialize($composer, linkRowModifier);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         NodeUpdater.set(setPolicy, $composer, linkPolicy);
         NodeUpdater.set(setLocalMap, $composer, linkLocals);
         ComposeShortcuts.setKeyHash(linkHash, $composer, setKeyHash, $composer);
         NodeUpdater.set(NodeSetters.setModifier, $composer, linkMaterialized);
         boolean firstLinkChanged = $composer.changed(linkOpener) | $composer.changed(locale);
         Object firstLinkValue = $composer.rememberedValue();
         if (firstLinkChanged || firstLinkValue == empty) {
            firstLinkValue = new LinkAction(linkOpener, locale, 0);
            $composer.updateRememberedValue(firstLinkValue);
         }

         Buttons.textButton((Action)firstLinkValue, null, false, null, null, null, PurchaseSingletons.firstLinkLabel, $composer, 805306368, 510);
         boolean secondLinkChanged = $composer.changed(linkOpener) | $composer.changed(locale);
         Object secondLinkValue = $composer.rememberedValue();
         if (secondLinkChanged || secondLinkValue == empty) {
            secondLinkValue = new LinkAction(linkOpener, locale, 1);
            $composer.updateRememberedValue(secondLinkValue);
         }

         Buttons.textButton((Action)secondLinkValue, null, false, null, null, null, PurchaseSingletons.secondLinkLabel, $composer, 805306368, 510);
         boolean thirdLinkChanged = $composer.changed(linkOpener) | $composer.changed(locale);
         Object thirdLinkValue = $composer.rememberedValue();
         if (thirdLinkChanged || thirdLinkValue == empty) {
            thirdLinkValue = new LinkAction(linkOpener, locale, 2);
            $composer.updateRememberedValue(thirdLinkValue);
         }

         Buttons.textButton((Action)thirdLinkValue, null, false, null, null, null, PurchaseSingletons.thirdLinkLabel, $composer, 805306368, 510);
         // The first endGroup(true) closes the link row and the second closes the scrolling
         // column, so the dialogs below are emitted outside the column.
         $composer.endGroup(true);
         $composer.endGroup(true);
         // The manage dialog is shown while dialogState is true; its DialogBody and its dismiss
         // StateToggle are each remembered once.
         if ((Boolean)dialogState.getValue()) {
            $composer.startReplaceGroup(-2139866188);
            Object bodyValue = $composer.rememberedValue();
            if (bodyValue == empty) {
               bodyValue = new DialogBody(2, 8, null);
               $composer.updateRememberedValue(bodyValue);
            }

            EffectBlock dialogBody = (EffectBlock)bodyValue;
            Object dismissValue = $composer.rememberedValue();
            if (dismissValue == empty) {
               dismissValue = new StateToggle(dialogState, 19);
               $composer.updateRememberedValue(dismissValue);
            }

            ManageDialog.show(dialogBody, (Action)dismissValue, $composer, 48);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(-2139754712);
            $composer.endGroup(false);
         }

         // While a purchase is pending, a message dialog is shown with the title, text and confirm
         // label from PurchaseSingletons; its action, InitTask(3), is remembered once.
         if (BillingManager.INSTANCE.getPurchasePending().getValue()) {
            $composer.startReplaceGroup(-2139698385);
            Object alertValue = $composer.rememberedValue();
            if (alertValue == empty) {
               alertValue = new InitTask(3);
               $composer.updateRememberedValue(alertValue);
            }

            MessageDialog.show(
               (Action)alertValue,
               PurchaseSingletons.dialogConfirm,
               null,
               null,
               null,
               PurchaseSingletons.dialogTitle,
               PurchaseSingletons.dialogText,
               null,
               0L,
               0L,
               0L,
               0L,
               null,
               $composer,
               1769526,
               0,
               16284
            );
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(-2139274584);
            $composer.endGroup(false);
         }
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         // The restart block captures the same source, onSignIn and $changed, so this content can
         // be recomposed on its own.
         update.block = new PaywallContentLambda(source, onSignIn, $changed);
      }
   }

   /**
    * Shows a small circular progress indicator, sized 18; it takes no arguments, so only $changed
    * decides whether it can be skipped.
    */
   public static final void showDivider(int $changed, ComposeScope $composer) {
      $composer.startRestartGroup(196643280);
      if ($composer.shouldExecute($changed & 1, $changed != 0)) {
         ProgressIndicators.circular(Sizes.size(ModifierBase.empty, 18.0F), 0L, 2.0F, 0L, 0, 0.0F, $composer, 390, 58);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new GroupRestart($changed, 5);
      }
   }

   /**
    * Forwards to showUpgradeOptions with its arguments reordered; entitlement only takes part in
    * change detection here and is not passed on.
    */
   public static final void showPurchaseOptions(CoroutineScope2 scope, CheckoutProgress product, boolean paperReached, boolean showNote, boolean isDisabled, boolean enabled, PlanTier paperSource, Activity entitlement, Action pollError, boolean isMark, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(1703965474);
      int markDirty = 4;
      int $dirty;
      if (($changed & 6) == 0) {
         // The scope slot uses changed or changedInstance depending on caller bit 8;
         // showUpgradeOptions repeats the same test.
         $dirty = ((($changed & 8) == 0 ? $composer.changed(scope) : $composer.changedInstance(scope)) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      int absent = -1;
      if (($changed & 48) == 0) {
         $dirty |= $composer.changed(product == null ? -1 : product.ordinal()) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer.changed(paperReached) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= $composer.changed(0) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= $composer.changed(showNote) ? 16384 : 8192;
      }

      if (($changed & 196608) == 0) {
         $dirty |= $composer.changed(isDisabled) ? 131072 : 65536;
      }

      if (($changed & 1572864) == 0) {
         $dirty |= $composer.changed(enabled) ? 1048576 : 524288;
      }

      if (($changed & 12582912) == 0) {
         // A null paperSource is compared as -1, so the null case still has a stable value to
         // compare.
         $dirty |= $composer.changed(paperSource != null ? paperSource.ordinal() : absent) ? 8388608 : 4194304;
      }

      if (($changed & 100663296) == 0) {
         $dirty |= $composer.changedInstance(entitlement) ? 67108864 : 33554432;
      }

      if (($changed & 805306368) == 0) {
         $dirty |= $composer.changedInstance(pollError) ? 536870912 : 268435456;
      }

      // isMark has no slot in $dirty; markDirty tracks it separately, with 4 for changed and 2 for
      // unchanged, and the skip test also requires it to be unchanged.
      if (!$composer.changed(isMark)) {
         markDirty = 2;
      }

      // 306783378 is the sum of the ten unchanged bits
      // (2+16+128+1024+8192+65536+524288+4194304+33554432+268435456).
      if ($composer.shouldExecute($dirty & 1, ($dirty & 306783379) != 306783378 || (markDirty & 3) != 2)) {
         $composer.startReplaceGroup(617368132);
         // The seventh and ninth arguments are this method's enabled and isDisabled, in that
         // order, so each lands in the callee parameter with the other name. The bits move with
         // them: 1022 keeps scope, product and paperReached; showNote 24576 >> 3 lands in 7168;
         // pollError 805306368 >> 15 in 57344; markDirty << 15 in 458752; enabled and paperSource
         // keep their positions; isDisabled 196608 << 9 lands in 234881024.
         showUpgradeOptions(
            scope,
            product,
            paperReached,
            showNote,
            pollError,
            isMark,
            enabled,
            paperSource,
            isDisabled,
            $composer,
            $dirty << 9 & 234881024
               | (
                  $dirty & 1022
                     | $dirty >> 3 & 7168
                     | $dirty >> 15 & 57344
                     | markDirty << 15 & 458752
                     | $dirty & 3670016
                     | $dirty & 29360128
               )
         );
         $composer.endGroup(false);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new OptionsRestart(scope, product, paperReached, showNote, isDisabled, enabled, paperSource, entitlement, pollError, isMark, $changed);
      }
   }

   /**
    * Draws one bullet row: a leading marker in the muted color, then the text. isHighlighted is
    * not folded into $dirty; the shown callers pass 48 for its slot.
    */
   public static final void showBulletItem(String text, boolean isHighlighted, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(1539623950);
      int $dirty = $changed | ($composer.changed(text) ? 4 : 2);
      if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
         UiModifier rowModifier = Paddings.padding(ModifierBase.empty, 0.0F, 4.0F, 0.0F, 0.0F, 13);
         RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, ThemeValues.topAlign, $composer, 0);
         int keyHash = Long.hashCode($composer.getCompoundKeyHash());
         LocalMap locals = $composer.getCurrentCompositionLocalMap();
         UiModifier materialized = ModifierMaterializer.materialize($composer, rowModifier);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
         } else {
            $composer.useNode();
         }

         NodeUpdater.set(NodeSetters.setMeasurePolicy, $composer, rowPolicy);
         NodeUpdater.set(NodeSetters.setLocals, $composer, locals);
         Integer boxedHash = keyHash;
         NodeUpdater.set(NodeSetters.setCompositeKeyHash, $composer, boxedHash);
         NodeUpdater.finishKeyHash($composer);
         NodeUpdater.set(NodeSetters.setModifier, $composer, materialized);
         ProvidableCompositionLocal paletteKey = ColorLocals.LOCAL;
         Texts.text(
            "\u30fb",
            null,
            ((AppColors)$composer.consume(paletteKey)).mutedColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            $composer,
            6,
            0,
            262138
         );
         TextStyling bodyStyle = ((TypeScale)$composer.consume(TypeScaleLocals.LOCAL)).bodyStyle;
         // Highlighted text is bold in the emphasis color, and plain text has normal weight in the
         // muted color; each color read sits in its own replace group.
         FontWeight weight = isHighlighted ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
         long textColor;
         if (isHighlighted) {
            $composer.startReplaceGroup(706216123);
            textColor = ((AppColors)$composer.consume(paletteKey)).emphasisColor;
         } else {
            $composer.startReplaceGroup(706217442);
            textColor = ((AppColors)$composer.consume(paletteKey)).mutedColor;
         }

         $composer.endGroup(false);
         Texts.text(text, null, textColor, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, $composer, $dirty & 14, 0, 131002);
         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new BulletRestart($changed, 3, text, isHighlighted);
      }
   }

   /**
    * Draws a horizontal divider with symmetric padding 12 between sections; only $changed decides
    * whether it can be skipped.
    */
   public static final void showSpacer(int $changed, ComposeScope $composer) {
      $composer.startRestartGroup(-1039820468);
      if ($composer.shouldExecute($changed & 1, $changed != 0)) {
         Dividers.horizontal(Paddings.paddingSymmetric(ModifierBase.empty, 0.0F, 12.0F, 1), 0.0F, 0L, $composer, 6, 6);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new GroupRestart($changed, 4);
      }
   }

   /**
    * Shows either a sign-in button with a note or the trial start button. At its shown call,
    * isDisabled carries accountKnown, enabled carries busy, headerText the sign-in action and
    * detailText the trial action.
    */
   public static final void showTrialActions(boolean isTrial, boolean isDisabled, boolean enabled, CheckoutProgress product, boolean isFirst, Action headerText, Action detailText, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(-957889270);
      int $dirty = $changed
         | ($composer.changed(isTrial) ? 4 : 2)
         | ($composer.changed(isDisabled) ? 32 : 16)
         | ($composer.changed(enabled) ? 256 : 128)
         | ($composer.changed(product == null ? -1 : product.ordinal()) ? 2048 : 1024)
         | ($composer.changed(isFirst) ? 16384 : 8192)
         | ($composer.changedInstance(headerText) ? 131072 : 65536)
         | ($composer.changedInstance(detailText) ? 1048576 : 524288);
      ScopeUpdate update;
      TrialActionsUpdate restart;
      if ($composer.shouldExecute($dirty & 1, ($dirty & 599187) != 599186)) {
         // Worked example: no known account together with a sign-in action takes the sign-in
         // branch; a known account or a null action falls through to the trial button.
         if (!isDisabled && headerText != null) {
            $composer.startReplaceGroup(-716132787);
            ModifierBase base = ModifierBase.empty;
            um0 signInLabel = PurchaseSingletons.trialSignInLabel;
            if (isFirst) {
               $composer.startReplaceGroup(-715893002);
               // The button receives !enabled, so with the caller's busy flag it is usable only
               // while not busy. isFirst chooses filled over outlined, and $dirty >> 15 & 14 moves
               // headerText's bits (131072/65536) to the first slot.
               Buttons.filledButton(headerText, Sizes.fillWidth(base, 1.0F), !enabled, null, null, null, null, null, signInLabel, $composer, $dirty >> 15 & 14 | 0x30000030, 504);
               $composer.endGroup(false);
            } else {
               $composer.startReplaceGroup(-715781650);
               Buttons.outlinedButton(headerText, Sizes.fillWidth(base, 1.0F), !enabled, null, null, null, null, signInLabel, $composer, 0x30000030 | $dirty >> 15 & 14, 504);
               $composer.endGroup(false);
            }

            showFooter(StringResolver.get(R.string.purchase_trial_free_note_play, $composer), false, $composer, 0, 2);
            $composer.endGroup(false);
            // The early return closes the restart group itself and registers a restart block, as
            // the end of the method does.
            update = $composer.endRestartGroup();
            if (update != null) {
               restart = new TrialActionsUpdate(isTrial, isDisabled, enabled, product, isFirst, headerText, detailText, $changed, 0);
               update.block = restart;
               return;
            }

            return;
         }

         $composer.startReplaceGroup(-715291912);
         $composer.endGroup(false);
         // Worked example: isTrial true picks the continue wording, and both labels are formatted
         // with 14. The button counts as disabled while checkout is STARTING_TRIAL, is enabled
         // when not busy, and runs detailText on click. 384 covers the null third argument, and
         // 3670016 & $dirty keeps detailText's bits where showTrialButton expects onClick's.
         showTrialButton(
            Strings.formatted(isTrial ? R.string.purchase_trial_start_continue : R.string.purchase_trial_start, new Object[]{14}, $composer),
            StringResolver.get(R.string.purchase_trial_free_note_play, $composer),
            null,
            isFirst,
            product == CheckoutProgress.STARTING_TRIAL,
            !enabled,
            detailText,
            $composer,
            $dirty >> 3 & 7168 | 384 | 3670016 & $dirty
         );
      } else {
         $composer.skipToGroupEnd();
      }

      update = $composer.endRestartGroup();
      if (update == null) {
         return;
      }

      restart = new TrialActionsUpdate(isTrial, isDisabled, enabled, product, isFirst, headerText, detailText, $changed, 1);
      update.block = restart;
   }

   /**
    * Draws a row with the verified icon in accentColor beside a column that holds the bold
    * no-charge title and, when highlighted, a detail line formatted with 14.
    */
   public static final void showTrialPurposeNote(boolean isHighlighted, UiModifier modifier, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(-1971168425);
      if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
         // The SemanticsMerge callback is remembered once; the semantics modifier wraps the
         // caller's modifier, so the caller's padding still applies to the row.
         Object semanticsValue = $composer.rememberedValue();
         if (semanticsValue == Composers.EMPTY) {
            semanticsValue = new SemanticsMerge(13);
            $composer.updateRememberedValue(semanticsValue);
         }

         UiModifier merged = SemanticsKit.semantics(modifier, true, (Callback)semanticsValue);
         RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, ThemeValues.topAlign, $composer, 0);
         int rowHash = Long.hashCode($composer.getCompoundKeyHash());
         LocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
         UiModifier rowMaterialized = ModifierMaterializer.materialize($composer, merged);
         $composer.startReusableNode();
         boolean inserting = $composer.getInserting();
         NodeFactory constructor = LayoutNodeFactory.CONSTRUCTOR;
         if (inserting) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
         NodeUpdater.set(setPolicy, $composer, rowPolicy);
         NodeSetter setLocalMap = NodeSetters.setLocals;
         NodeUpdater.set(setLocalMap, $composer, rowLocals);
         Integer boxedHash = rowHash;
         NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
         NodeUpdater.set(setKeyHash, $composer, boxedHash);
         NodeUpdater.finishKeyHash($composer);
         NodeSetter setModifier = NodeSetters.setModifier;
         NodeUpdater.set(setModifier, $composer, rowMaterialized);
         // The verified icon is built only while VerifiedIcons.cached is null, then reused from
         // the cache.
         BoxHost verifiedIcon = VerifiedIcons.cached;
         if (verifiedIcon == null) {
            IconBuilder builder = new IconBuilder("Filled.VerifiedUser", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            FillBrush brush = new FillBrush(ConfigHolder.black);
            ListBuilder path = new ListBuilder(2);
            path.moveTo(12.0F, 1.0F);
            path.lineTo(3.0F, 5.0F);
            path.verticalLineToRelative(6.0F);
            path.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
            path.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
            path.lineTo(21.0F, 5.0F);
            path.lineToRelative(-9.0F, -4.0F);
            path.close();
            path.moveTo(10.0F, 17.0F);
            path.lineToRelative(-4.0F, -4.0F);
            path.lineToRelative(1.41F, -1.41F);
            path.lineTo(10.0F, 14.17F);
            path.lineToRelative(6.59F, -6.59F);
            path.lineTo(18.0F, 9.0F);
            path.lineToRelative(-8.0F, 8.0F);
            path.close();
            IconBuilder.addPath(builder, path.nodes, 0, brush, 14336);
            verifiedIcon = builder.build();
            VerifiedIcons.cached = verifiedIcon;
         }

         ModifierBase base = ModifierBase.empty;
         ScaffoldHost.show(verifiedIcon, null, Sizes.size(base, 20.0F), accentColor, $composer, 3504, 0);
         Spacers.spacer($composer, Sizes.width(base, 10.0F));
         ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, ThemeValues.startAlign, $composer, 0);
         int columnHash = Long.hashCode($composer.getCompoundKeyHash());
         LocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
         UiModifier columnMaterialized = ModifierMaterializer.materialize($composer, base);
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         NodeUpdater.set(setPolicy, $composer, columnPolicy);
         NodeUpdater.set(setLocalMap, $composer, columnLocals);
         ComposeShortcuts.setKeyHash(columnHash, $composer, setKeyHash, $composer);
         NodeUpdater.set(setModifier, $composer, columnMaterialized);
         String title = StringResolver.get(R.string.purchase_trial_no_charge_title, $composer);
         TextStyling titleStyle;
         // A highlighted note uses emphasisStyle for the title, otherwise bodyStyle; both are
         // rendered bold.
         if (isHighlighted) {
            $composer.startReplaceGroup(1041205702);
            titleStyle = ThemeValues.typography($composer).emphasisStyle;
         } else {
            $composer.startReplaceGroup(1041206983);
            titleStyle = ThemeValues.typography($composer).bodyStyle;
         }

         $composer.endGroup(false);
         Texts.text(title, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 1572864, 0, 131006);
         // Only the highlighted note, the one inside the trial section, adds the muted detail
         // line.
         if (isHighlighted) {
            $composer.startReplaceGroup(-2082195103);
            String detail = Strings.formatted(R.string.purchase_trial_no_charge_detail, new Object[]{14}, $composer);
            TextStyling detailStyle = ThemeValues.typography($composer).bodyStyle;
            long mutedColor = ThemeValues.colors($composer).mutedColor;
            Texts.text(
               detail,
               Paddings.padding(base, 0.0F, 3.0F, 0.0F, 0.0F, 13),
               mutedColor,
               0L,
               null,
               null,
               null,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               detailStyle,
               $composer,
               48,
               0,
               131064
            );
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(-2081869851);
            $composer.endGroup(false);
         }

         // The first endGroup(true) closes the text column and the second closes the row.
         $composer.endGroup(true);
         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new ActionFunction(isHighlighted, modifier, $changed, 0);
      }
   }

   /**
    * Draws the trial purpose header, two bullets with only the second highlighted, and a footer
    * with its default alignment.
    */
   public static final void showTrialPurpose(int $changed, ComposeScope $composer) {
      $composer.startRestartGroup(216485628);
      if ($composer.shouldExecute($changed & 1, $changed != 0)) {
         Texts.text(
            StringResolver.get(R.string.purchase_trial_purpose_header, $composer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            ((TypeScale)$composer.consume(TypeScaleLocals.LOCAL)).headerStyle,
            $composer,
            0,
            0,
            131070
         );
         showBulletItem(StringResolver.get(R.string.purchase_trial_purpose_item1, $composer), false, $composer, 48);
         showBulletItem(StringResolver.get(R.string.purchase_trial_purpose_item2, $composer), true, $composer, 48);
         showFooter(StringResolver.get(R.string.purchase_trial_purpose_survives, $composer), false, $composer, 0, 2);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new GroupRestart($changed, 3);
      }
   }

   /**
    * Draws the buy or upgrade control, the web-purchase notes, an optional outlined button with
    * its sign-in error, and an optional account prompt. isDisabled selects the upgrade wording,
    * and enabled selects showTrialButton over a plain button followed by a caption.
    */
   public static final void showUpgradeOptions(CoroutineScope2 scope, CheckoutProgress product, boolean paperReached, boolean showNote, Action pollError, boolean isMark, boolean isDisabled, PlanTier paperSource, boolean enabled, ComposeScope $composer, int $changed) {
      $composer.startRestartGroup(-1646991354);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ((($changed & 8) == 0 ? $composer.changed(scope) : $composer.changedInstance(scope)) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      int absent = -1;
      if (($changed & 48) == 0) {
         $dirty |= $composer.changed(product == null ? -1 : product.ordinal()) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer.changed(paperReached) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= $composer.changed(showNote) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= $composer.changedInstance(pollError) ? 16384 : 8192;
      }

      if (($changed & 196608) == 0) {
         $dirty |= $composer.changed(isMark) ? 131072 : 65536;
      }

      if (($changed & 1572864) == 0) {
         $dirty |= $composer.changed(isDisabled) ? 1048576 : 524288;
      }

      if (($changed & 12582912) == 0) {
         $dirty |= $composer.changed(paperSource != null ? paperSource.ordinal() : absent) ? 8388608 : 4194304;
      }

      if (($changed & 100663296) == 0) {
         $dirty |= $composer.changed(enabled) ? 67108864 : 33554432;
      }

      if ($composer.shouldExecute($dirty & 1, ($dirty & 38347923) != 38347922)) {
         UriHandler formatter = (UriHandler)$composer.consume(CompositionLocalsKt.getLocalUriHandler());
         // The BackgroundTask buy action is rebuilt when isDisabled's changed bit is set, when the
         // scope changed, or when the URI handler instance changed.
         boolean inputsChanged = ($dirty & 3670016) == 1048576
            | (($dirty & 14) == 4 || ($dirty & 8) != 0 && $composer.changedInstance(scope))
            | $composer.changedInstance(formatter);
         Object buyValue = $composer.rememberedValue();
         Object empty = Composers.EMPTY;
         if (inputsChanged || buyValue == empty) {
            buyValue = new BackgroundTask(scope, isDisabled, formatter);
            $composer.updateRememberedValue(buyValue);
         }

         Action buyAction = (Action)buyValue;
         PlanTier family = PlanTier.FAMILY;
         // Worked example: isDisabled with the FAMILY tier gives purchase_upgrade_family_title,
         // isDisabled with any other tier gives purchase_upgrade_title, and not isDisabled gives
         // purchase_web_buy.
         String title = StringResolver.get(
            isDisabled ? paperSource == family ? R.string.purchase_upgrade_family_title : R.string.purchase_upgrade_title : R.string.purchase_web_buy, $composer
         );
         int subtitleRes;
         // Non-family tiers use STUDENT; for FAMILY, the kind is FAMILY_PRICE only if
         // StoreKind.WEB equals the local PLAY value, otherwise FAMILY_TWENTY_PERCENT.
         if (isDisabled) {
            SubtitleKind kind;
            if (paperSource != family) {
               kind = SubtitleKind.STUDENT;
            } else {
               StoreKind storeKind = StoreKind.PLAY;
               kind = StoreKind.WEB == storeKind ? SubtitleKind.FAMILY_PRICE : SubtitleKind.FAMILY_TWENTY_PERCENT;
            }

            // The kind's ordinal picks the subtitle: 0 the plain upgrade subtitle, 1 the family
            // subtitle, 2 the half variant, 3 the off20 variant. Any other ordinal calls
            // Unreachable.fail and leaves 0.
            int kindIndex = kind.ordinal();
            if (kindIndex != 0) {
               if (kindIndex != 1) {
                  if (kindIndex != 2) {
                     if (kindIndex == 3) {
                        subtitleRes = R.string.purchase_upgrade_family_subtitle_off20;
                     } else {
                        Unreachable.fail();
                        subtitleRes = 0;
                     }
                  } else {
                     subtitleRes = R.string.purchase_upgrade_family_subtitle_half;
                  }
               } else {
                  subtitleRes = R.string.purchase_upgrade_family_subtitle;
               }
            } else {
               subtitleRes = R.string.purchase_upgrade_subtitle;
            }
         } else {
            subtitleRes = R.string.purchase_buy_subtitle;
         }

         String subtitle = StringResolver.get(subtitleRes, $composer);
         ModifierBase base = ModifierBase.empty;
         // With enabled true, the control is a showTrialButton whose isActive is showNote, whose
         // disabled flag is product == OPENING_CHECKOUT and whose enabled is !paperReached; $dirty
         // & 7168 passes showNote's bits into isActive's slot.
         if (enabled) {
            $composer.startReplaceGroup(188192572);
            showTrialButton(title, subtitle, null, showNote, product == CheckoutProgress.OPENING_CHECKOUT, !paperReached, buyAction, $composer, $dirty & 7168 | 384);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(188371225);
            // Otherwise a ButtonLabel built from product and title goes into a filled button when
            // showNote holds and an outlined one if not, both enabled only while paperReached is
            // false, followed by the subtitle as a muted caption.
            um0 buttonLabel = ComposableLambdas.remember(-41638722, new ButtonLabel(product, title, 16), $composer);
            if (showNote) {
               $composer.startReplaceGroup(188529790);
               Buttons.filledButton(buyAction, Sizes.fillWidth(base, 1.0F), !paperReached, null, null, null, null, null, buttonLabel, $composer, 805306416, 504);
               $composer.endGroup(false);
            } else {
               $composer.startReplaceGroup(188637174);
               Buttons.outlinedButton(buyAction, Sizes.fillWidth(base, 1.0F), !paperReached, null, null, null, null, buttonLabel, $composer, 805306416, 504);
               $composer.endGroup(false);
            }

            TextStyling captionStyle = ((TypeScale)$composer.consume(TypeScaleLocals.LOCAL)).captionStyle;
            long mutedColor = ((AppColors)$composer.consume(ColorLocals.LOCAL)).mutedColor;
            Texts.text(subtitle, Paddings.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), mutedColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer, 48, 0, 131064);
            $composer.endGroup(false);
         }

         showFooter(StringResolver.get(R.string.purchase_web_buy_note, $composer), false, $composer, 0, 2);
         // An extra footer appears while BillingManager reports that it is waiting on a web
         // purchase.
         if (BillingManager.INSTANCE.getAwaitingWebPurchase().getValue()) {
            $composer.startReplaceGroup(2084308800);
            showFooter(StringResolver.get(R.string.purchase_web_buy_opened, $composer), false, $composer, 0, 2);
         } else {
            $composer.startReplaceGroup(189119100);
         }

         $composer.endGroup(false);
         // A non-null pollError adds an outlined button that runs it, enabled while paperReached
         // is false; $dirty >> 12 & 14 moves pollError's bits into the first slot.
         if (pollError != null) {
            $composer.startReplaceGroup(189158966);
            Buttons.outlinedButton(
               pollError,
               Paddings.padding(Sizes.fillWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13),
               !paperReached,
               null,
               null,
               null,
               null,
               PurchaseSingletons.signInLabel,
               $composer,
               $dirty >> 12 & 14 | 0x30000030,
               504
            );
            // Only a PAYWALL-phase sign-in result shows an error here, mapped as in the trial
            // case: ordinal 3 network, 4 refused, others the generic message.
            SignInResult result = (SignInResult)Paywall.signInResult.getValue();
            ErrorKind paywallError = null;
            if (result != null) {
               if (result.phase != LoginPhase.PAYWALL) {
                  result = null;
               }

               if (result != null) {
                  paywallError = (ErrorKind)result.error;
               }
            }

            if (paywallError == null) {
               $composer.startReplaceGroup(189500895);
            } else {
               $composer.startReplaceGroup(189500896);
               int errorIndex = paywallError.ordinal();
               showLabel(
                  StringResolver.get(
                     errorIndex != 3 ? errorIndex != 4 ? R.string.sign_in_failed_other : R.string.sign_in_failed_refused : R.string.sign_in_failed_network,
                     $composer
                  ),
                  $composer,
                  0
               );
            }

            $composer.endGroup(false);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(189564508);
            $composer.endGroup(false);
         }

         // isMark adds the PURCHASE account prompt, enabled while paperReached is false, with the
         // dismiss action InitTask(6) remembered once.
         if (isMark) {
            $composer.startReplaceGroup(189595446);
            boolean promptEnabled = !paperReached;
            UiModifier promptModifier = Sizes.fillWidth(base, 1.0F);
            Object dismissValue = $composer.rememberedValue();
            if (dismissValue == empty) {
               dismissValue = new InitTask(6);
               $composer.updateRememberedValue(dismissValue);
            }

            Action dismissAction = (Action)dismissValue;
            AccountPrompt.accountPrompt(ModalKind.PURCHASE, promptEnabled, promptModifier, dismissAction, $composer, 3462, 0);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(189877980);
            $composer.endGroup(false);
         }
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate update = $composer.endRestartGroup();
      if (update != null) {
         update.block = new UpgradeRestart(scope, product, paperReached, showNote, pollError, isMark, isDisabled, paperSource, enabled, $changed);
      }
   }
}
