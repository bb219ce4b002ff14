/*
 * Renders the What's New sheet as a two-variant Compose lambda. Variant 0 draws a surface padded
 * by 16, capped at 560 wide and shaped by the theme's extra-large corner, and uses a new variant 1
 * instance with the same fields as its content. Any other variant lays out a scrolling column with
 * a title, then one row per feature card with an icon, a title, a description and action buttons,
 * then a centred footer button. Both variants skip their work when the composer reports no change,
 * and every node or group they open is closed before they return.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.font.FontWeight;
import com.bradania.mendeley.R;

import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WhatsNewContent implements Function2 {
    /**
     * 0 renders the outer surface; any other value renders the sheet body.
     */
    public final int variant;
    /**
     * Cast to List<CardSpec> when iterated; each element yields one row, in list order.
     */
    public final List features;
    /**
     * Given to the desktop_link card's action and tracked for change, so that action is rebuilt
     * whenever this state object differs.
     */
    public final MutableStateBox desktopLinkState;
    /**
     * Optional: when null, across_papers cards get no button.
     */
    public final Function0 onAcrossPapers;
    /**
     * Handed with locale to each card's open action, which is rebuilt whenever either of them
     * changes.
     */
    public final UriHandler formatter;
    public final Locale locale;
    /**
     * Invoked by the footer button.
     */
    public final Function0 onFooterClick;

    public WhatsNewContent(List features, MutableStateBox desktopLinkState, Function0 onAcrossPapers, UriHandler formatter, Locale locale, Function0 onFooterClick, int variant) {
        this.variant = variant;
        this.features = features;
        this.desktopLinkState = desktopLinkState;
        this.onAcrossPapers = onAcrossPapers;
        this.formatter = formatter;
        this.locale = locale;
        this.onFooterClick = onFooterClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    ComposeScope columnScope = (ComposeScope) obj;
                    int changed = (Integer) obj2;
                    // shouldExecute receives bit 0 of changed and whether the low two bits differ
                    // from 2; when it returns false, skipToGroupEnd keeps the previous output.
                    if (columnScope.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        CornerShapeSpec extraLargeSheetShape = ((ShapeSizes) columnScope.readLocal(ShapesLocal.local)).extraLarge;
                        // The content is a fresh variant 1 instance with the same fields, wrapped
                        // by obtainState under a fixed key; widthIn is given 0 and 560 as its
                        // bounds.
                        Surfaces.surface(PaddingHelper.widthIn(PaddingModifiers.padding(ModifierBase.EMPTY, 16.0F), 0.0F, 560.0F, 1), extraLargeSheetShape.shape, 0L, 0L, 2.0F, 0.0F, null,
                                ReminderScheduling.obtainState(1690395461, new WhatsNewContent(features, this.desktopLinkState, this.onAcrossPapers, this.formatter, this.locale, this.onFooterClick, 1), columnScope),
                                columnScope, 12607494, 108);
                    } else {
                        columnScope.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // These four setters are applied to each node below in the same order: config
                    // takes the measure policy, driverFactory the local map, isInstanceSupported
                    // goes with the key hash, and settings takes the materialized modifier.
                    NodeSetter settings = DocumentHelper.SMALL_ONE;
                    NodeSetter isInstanceSupported = DocumentHelper.SMALL_FOUR;
                    NodeSetter driverFactory = DocumentHelper.SMALL_TWO;
                    NodeSetter config = DocumentHelper.SMALL_THREE;
                    ComposeScope composeScope = (ComposeScope) obj;
                    int changed = (Integer) obj2;
                    HorizontalAlign startAlign = Alignments.columnHorizontal;
                    if (composeScope.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The scroll state is remembered by the composer, so the scroll position
                        // survives recomposition.
                        ScrollState scrollPosition = ScrollModifiers.rememberScroll(composeScope);
                        ModifierBase modifierBase = ModifierBase.EMPTY;
                        // verticalScroll is applied before padding, so the 24 of padding sits
                        // inside the scrolling area and scrolls with the content.
                        CoroutineOwner modifier = PaddingModifiers.padding(ScrollModifiers.verticalScroll(modifierBase, scrollPosition, true), 24.0F);
                        VerticalArrangement columnTop = Arrangements.columnTop;
                        ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(columnTop, startAlign, composeScope, 0);
                        // The compound key hash and the current local map are captured before the
                        // node starts so that the node can be given them by the setters.
                        int hashCode = Long.hashCode(composeScope.getCompoundKeyHash());
                        LocalMap localValues = composeScope.currentLocalMap();
                        CoroutineOwner materialized = ModifierMaterializer.materialize(composeScope, modifier);
                        UiNode.companion.getClass();
                        // Every node here follows one protocol: startReusableNode, then createNode
                        // when inserting or useNode when reusing, then the four setters, and later
                        // a matching endGroup(true).
                        composeScope.startReusableNode();
                        boolean inserting = composeScope.getInserting();
                        NodeFactory nodeFactory = NodeFactories.layoutNode;
                        if (inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        NodeUpdater.set(config, composeScope, columnPolicy);
                        NodeUpdater.set(driverFactory, composeScope, localValues);
                        ComposeShortcuts.setKeyHash(hashCode, composeScope, isInstanceSupported, composeScope);
                        NodeUpdater.set(settings, composeScope, materialized);

                        String title = StringResolver.get(R.string.whatsnew_title, composeScope);
                        TextStyling typography = ((TypeScale) composeScope.readLocal(TypeScaleLocals.LOCAL)).headlineStyle;

                        // The semantics block has no inputs, so it is created once, stored in the
                        // composer's remembered slot and reused on later passes.
                        Object semanticsModifier = composeScope.rememberedValue();
                        Object empty = ComposerKeys.EMPTY;
                        if (semanticsModifier == empty) {
                            semanticsModifier = new SemanticsBlock(12);
                            composeScope.updateRememberedValue(semanticsModifier);
                        }

                        // The title uses the headline style and the remembered semantics modifier.
                        Texts.text(title, SemanticsKit.semantics(modifierBase, false, (DrawFunction) semanticsModifier), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, typography,
                                composeScope, 0, 0, 131068);

                        // The card loop runs inside one replace group so that the number of rows
                        // can change between passes without shifting later slots; it is closed by
                        // endGroup(false) after the loop.
                        composeScope.startReplaceGroup(758205694);

                        // An empty list emits no rows, leaving only the title and the footer.
                        for (CardSpec cardSpec : (List<CardSpec>) features) {
                            // Each row spans the full width with 18 of top padding, and its
                            // children are aligned to the top.
                            CoroutineOwner rowModifier = PaddingModifiers.paddingDefault(Sizes.fillWidth(modifierBase, 1.0F), 0.0F, 18.0F, 0.0F, 0.0F, 13);
                            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.rowStart, Alignment.Companion.getTop(), composeScope, 0);

                            int cardHashCode = Long.hashCode(composeScope.getCompoundKeyHash());
                            LocalMap cardEnv = composeScope.currentLocalMap();
                            CoroutineOwner rowMaterialized = ModifierMaterializer.materialize(composeScope, rowModifier);
                            UiNode.companion.getClass();
                            composeScope.startReusableNode();
                            if (composeScope.getInserting()) {
                                composeScope.createNode(nodeFactory);
                            } else {
                                composeScope.useNode();
                            }
                            NodeUpdater.set(config, composeScope, rowPolicy);
                            NodeUpdater.set(driverFactory, composeScope, cardEnv);
                            ComposeShortcuts.setKeyHash(cardHashCode, composeScope, isInstanceSupported, composeScope);
                            NodeUpdater.set(settings, composeScope, rowMaterialized);

                            // The icon sits in a top-start box with 2 of top padding.
                            CoroutineOwner iconModifier = PaddingModifiers.paddingDefault(modifierBase, 0.0F, 2.0F, 0.0F, 0.0F, 13);
                            BoxPolicy iconPolicy = BoxPolicies.boxPolicy(BoxPolicies.topStart, false);

                            int iconHashCode = Long.hashCode(composeScope.getCompoundKeyHash());
                            LocalMap iconEnv = composeScope.currentLocalMap();
                            CoroutineOwner iconMaterialized = ModifierMaterializer.materialize(composeScope, iconModifier);
                            composeScope.startReusableNode();
                            if (composeScope.getInserting()) {
                                composeScope.createNode(nodeFactory);
                            } else {
                                composeScope.useNode();
                            }
                            NodeUpdater.set(config, composeScope, iconPolicy);
                            NodeUpdater.set(driverFactory, composeScope, iconEnv);
                            ComposeShortcuts.setKeyHash(iconHashCode, composeScope, isInstanceSupported, composeScope);
                            NodeUpdater.set(settings, composeScope, iconMaterialized);

                            WhatsNewCards cardGroups = FeatureCatalog.cardGroups;
                            // Null-checks the card before its fields are read.
                            cardSpec.getClass();
                            String action = cardSpec.action;
                            String iconKey = cardSpec.iconKey;
                            // Unknown icon keys fall back to the AI icon
                            BoxHost icon;
                            // iconKey must not be null, because a string switch on null throws
                            // NullPointerException; compare shares the cards icon, and translation
                            // and translate share one icon.
                            switch (iconKey) {
                                case "split_reorder":
                                    icon = SplitReorderIcon.get();
                                    break;
                                case "translation":
                                    icon = WhatsNewParts.translateIcon();
                                    break;
                                case "citation":
                                    icon = CitationIcon.get();
                                    break;
                                case "device":
                                    icon = DeviceIcon.get();
                                    break;
                                case "extract":
                                    icon = ExtractIcon.get();
                                    break;
                                case "figure":
                                    {
                                        // Built on first use and kept in InsertChartIcon.cached;
                                        // later figure cards reuse the stored icon.
                                        icon = InsertChartIcon.cached;
                                        if (icon != null) {
                                            break;
                                        }
                                        // One path holds the outline and the inner shapes, all
                                        // filled with the black brush and added by a single
                                        // addPath call.
                                        IconBuilder builder = new IconBuilder("Outlined.InsertChart", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                        int fillType = 0; // PathFillType.NonZero
                                        FillBrush brush = new FillBrush(ConfigHolder.black);
                                        ListBuilder path = ComposeShortcuts.startLine(19.0F, 3.0F, 5.0F, 3.0F);
                                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                        path.verticalLineToRelative(14.0F);
                                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                        path.horizontalLineToRelative(14.0F);
                                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                        path.lineTo(21.0F, 5.0F);
                                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                        ComposeShortcuts.appendLines(path, 19.0F, 19.0F, 5.0F, 19.0F);
                                        path.lineTo(5.0F, 5.0F);
                                        path.horizontalLineToRelative(14.0F);
                                        path.verticalLineToRelative(14.0F);
                                        path.close();
                                        ComposeShortcuts.addBar(path, 7.0F, 10.0F, 2.0F, 7.0F);
                                        ComposeShortcuts.addSegment(path, 7.0F, 17.0F, 11.0F, 7.0F);
                                        path.horizontalLineToRelative(2.0F);
                                        path.verticalLineToRelative(10.0F);
                                        path.horizontalLineToRelative(-2.0F);
                                        path.close();
                                        ComposeShortcuts.addBar(path, 15.0F, 13.0F, 2.0F, 4.0F);
                                        path.horizontalLineToRelative(-2.0F);
                                        path.close();
                                        IconBuilder.addPath(builder, path.nodes, 0, brush, 14336);
                                        icon = builder.build();
                                        InsertChartIcon.cached = icon;
                                        break;
                                    }
                                case "account":
                                    icon = AccountIcon.get();
                                    break;
                                case "text_size":
                                    icon = TextSizeIcon.get();
                                    break;
                                case "search":
                                    icon = SearchIcon.get();
                                    break;
                                case "sticky":
                                    icon = StickyIcon.get();
                                    break;
                                case "manuscript":
                                    icon = ManuscriptIcon.get();
                                    break;
                                case "themes":
                                    icon = ThemesIcon.get();
                                    break;
                                case "palette":
                                    icon = PaletteIcon.get();
                                    break;
                                case "webdav":
                                    icon = WebdavIcon.get();
                                    break;
                                case "diagnostics":
                                    icon = DiagnosticsIcon.get();
                                    break;
                                case "formula":
                                    icon = FormulaIcon.get();
                                    break;
                                case "tool_rail":
                                    icon = ToolRailIcon.get();
                                    break;
                                case "open_in_browser":
                                    icon = OpenInBrowserIcon.get();
                                    break;
                                case "ai":
                                    icon = AiIcon.get();
                                    break;
                                case "key":
                                    icon = KeyIcon.get();
                                    break;
                                case "cite":
                                    icon = CiteIcon.get();
                                    break;
                                case "cube":
                                    icon = CubeIcon.get();
                                    break;
                                case "eink":
                                    icon = EinkIcon.get();
                                    break;
                                case "keys":
                                    icon = KeysIcon.get();
                                    break;
                                case "sync":
                                    icon = SyncIcons.sync();
                                    break;
                                case "cards":
                                    icon = CardsIcon.get();
                                    break;
                                case "globe":
                                    icon = GlobeIcon.get();
                                    break;
                                case "split":
                                    icon = SplitIcon.get();
                                    break;
                                case "notes_folder":
                                    icon = NotesFolderIcon.get();
                                    break;
                                case "comment":
                                    icon = CommentIcon.get();
                                    break;
                                case "compare":
                                    icon = CardsIcon.get();
                                    break;
                                case "translate":
                                    icon = WhatsNewParts.translateIcon();
                                    break;
                                case "organize":
                                    icon = OrganizeIcon.get();
                                    break;
                                case "desktop":
                                    icon = DesktopIcons.desktopIcon();
                                    break;
                                case "endnotes":
                                    {
                                        // Uses the same build-once cache as the figure icon,
                                        // stored in NotesIcon.cached.
                                        icon = NotesIcon.cached;
                                        if (icon != null) {
                                            break;
                                        }
                                        IconBuilder builder = new IconBuilder("AutoMirrored.Outlined.Notes", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                                        int fillType = 0; // PathFillType.NonZero
                                        FillBrush brush = new FillBrush(ConfigHolder.black);
                                        // Three subpaths, each started by moveTo and closed, all
                                        // go into one path.
                                        ListBuilder path = new ListBuilder(2);
                                        path.moveTo(21.0F, 11.01F);
                                        path.lineTo(3.0F, 11.0F);
                                        path.verticalLineToRelative(2.0F);
                                        path.horizontalLineToRelative(18.0F);
                                        path.close();
                                        path.moveTo(3.0F, 16.0F);
                                        path.horizontalLineToRelative(12.0F);
                                        path.verticalLineToRelative(2.0F);
                                        path.horizontalLineTo(3.0F);
                                        path.close();
                                        path.moveTo(21.0F, 6.0F);
                                        path.horizontalLineTo(3.0F);
                                        path.verticalLineToRelative(2.01F);
                                        path.lineTo(21.0F, 8.0F);
                                        path.close();
                                        IconBuilder.addPath(builder, path.nodes, 0, brush, 14336);
                                        icon = builder.build();
                                        NotesIcon.cached = icon;
                                        break;
                                    }
                                case "similar":
                                    icon = SyncIcons.similar();
                                    break;
                                default:
                                    icon = AiIcon.get();
                                    break;
                            }
                            CompositionLocal colorsLocal = LocalStyle.key;
                            // The icon is tinted with a colour read from the style local and drawn
                            // 26 square.
                            long color = ((ek0) composeScope.readLocal(colorsLocal)).a;
                            ScaffoldHost.show(icon, null, Sizes.size(modifierBase, 26.0F), color, composeScope, 432, 0);
                            // Closes the icon box opened above.
                            composeScope.endGroup(true);

                            // The text column has 14 of start padding and weight 1 with fill, so
                            // it takes the width left beside the icon.
                            CoroutineOwner textModifier = PaddingModifiers.paddingDefault(modifierBase, 14.0F, 0.0F, 0.0F, 0.0F, 14).then(new WeightModifier(1.0F, true));
                            ColumnPolicy textPolicy = ColumnLayouts.measurePolicy(columnTop, startAlign, composeScope, 0);

                            int textHashCode = Long.hashCode(composeScope.getCompoundKeyHash());
                            LocalMap textEnv = composeScope.currentLocalMap();
                            CoroutineOwner textMaterialized = ModifierMaterializer.materialize(composeScope, textModifier);
                            composeScope.startReusableNode();
                            if (composeScope.getInserting()) {
                                composeScope.createNode(nodeFactory);
                            } else {
                                composeScope.useNode();
                            }
                            NodeUpdater.set(config, composeScope, textPolicy);
                            NodeUpdater.set(driverFactory, composeScope, textEnv);
                            ComposeShortcuts.setKeyHash(textHashCode, composeScope, isInstanceSupported, composeScope);
                            NodeUpdater.set(settings, composeScope, textMaterialized);

                            // whatsNewFor(cardSpec) returns a pair whose first is the title's
                            // string resource and whose second is the description's; it is called
                            // once for each.
                            String cardTitle = StringResolver.get(((Number) FeatureCatalog.whatsNewFor(cardSpec).first).intValue(), composeScope);
                            CompositionLocal themeLocal = TypeScaleLocals.LOCAL;
                            TextStyling typographyTitle = ((TypeScale) composeScope.readLocal(themeLocal)).emphasisStyle;

                            // The title is drawn at medium weight in the emphasis style; the
                            // description below uses the body style, 2 of top padding and a muted
                            // colour from the style local.
                            Texts.text(cardTitle, null, 0L, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, typographyTitle, composeScope, 1572864, 0,
                                    131006);

                            String description = StringResolver.get(((Number) FeatureCatalog.whatsNewFor(cardSpec).second).intValue(), composeScope);
                            TextStyling typographyDesc = ((TypeScale) composeScope.readLocal(themeLocal)).bodyStyle;
                            long onSurfaceVariant = ((ek0) composeScope.readLocal(colorsLocal)).s;

                            Texts.text(description, PaddingModifiers.paddingDefault(modifierBase, 0.0F, 2.0F, 0.0F, 0.0F, 13), onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, typographyDesc, composeScope, 48, 0, 131064);

                            // Each optional button sits in a replace group with a distinct key in
                            // both branches, so a card gaining or losing a button only replaces
                            // that group.
                            if (EqualityUtils.areEqual(action, "device_layout")) {
                                composeScope.startReplaceGroup(-1503124139);
                                // roleLayoutApplied is read during composition; its negation goes
                                // in the third argument, and its value feeds the label, so the
                                // button follows the setting.
                                boolean devToolsState = (Boolean) AppSettings.roleLayoutApplied.getValue();
                                boolean devToolsNotState = !devToolsState;
                                boolean cardChanged = composeScope.changedInstance(cardSpec);
                                Object payload = composeScope.rememberedValue();
                                // The click action is rebuilt only when the card instance changed
                                // or nothing was remembered yet; otherwise the stored action is
                                // reused.
                                if (cardChanged || payload == empty) {
                                    payload = new CardAction(0, cardSpec);
                                    composeScope.updateRememberedValue(payload);
                                }
                                Buttons.textButton((Function0) payload, null, devToolsNotState, null, null, null,
                                        ReminderScheduling.obtainState(2073922337, new StateLabelLambda(7, devToolsState), composeScope), composeScope, 805306368, 506);
                                composeScope.endGroup(false);
                            } else {
                                composeScope.startReplaceGroup(-1502566759);
                                composeScope.endGroup(false);
                            }

                            if (EqualityUtils.areEqual(action, "desktop_link")) {
                                composeScope.startReplaceGroup(-1502277808);
                                boolean cardChanged = composeScope.changedInstance(cardSpec);
                                MutableStateBox navHandler = this.desktopLinkState;
                                // Bitwise | makes sure changed is called for each input, so the
                                // composer records every compared value on each pass.
                                boolean anyChanged = cardChanged | composeScope.changed(navHandler);
                                Object payload = composeScope.rememberedValue();
                                if (anyChanged || payload == empty) {
                                    payload = new CardLinkAction(cardSpec, navHandler, 0);
                                    composeScope.updateRememberedValue(payload);
                                }
                                Buttons.textButton((Function0) payload, null, false, null, null, null, WhatsNewParts.desktopLinkLabel, composeScope, 805306368, 510);
                                composeScope.endGroup(false);
                            } else {
                                composeScope.startReplaceGroup(-1501992391);
                                composeScope.endGroup(false);
                            }

                            Function0 acrossPapersAction;
                            // Needs both the across_papers action and a non-null onAcrossPapers;
                            // otherwise only the empty group is emitted.
                            if (EqualityUtils.areEqual(action, "across_papers") && (acrossPapersAction = this.onAcrossPapers) != null) {
                                composeScope.startReplaceGroup(-1501746096);
                                boolean anyChanged = composeScope.changedInstance(cardSpec) | composeScope.changed(acrossPapersAction);
                                Object payload = composeScope.rememberedValue();
                                if (anyChanged || payload == empty) {
                                    payload = new CardLinkAction(cardSpec, acrossPapersAction, 1);
                                    composeScope.updateRememberedValue(payload);
                                }
                                Buttons.textButton((Function0) payload, null, false, null, null, null, WhatsNewParts.acrossPapersLabel, composeScope, 805306368, 510);
                                composeScope.endGroup(false);
                            } else {
                                composeScope.startReplaceGroup(-1501460679);
                                composeScope.endGroup(false);
                            }

                            // The open button is emitted for every card, with an action rebuilt
                            // when the card, formatter or locale changes.
                            composeScope.startReplaceGroup(-1501300750);
                            boolean cardChanged = composeScope.changedInstance(cardSpec);
                            UriHandler holder = this.formatter;
                            boolean holderChanged = cardChanged | composeScope.changedInstance(holder);
                            Locale loc = this.locale;
                            boolean anyChanged = holderChanged | composeScope.changed(loc);
                            Object payload = composeScope.rememberedValue();
                            if (anyChanged || payload == empty) {
                                payload = new SwitchTask(cardSpec, holder, loc, 10);
                                composeScope.updateRememberedValue(payload);
                            }
                            Buttons.textButton((Function0) payload, null, false, null, null, null, WhatsNewParts.openLabel, composeScope, 805306368, 510);
                            composeScope.endGroup(false);
                            // These close the text column and then the row, the two nodes still
                            // open for this card.
                            composeScope.endGroup(true);
                            composeScope.endGroup(true);
                        }

                        // Closes the replace group opened before the loop.
                        composeScope.endGroup(false);
                        CoroutineOwner footerModifier = PaddingModifiers.paddingDefault(Sizes.fillWidth(modifierBase, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13);
                        // The footer row centres its content horizontally and vertically and sits
                        // 20 below the cards.
                        RowPolicy footerPolicy = RowLayouts.measurePolicy(Arrangements.rowCenter, Alignment.Companion.getCenterVertically(), composeScope, 54);

                        int footerHashCode = Long.hashCode(composeScope.getCompoundKeyHash());
                        LocalMap footerEnv = composeScope.currentLocalMap();
                        CoroutineOwner footerMaterialized = ModifierMaterializer.materialize(composeScope, footerModifier);
                        UiNode.companion.getClass();
                        composeScope.startReusableNode();
                        if (composeScope.getInserting()) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        NodeUpdater.set(config, composeScope, footerPolicy);
                        NodeUpdater.set(driverFactory, composeScope, footerEnv);
                        ComposeShortcuts.setKeyHash(footerHashCode, composeScope, isInstanceSupported, composeScope);
                        NodeUpdater.set(settings, composeScope, footerMaterialized);

                        Buttons.textButton(this.onFooterClick, null, false, null, null, null, WhatsNewParts.footerLabel, composeScope, 805306368, 510);
                        // Closes the footer row and then the scrolling column.
                        composeScope.endGroup(true);
                        composeScope.endGroup(true);
                    } else {
                        // Nothing changed, so the body keeps its previous output.
                        composeScope.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
