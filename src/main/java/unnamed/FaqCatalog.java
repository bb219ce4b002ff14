/*
 * Defines FAQ content as one static, ordered list of groups, each pairing a group title resource
 * with its entries. Every entry carries a short code, an icon, a title and a body string resource,
 * and an optional action; only the desktop entry F39 sets one. The list is built while the class
 * initializes, so every icon call in it runs then, including the four private builders here. Each
 * builder draws its outline into a path, fills it with the shared icon color, and keeps the result
 * in a holder field so repeated calls return the same icon.
 */
package unnamed;

import com.bradania.mendeley.R;

import java.util.List;

public abstract class FaqCatalog {
	/**
	 * Five groups, in order start, reading, annotating, finding and data, holding 8, 10, 6, 10 and
	 * 9 entries. Entries follow list order, not code order: F37, F46 and F47 come right after F5,
	 * and F39 sits between F30 and F31, so a code number says nothing about position. Several
	 * entries (F7, F9, F10, F14, F15, F16, F19, F44) use help_ string resources rather than faq_
	 * ones, so renaming those resources touches this list.
	 */
	public static final List faqGroups = CollectionUtils.listOf(new FaqGroup[]{
		new FaqGroup(R.string.faq_group_start, CollectionUtils.listOf(new FaqEntry[]{
			new FaqEntry("F1", LibraryIcons.libraryIcon(), R.string.faq_library_title, R.string.faq_library_body, null),
			new FaqEntry("F2", SyncIcons.syncIcon(), R.string.faq_sync_title, R.string.faq_sync_body, null),
			new FaqEntry("F3", OrganizeIcons.organizeIcon(), R.string.faq_organize_title, R.string.faq_organize_body, null),
			new FaqEntry("F4", AddPdfIcons.addPdfIcon(), R.string.faq_add_pdf_title, R.string.faq_add_pdf_body, null),
			new FaqEntry("F5", LocalPdfIcons.localPdfIcon(), R.string.faq_local_pdf_title, R.string.faq_local_pdf_body, null),
			new FaqEntry("F37", WebdavIcons.webdavIcon(), R.string.faq_webdav_title, R.string.faq_webdav_body, null),
			new FaqEntry("F46", WebSnapshotIcons.webSnapshotIcon(), R.string.faq_web_snapshots_title, R.string.faq_web_snapshots_body, null),
			new FaqEntry("F47", WebPageIcons.webPageIcon(), R.string.faq_open_web_page_title, R.string.faq_open_web_page_body, null)
		})),
		new FaqGroup(R.string.faq_group_reading, CollectionUtils.listOf(new FaqEntry[]{
			new FaqEntry("F7", ReadingModeIcons.readingModeIcon(), R.string.faq_reading_mode_title, R.string.help_reading_body, null),
			new FaqEntry("F8", ReadingInkIcons.readingInkIcon(), R.string.faq_reading_ink_title, R.string.faq_reading_ink_body, null),
			new FaqEntry("F9", TwoPanesIcons.twoPanesIcon(), R.string.faq_two_panes_title, R.string.help_dual_body, null),
			new FaqEntry("F10", SwitchPapersIcons.switchPapersIcon(), R.string.faq_switch_papers_title, R.string.help_shelf_body, null),
			new FaqEntry("F11", FigurePanelIcons.figurePanelIcon(), R.string.faq_figure_panel_title, R.string.faq_figure_panel_body, null),
			new FaqEntry("F12", CitationIcons.citationIcon(), R.string.faq_citation_title, R.string.faq_citation_body, null),
			new FaqEntry("F13", scannedIcon(), R.string.faq_scanned_title, R.string.faq_scanned_body, null),
			new FaqEntry("F42", StructuresIcons.structuresIcon(), R.string.faq_structures_question, R.string.faq_structures_answer, null),
			new FaqEntry("F44", SentenceLinkIcons.sentenceLinkIcon(), R.string.help_faq_sentence_link_title, R.string.help_faq_sentence_link_body, null),
			new FaqEntry("F45", FormulaIcons.formulaIcon(), R.string.faq_formula_latex_title, R.string.faq_formula_latex_body, null)
		})),
		new FaqGroup(R.string.faq_group_annotating, CollectionUtils.listOf(new FaqEntry[]{
			new FaqEntry("F14", HighlightIcons.highlightIcon(), R.string.faq_highlights_title, R.string.help_annotate_body, null),
			new FaqEntry("F15", StickyNoteIcons.stickyNoteIcon(), R.string.faq_sticky_title, R.string.help_sticky_body, null),
			new FaqEntry("F16", MathUtils.handwritingIcon(), R.string.faq_handwriting_title, R.string.help_ink_body, null),
			new FaqEntry("F18", InkSyncIcons.inkSyncIcon(), R.string.faq_ink_sync_title, R.string.faq_ink_sync_body, null),
			new FaqEntry("F19", syncProblemIcon(), R.string.faq_not_sent_title, R.string.help_sync_body, null),
			new FaqEntry("F20", UndoIcons.undoIcon(), R.string.faq_undo_title, R.string.faq_undo_body, null)
		})),
		new FaqGroup(R.string.faq_group_finding, CollectionUtils.listOf(new FaqEntry[]{
			new FaqEntry("F21", CrossSearchIcons.crossSearchIcon(), R.string.faq_cross_search_title, R.string.faq_cross_search_body, null),
			new FaqEntry("F22", HandwritingSearchIcons.handwritingSearchIcon(), R.string.faq_handwriting_search_title, R.string.faq_handwriting_search_body, null),
			new FaqEntry("F23", SurfaceFactory.themesIcon(), R.string.faq_themes_title, R.string.faq_themes_body, null),
			new FaqEntry("F24", ManuscriptIcons.manuscriptIcon(), R.string.faq_manuscript_title, R.string.faq_manuscript_body, null),
			new FaqEntry("F25", CiteIcons.citeIcon(), R.string.faq_cite_title, R.string.faq_cite_body, null),
			new FaqEntry("F26", NotesFolderIcons.notesFolderIcon(), R.string.faq_notes_folder_title, R.string.faq_notes_folder_body, null),
			new FaqEntry("F27", ExtractIcons.extractIcon(), R.string.faq_extract_title, R.string.faq_extract_body, null),
			new FaqEntry("F28", SyncIcons.similarIcon(), R.string.faq_similar_title, R.string.faq_similar_body, null),
			new FaqEntry("F40", AiNotesIcons.aiNotesIcon(), R.string.faq_ai_notes_title, R.string.faq_ai_notes_body, null),
			new FaqEntry("F41", AiKeyIcons.aiKeyIcon(), R.string.faq_ai_own_key_title, R.string.faq_ai_own_key_body, null)
		})),
		new FaqGroup(R.string.faq_group_data, CollectionUtils.listOf(new FaqEntry[]{
			new FaqEntry("F29", TrialIcons.trialIcon(), R.string.faq_after_trial_title, R.string.faq_after_trial_body, null),
			new FaqEntry("F30", phoneIcon(), R.string.faq_other_device_title, R.string.faq_other_device_body, null),
			new FaqEntry("F39", DesktopIcons.desktopIcon(), R.string.faq_desktop_title, R.string.faq_desktop_body, FaqAction.SEND_DESKTOP_LINK),
			new FaqEntry("F31", BackupIcons.backupIcon(), R.string.faq_backup_title, R.string.faq_backup_body, null),
			new FaqEntry("F32", AccountIcons.accountIcon(), R.string.faq_accounts_title, R.string.faq_accounts_body, null),
			new FaqEntry("F33", KeyIcons.keyIcon(), R.string.faq_keys_title, R.string.faq_keys_body, null),
			new FaqEntry("F38", DeviceRoleIcons.deviceRoleIcon(), R.string.faq_device_role_title, R.string.faq_device_role_body, null),
			new FaqEntry("F35", ReportParser.getShieldIcon(), R.string.faq_data_title, R.string.faq_data_body, null),
			new FaqEntry("F36", mailIcon(), R.string.faq_contact_title, R.string.faq_contact_body, null)
		}))
	});

	// Builds the icon on first use and caches it.
	private static VectorIcon scannedIcon() {
		// A null holder field means the icon has not been built yet; once set, it is returned as
		// is and the path below never runs again.
		VectorIcon icon = ScannedIconCache.icon;
		if (icon == null) {
			// All four size arguments are 24 and every coordinate below falls between 1 and 23, so
			// the drawing fits inside that square.
			VectorIconBuilder builder = new VectorIconBuilder("Outlined.DocumentScanner", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
			int fillType = VectorDefaults.defaultFillType;
			long color = ColorConstants.iconColor;
			SolidFill fill = new SolidFill(color);
			IconPathBuilder path = new IconPathBuilder(2);
			// Top-left corner bracket, traced: from (7,3) left to (4,3), down to (4,6), left to
			// (2,6), up to (2,1), right to (7,1) and back down to (7,3), an L made of 2-unit-thick
			// bars.
			path.moveTo(7.0F, 3.0F);
			path.horizontalLineTo(4.0F);
			path.verticalLineToRelative(3.0F);
			path.horizontalLineTo(2.0F);
			path.verticalLineTo(1.0F);
			path.horizontalLineToRelative(5.0F);
			path.verticalLineTo(3.0F);
			path.close();
			// The next three subpaths repeat that bracket mirrored into the other corners,
			// covering x 17 to 22 by y 1 to 6, x 2 to 7 by y 18 to 23, and x 17 to 22 by y 18 to
			// 23.
			path.moveTo(22.0F, 6.0F);
			path.verticalLineTo(1.0F);
			path.horizontalLineToRelative(-5.0F);
			path.verticalLineToRelative(2.0F);
			path.horizontalLineToRelative(3.0F);
			path.verticalLineToRelative(3.0F);
			path.horizontalLineTo(22.0F);
			path.close();
			path.moveTo(7.0F, 21.0F);
			path.horizontalLineTo(4.0F);
			path.verticalLineToRelative(-3.0F);
			path.horizontalLineTo(2.0F);
			path.verticalLineToRelative(5.0F);
			path.horizontalLineToRelative(5.0F);
			path.verticalLineTo(21.0F);
			path.close();
			path.moveTo(20.0F, 18.0F);
			path.verticalLineToRelative(3.0F);
			path.horizontalLineToRelative(-3.0F);
			path.verticalLineToRelative(2.0F);
			path.horizontalLineToRelative(5.0F);
			path.verticalLineToRelative(-5.0F);
			path.horizontalLineTo(20.0F);
			path.close();
			// Rectangle x 7 to 17 by y 6 to 18, traced leftward along its top; the rounded outline
			// that follows runs the opposite way, so together they leave a 2-unit frame with this
			// rectangle as its hole.
			path.moveTo(17.0F, 6.0F);
			path.horizontalLineTo(7.0F);
			path.verticalLineToRelative(12.0F);
			path.horizontalLineToRelative(10.0F);
			path.verticalLineTo(6.0F);
			path.close();
			// Outer outline x 5 to 19 by y 4 to 20; each corner is a relative curve spanning 2
			// units in x and in y.
			path.moveTo(19.0F, 18.0F);
			path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
			path.horizontalLineTo(7.0F);
			path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
			path.verticalLineTo(6.0F);
			path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
			path.horizontalLineToRelative(10.0F);
			path.curveToRelative(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
			path.verticalLineTo(18.0F);
			path.close();
			// Three 6-by-2 bars at x 9 to 15, starting at y 8, 11 and 14, which leaves a 1-unit
			// gap between bars inside the hole.
			path.moveTo(15.0F, 8.0F);
			path.horizontalLineTo(9.0F);
			path.verticalLineToRelative(2.0F);
			path.horizontalLineToRelative(6.0F);
			path.verticalLineTo(8.0F);
			path.close();
			path.moveTo(15.0F, 11.0F);
			path.horizontalLineTo(9.0F);
			path.verticalLineToRelative(2.0F);
			path.horizontalLineToRelative(6.0F);
			path.verticalLineTo(11.0F);
			path.close();
			path.moveTo(15.0F, 14.0F);
			path.horizontalLineTo(9.0F);
			path.verticalLineToRelative(2.0F);
			path.horizontalLineToRelative(6.0F);
			path.verticalLineTo(14.0F);
			path.close();
			// Every subpath goes into one path with one fill, so the holes above come from
			// opposite winding rather than from separate layers.
			VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 14336);
			icon = builder.build();
			// Stored only after the build finishes, so an exception while drawing leaves the
			// holder null and the next call starts over.
			ScannedIconCache.icon = icon;
		}
		return icon;
	}

	// Builds the icon on first use and caches it.
	private static VectorIcon syncProblemIcon() {
		// Same lazy pattern as the other builders, keyed on its own holder field.
		VectorIcon icon = SyncProblemIconCache.icon;
		if (icon == null) {
			VectorIconBuilder builder = new VectorIconBuilder("Outlined.SyncProblem", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
			int fillType = VectorDefaults.defaultFillType;
			long color = ColorConstants.iconColor;
			SolidFill fill = new SolidFill(color);
			// Left half of the outline: an arc bending down from x 3, y 12 toward a right-angle
			// arrowhead.
			IconPathBuilder path = SharedOutlines.startPath(3.0F, 12.0F);
			path.curveToRelative(0.0F, 2.21F, 0.91F, 4.2F, 2.36F, 5.64F);
			// Arrowhead legs: from (3,20) right 6 units to (9,20), up 6 units to (9,14), then a
			// 2.24-unit diagonal step back to (6.76,16.24) where the arc resumes.
			path.lineTo(3.0F, 20.0F);
			path.horizontalLineToRelative(6.0F);
			path.verticalLineToRelative(-6.0F);
			path.lineToRelative(-2.24F, 2.24F);
			path.curveTo(5.68F, 15.15F, 5.0F, 13.66F, 5.0F, 12.0F);
			path.curveToRelative(0.0F, -2.61F, 1.67F, -4.83F, 4.0F, -5.65F);
			path.lineTo(9.0F, 4.26F);
			path.curveTo(5.55F, 5.15F, 3.0F, 8.27F, 3.0F, 12.0F);
			path.close();
			// A 2-by-2 square at x 11 to 13, y 15 to 17.
			path.moveTo(11.0F, 17.0F);
			path.horizontalLineToRelative(2.0F);
			path.verticalLineToRelative(-2.0F);
			path.horizontalLineToRelative(-2.0F);
			path.verticalLineToRelative(2.0F);
			path.close();
			// Right half is the left half turned 180 degrees about (12,12): (3,20) becomes (21,4),
			// (9,14) becomes (15,10), and the control point (5.68,15.15) becomes (18.32,8.85).
			path.moveTo(21.0F, 4.0F);
			path.horizontalLineToRelative(-6.0F);
			path.verticalLineToRelative(6.0F);
			path.lineToRelative(2.24F, -2.24F);
			path.curveTo(18.32F, 8.85F, 19.0F, 10.34F, 19.0F, 12.0F);
			path.curveToRelative(0.0F, 2.61F, -1.67F, 4.83F, -4.0F, 5.65F);
			path.verticalLineToRelative(2.09F);
			path.curveToRelative(3.45F, -0.89F, 6.0F, -4.01F, 6.0F, -7.74F);
			path.curveToRelative(0.0F, -2.21F, -0.91F, -4.2F, -2.36F, -5.64F);
			// After the helper step, the 2-unit moves trace a bar at x 11 to 13, y 7 to 13, ending
			// back at (11,13), which leaves a 2-unit gap above the square.
			SharedOutlines.lineToCloseMoveTo(path, 21.0F, 4.0F, 11.0F, 13.0F);
			path.horizontalLineToRelative(2.0F);
			path.lineTo(13.0F, 7.0F);
			path.horizontalLineToRelative(-2.0F);
			path.verticalLineToRelative(6.0F);
			path.close();
			VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 14336);
			icon = builder.build();
			SyncProblemIconCache.icon = icon;
		}
		return icon;
	}

	// Builds the icon on first use and caches it.
	private static VectorIcon phoneIcon() {
		// Same lazy pattern, keyed on its own holder field.
		VectorIcon icon = PhoneIconCache.icon;
		if (icon == null) {
			VectorIconBuilder builder = new VectorIconBuilder("Outlined.PhoneAndroid", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
			int fillType = VectorDefaults.defaultFillType;
			long color = ColorConstants.iconColor;
			SolidFill fill = new SolidFill(color);
			// Outer body x 5 to 19 by y 1 to 23 with corners rounded over 3 units; the first curve
			// ends at (5,4) using controls (6.34,1) and (5,2.34).
			IconPathBuilder path = FormatUtils.startPathWithLine(16.0F, 1.0F, 8.0F, 1.0F);
			path.curveTo(6.34F, 1.0F, 5.0F, 2.34F, 5.0F, 4.0F);
			path.verticalLineToRelative(16.0F);
			path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
			path.horizontalLineToRelative(8.0F);
			path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
			path.lineTo(19.0F, 4.0F);
			path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
			PathOutlines.closeMoveToLineTo(path, 17.0F, 18.0F, 7.0F, 18.0F);
			// The lines through (7,4), (17,4) and (17,18) outline a 10-by-14 inner area, traced
			// against the body's direction so the fill leaves it open.
			path.lineTo(7.0F, 4.0F);
			path.horizontalLineToRelative(10.0F);
			path.verticalLineToRelative(14.0F);
			path.close();
			// Final subpath: after the helper, 4 units across and 1 unit down close a small slot
			// in the band below the inner area.
			SharedOutlines.moveToWithSteps(path, 14.0F, 21.0F, -4.0F, -1.0F);
			path.horizontalLineToRelative(4.0F);
			path.verticalLineToRelative(1.0F);
			path.close();
			VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 14336);
			icon = builder.build();
			PhoneIconCache.icon = icon;
		}
		return icon;
	}

	// Builds the icon on first use and caches it.
	private static VectorIcon mailIcon() {
		VectorIcon icon = MailIconCache.icon;
		if (icon == null) {
			VectorIconBuilder builder = new VectorIconBuilder("Outlined.MailOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
			int fillType = VectorDefaults.defaultFillType;
			long color = ColorConstants.iconColor;
			SolidFill fill = new SolidFill(color);
			// Outer outline x 2 to 22 by y 4 to 20 with 2-unit rounded corners.
			IconPathBuilder path = FormatUtils.startPathWithLine(20.0F, 4.0F, 4.0F, 4.0F);
			path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
			path.lineTo(2.0F, 18.0F);
			path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
			path.horizontalLineToRelative(16.0F);
			path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
			path.lineTo(22.0F, 6.0F);
			path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
			PathOutlines.closeMoveToLineTo(path, 20.0F, 18.0F, 4.0F, 18.0F);
			// Lower panel: from (4,8) a V down to (12,13) and up to (20,8), then down to (20,18),
			// so its top edge dips 5 units at the center.
			path.lineTo(4.0F, 8.0F);
			path.lineToRelative(8.0F, 5.0F);
			path.lineToRelative(8.0F, -5.0F);
			path.verticalLineToRelative(10.0F);
			path.close();
			// Triangle (12,11), (4,6), (20,6) above the panel; its tip sits 2 units above the V's
			// lowest point at (12,13), leaving a gap between the two shapes.
			path.moveTo(12.0F, 11.0F);
			path.lineTo(4.0F, 6.0F);
			path.horizontalLineToRelative(16.0F);
			path.lineToRelative(-8.0F, 5.0F);
			path.close();
			VectorIconBuilder.addPath(builder, path.nodes, 0, fill, 14336);
			icon = builder.build();
			MailIconCache.icon = icon;
		}
		return icon;
	}
}
