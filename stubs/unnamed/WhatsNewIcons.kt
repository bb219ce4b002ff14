// Stand-ins for the material icons (androidx.compose.material.icons) under made-up names, as the what's-new sheet draws its cards and FaqCatalog its entries: each a plain placeholder shape, one solid path, built on first use.
package unnamed

/** A square inset by 4 on each side. */
private val SQUARE = floatArrayOf(4f, 4f, 20f, 4f, 20f, 20f, 4f, 20f)

/** A triangle standing on its base. */
private val TRIANGLE = floatArrayOf(12f, 3f, 21f, 20f, 3f, 20f)

/** A diamond touching the middle of each side. */
private val DIAMOND = floatArrayOf(12f, 2f, 22f, 12f, 12f, 22f, 2f, 12f)

/** A wide bar across the middle. */
private val BAR = floatArrayOf(3f, 8f, 21f, 8f, 21f, 16f, 3f, 16f)

/** A 24 by 24 icon named name: one solid path through points (x, y pairs), closed. */
private fun placeholderIcon(name: String, points: FloatArray): BoxHost {
    val builder = IconBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 96)
    val path = ListBuilder(2)
    path.moveTo(points[0], points[1])
    for (i in 2 until points.size step 2) {
        path.lineTo(points[i], points[i + 1])
    }
    path.close()
    IconBuilder.addPath(builder, path.nodes, 0, FillBrush(ConfigHolder.black), 14336)
    return builder.build()
}

/**
 * Unlike the material icons, each of which draws its own glyph, these icons share the four shapes
 * above, so icons built from the same shape (AccountIcon, AiIcon and GlobeIcon, for example) have
 * identical paths and differ only in name.
 */
object AccountIcon { private val icon by lazy { placeholderIcon("Outlined.Account", DIAMOND) }; @JvmStatic fun get(): BoxHost = icon }
object AiIcon { private val icon by lazy { placeholderIcon("Outlined.Ai", DIAMOND) }; @JvmStatic fun get(): BoxHost = icon }
object CardsIcon { private val icon by lazy { placeholderIcon("Outlined.Cards", SQUARE) }; @JvmStatic fun get(): BoxHost = icon }
object CitationIcon { private val icon by lazy { placeholderIcon("Outlined.Citation", BAR) }; @JvmStatic fun get(): BoxHost = icon }
object CiteIcon { private val icon by lazy { placeholderIcon("Outlined.Cite", BAR) }; @JvmStatic fun get(): BoxHost = icon }
object CommentIcon { private val icon by lazy { placeholderIcon("Outlined.Comment", SQUARE) }; @JvmStatic fun get(): BoxHost = icon }
object CubeIcon { private val icon by lazy { placeholderIcon("Outlined.Cube", DIAMOND) }; @JvmStatic fun get(): BoxHost = icon }
object DeviceIcon { private val icon by lazy { placeholderIcon("Outlined.Device", SQUARE) }; @JvmStatic fun get(): BoxHost = icon }
object DiagnosticsIcon { private val icon by lazy { placeholderIcon("Outlined.Diagnostics", TRIANGLE) }; @JvmStatic fun get(): BoxHost = icon }
object EinkIcon { private val icon by lazy { placeholderIcon("Outlined.Eink", SQUARE) }; @JvmStatic fun get(): BoxHost = icon }
object ExtractIcon { private val icon by lazy { placeholderIcon("Outlined.Extract", TRIANGLE) }; @JvmStatic fun get(): BoxHost = icon }
object FormulaIcon { private val icon by lazy { placeholderIcon("Outlined.Formula", TRIANGLE) }; @JvmStatic fun get(): BoxHost = icon }
object GlobeIcon { private val icon by lazy { placeholderIcon("Outlined.Globe", DIAMOND) }; @JvmStatic fun get(): BoxHost = icon }
object KeyIcon { private val icon by lazy { placeholderIcon("Outlined.Key", BAR) }; @JvmStatic fun get(): BoxHost = icon }
object KeysIcon { private val icon by lazy { placeholderIcon("Outlined.Keys", BAR) }; @JvmStatic fun get(): BoxHost = icon }
object ManuscriptIcon { private val icon by lazy { placeholderIcon("Outlined.Manuscript", SQUARE) }; @JvmStatic fun get(): BoxHost = icon }
object NotesFolderIcon { private val icon by lazy { placeholderIcon("Outlined.NotesFolder", SQUARE) }; @JvmStatic fun get(): BoxHost = icon }
object OpenInBrowserIcon { private val icon by lazy { placeholderIcon("Outlined.OpenInBrowser", TRIANGLE) }; @JvmStatic fun get(): BoxHost = icon }
object OrganizeIcon { private val icon by lazy { placeholderIcon("Outlined.Organize", BAR) }; @JvmStatic fun get(): BoxHost = icon }
object PaletteIcon { private val icon by lazy { placeholderIcon("Outlined.Palette", DIAMOND) }; @JvmStatic fun get(): BoxHost = icon }
object SearchIcon { private val icon by lazy { placeholderIcon("Outlined.Search", DIAMOND) }; @JvmStatic fun get(): BoxHost = icon }
object SplitIcon { private val icon by lazy { placeholderIcon("Outlined.Split", BAR) }; @JvmStatic fun get(): BoxHost = icon }
object SplitReorderIcon { private val icon by lazy { placeholderIcon("Outlined.SplitReorder", BAR) }; @JvmStatic fun get(): BoxHost = icon }
object StickyIcon { private val icon by lazy { placeholderIcon("Outlined.Sticky", SQUARE) }; @JvmStatic fun get(): BoxHost = icon }
object TextSizeIcon { private val icon by lazy { placeholderIcon("Outlined.TextSize", TRIANGLE) }; @JvmStatic fun get(): BoxHost = icon }
object ThemesIcon { private val icon by lazy { placeholderIcon("Outlined.Themes", DIAMOND) }; @JvmStatic fun get(): BoxHost = icon }
object ToolRailIcon { private val icon by lazy { placeholderIcon("Outlined.ToolRail", BAR) }; @JvmStatic fun get(): BoxHost = icon }
object WebdavIcon { private val icon by lazy { placeholderIcon("Outlined.Webdav", TRIANGLE) }; @JvmStatic fun get(): BoxHost = icon }
object TranslateIcon { private val icon by lazy { placeholderIcon("Outlined.Translate", DIAMOND) }; @JvmStatic fun get(): BoxHost = icon }

/** The desktop icon. */
object DesktopIcons { private val icon by lazy { placeholderIcon("Outlined.Desktop", SQUARE) }; @JvmStatic fun desktopIcon(): BoxHost = icon }

/** The sync and similar-papers icons. */
object SyncIcons {
    private val syncIcon by lazy { placeholderIcon("Outlined.Sync", TRIANGLE) }
    private val similarIcon by lazy { placeholderIcon("Outlined.Similar", DIAMOND) }
    @JvmStatic fun sync(): BoxHost = syncIcon
    @JvmStatic fun similar(): BoxHost = similarIcon
    @JvmStatic fun syncIcon(): BoxHost = syncIcon
    @JvmStatic fun similarIcon(): BoxHost = similarIcon
}

/** Outlined.InsertChart, built by its caller on first use and kept here. */
object InsertChartIcon { @JvmField var cached: BoxHost? = null }

/** AutoMirrored.Outlined.Notes, built by its caller on first use and kept here. */
object NotesIcon { @JvmField var cached: BoxHost? = null }

// The FAQ's icons: the what's-new icon of the same subject where there is one, else a placeholder of their own.
object AccountIcons { @JvmStatic fun accountIcon(): BoxHost = AccountIcon.get() }
object AiKeyIcons { @JvmStatic fun aiKeyIcon(): BoxHost = KeyIcon.get() }
object AiNotesIcons { @JvmStatic fun aiNotesIcon(): BoxHost = AiIcon.get() }
object CitationIcons { @JvmStatic fun citationIcon(): BoxHost = CitationIcon.get() }
object CrossSearchIcons { @JvmStatic fun crossSearchIcon(): BoxHost = SearchIcon.get() }
object DeviceRoleIcons { @JvmStatic fun deviceRoleIcon(): BoxHost = DeviceIcon.get() }
object FormulaIcons { @JvmStatic fun formulaIcon(): BoxHost = FormulaIcon.get() }
object KeyIcons { @JvmStatic fun keyIcon(): BoxHost = KeysIcon.get() }
object ManuscriptIcons { @JvmStatic fun manuscriptIcon(): BoxHost = ManuscriptIcon.get() }
object NotesFolderIcons { @JvmStatic fun notesFolderIcon(): BoxHost = NotesFolderIcon.get() }
object OrganizeIcons { @JvmStatic fun organizeIcon(): BoxHost = OrganizeIcon.get() }
object StickyNoteIcons { @JvmStatic fun stickyNoteIcon(): BoxHost = StickyIcon.get() }
object StructuresIcons { @JvmStatic fun structuresIcon(): BoxHost = CubeIcon.get() }
object TwoPanesIcons { @JvmStatic fun twoPanesIcon(): BoxHost = SplitIcon.get() }
object WebdavIcons { @JvmStatic fun webdavIcon(): BoxHost = WebdavIcon.get() }
object WebPageIcons { @JvmStatic fun webPageIcon(): BoxHost = GlobeIcon.get() }
object AddPdfIcons { private val icon by lazy { placeholderIcon("Outlined.AddPdf", SQUARE) }; @JvmStatic fun addPdfIcon(): BoxHost = icon }
object BackupIcons { private val icon by lazy { placeholderIcon("Outlined.Backup", TRIANGLE) }; @JvmStatic fun backupIcon(): BoxHost = icon }
object FigurePanelIcons { private val icon by lazy { placeholderIcon("Outlined.FigurePanel", SQUARE) }; @JvmStatic fun figurePanelIcon(): BoxHost = icon }
object HandwritingSearchIcons { private val icon by lazy { placeholderIcon("Outlined.HandwritingSearch", DIAMOND) }; @JvmStatic fun handwritingSearchIcon(): BoxHost = icon }
object HighlightIcons { private val icon by lazy { placeholderIcon("Outlined.Highlight", BAR) }; @JvmStatic fun highlightIcon(): BoxHost = icon }
object InkSyncIcons { private val icon by lazy { placeholderIcon("Outlined.InkSync", TRIANGLE) }; @JvmStatic fun inkSyncIcon(): BoxHost = icon }
object LibraryIcons { private val icon by lazy { placeholderIcon("Outlined.Library", SQUARE) }; @JvmStatic fun libraryIcon(): BoxHost = icon }
object LocalPdfIcons { private val icon by lazy { placeholderIcon("Outlined.LocalPdf", SQUARE) }; @JvmStatic fun localPdfIcon(): BoxHost = icon }
object ReadingInkIcons { private val icon by lazy { placeholderIcon("Outlined.ReadingInk", TRIANGLE) }; @JvmStatic fun readingInkIcon(): BoxHost = icon }
object ReadingModeIcons { private val icon by lazy { placeholderIcon("Outlined.ReadingMode", BAR) }; @JvmStatic fun readingModeIcon(): BoxHost = icon }
object SentenceLinkIcons { private val icon by lazy { placeholderIcon("Outlined.SentenceLink", BAR) }; @JvmStatic fun sentenceLinkIcon(): BoxHost = icon }
object SwitchPapersIcons { private val icon by lazy { placeholderIcon("Outlined.SwitchPapers", DIAMOND) }; @JvmStatic fun switchPapersIcon(): BoxHost = icon }
object TrialIcons { private val icon by lazy { placeholderIcon("Outlined.Trial", DIAMOND) }; @JvmStatic fun trialIcon(): BoxHost = icon }
object UndoIcons { private val icon by lazy { placeholderIcon("Outlined.Undo", TRIANGLE) }; @JvmStatic fun undoIcon(): BoxHost = icon }
object WebSnapshotIcons { private val icon by lazy { placeholderIcon("Outlined.WebSnapshot", SQUARE) }; @JvmStatic fun webSnapshotIcon(): BoxHost = icon }
