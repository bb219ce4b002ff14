/*
 * Turns a SelectionRequest into a SelectionAnchor, with mode choosing the strategy. Modes 0 to 2
 * build the selection from the request alone. Any other mode adjusts the current selection by
 * moving only the anchor that changed, and snaps that anchor to a text break when the result is
 * collapsed or covers a whole text. SelectionUtils and TextBoundaries do the anchor moves and the
 * break lookups.
 */
package unnamed;

public final class SelectionResolver {
    public final int mode;

    public SelectionResolver(int mode) {
        this.mode = mode;
    }

    public final SelectionAnchor resolveSelection(SelectionRequest request) {
        Affinity crossedAffinity = Affinity.CROSSED;
        switch (this.mode) {
            case 0:
                // Anchors are taken at the request's own start and end offsets, and the result is
                // marked crossed only for CROSSED affinity.
                return new SelectionAnchor(request.start().anchorAt(request.start().offset), request.end().anchorAt(request.end().offset), request.affinity() == crossedAffinity);
            case 1:
                return SelectionUtils.adjust(request, SelectionBoundaries.DEFAULT);
            case 2:
                return SelectionUtils.adjust(request, SelectionDefaults.FIRST);
            default:
                SelectionAnchor selection = request.currentSelection();
                // With no current selection, this behaves like mode 1.
                if (selection == null) {
                    selection = SelectionUtils.adjust(request, SelectionBoundaries.DEFAULT);
                } else {
                    // The anchor that moves is compared with its old position; an unchanged anchor keeps the selection.
                    AnchorPoint previous = selection.end;
                    AnchorPoint newStart = selection.start;
                    AnchorPoint moved;
                    AnchorPoint newEnd;
                    // A forward request moves the start against the old start, and a backward
                    // request moves the end against the old end. previous ends up holding the old
                    // position of whichever anchor moves.
                    if (request.isForward()) {
                        moved = SelectionUtils.updateAnchor(request, request.start(), newStart);
                        newEnd = previous;
                        previous = newStart;
                        newStart = moved;
                    } else {
                        newEnd = SelectionUtils.updateAnchor(request, request.end(), previous);
                        moved = newEnd;
                    }
                    if (!EqualityUtils.equal(moved, previous)) {
                        // The selection is crossed when the affinity is CROSSED, or for COLLAPSED
                        // affinity when the start offset lies past the end offset, for example
                        // start 8 and end 3.
                        boolean crossed = request.affinity() == crossedAffinity || (request.affinity() == Affinity.COLLAPSED && newStart.offset > newEnd.offset);
                        selection = new SelectionAnchor(newStart, newEnd, crossed);
                        AnchorPoint start = selection.start;
                        long startLine = start.line;
                        AnchorPoint end = selection.end;
                        boolean snapToBoundary;
                        // Snapping applies in two cases. The first is when both anchors share a
                        // line and an offset. The second is when they are on different lines, the
                        // start anchor if crossed (otherwise the end) is at offset 0, and the
                        // other anchor's offset equals the layout text length. In that second case
                        // the flag starts true and ends as SelectableVisitor leaves it.
                        if (startLine == end.line) {
                            if (start.offset == end.offset) {
                                snapToBoundary = true;
                            } else {
                                snapToBoundary = false;
                            }
                        } else {
                            boolean isCrossed = selection.crossed;
                            if ((isCrossed ? start : end).offset == 0) {
                                AnchorPoint far = isCrossed ? end : start;
                                if (request.layout().layoutResult.input.text.value.length() == far.offset) {
                                    BooleanHolder holder = new BooleanHolder();
                                    holder.value = true;
                                    request.forEachSelectable(new SelectableVisitor(holder, 1));
                                    snapToBoundary = holder.value;
                                } else {
                                    snapToBoundary = false;
                                }
                            } else {
                                snapToBoundary = false;
                            }
                        }
                        if (snapToBoundary) {
                            String str = request.currentRun().layoutResult.input.text.value;
                            // Snapping also needs at most one range, an existing selection and a
                            // non-empty current run; otherwise the selection built above is
                            // returned as it is.
                            if (request.rangeCount() <= 1 && request.currentSelection() != null && str.length() != 0) {
                                TextRun run = request.currentRun();
                                String runText = run.layoutResult.input.text.value;
                                int runOffset = run.offset;
                                int length = runText.length();
                                // At the start of the run the anchor moves to the following break,
                                // and at the end of the run to the preceding break. A forward
                                // request replaces the start and sets crossed to true at the run
                                // start and false at the run end; a backward request replaces the
                                // end with the opposite crossed values.
                                if (runOffset == 0) {
                                    int boundary = TextBoundaries.followingBreak(0, runText);
                                    selection = request.isForward() ? SelectionAnchor.copyWith(selection, SelectionUtils.moveAnchor(start, run, boundary), null, true, 2) : SelectionAnchor.copyWith(selection, null, SelectionUtils.moveAnchor(end, run, boundary), false, 1);
                                } else if (runOffset == length) {
                                    int boundary = TextBoundaries.precedingBreak(length, runText);
                                    selection = request.isForward() ? SelectionAnchor.copyWith(selection, SelectionUtils.moveAnchor(start, run, boundary), null, false, 2) : SelectionAnchor.copyWith(selection, null, SelectionUtils.moveAnchor(end, run, boundary), true, 1);
                                } else {
                                    SelectionAnchor current = request.currentSelection();
                                    boolean wasCrossed = current != null && current.crossed;
                                    int boundary;
                                    // Inside the run, the old crossed state flips the search
                                    // direction. A forward request on an uncrossed selection takes
                                    // the preceding break, and a forward request on a crossed
                                    // selection takes the following break. The crossed state is
                                    // kept.
                                    if (request.isForward() ^ wasCrossed) {
                                        boundary = TextBoundaries.precedingBreak(runOffset, runText);
                                    } else {
                                        boundary = TextBoundaries.followingBreak(runOffset, runText);
                                    }
                                    selection = request.isForward() ? SelectionAnchor.copyWith(selection, SelectionUtils.moveAnchor(start, run, boundary), null, wasCrossed, 2) : SelectionAnchor.copyWith(selection, null, SelectionUtils.moveAnchor(end, run, boundary), wasCrossed, 1);
                                }
                            }
                        }
                    }
                }
                return selection;
        }
    }
}
