package unnamed;

public abstract class NodeTraversal {
    public static TraversalConfig config;

    public static final Object searchBeyondBounds(FocusNode focusNode, int direction, UnaryFunction block) {
        if (!focusNode.node.isAttached) {
            Errors.illegalState("visitAncestors called on an unattached node");
        }
        ModifierNode current = focusNode.node.parent;
        LayoutTreeNode layoutNode = NodeUtils.requireLayoutNode(focusNode);
        int iterations;
        int layoutDirection;
        Object result;
        ModifierNode found;
        // Walk up the ancestors to find the nearest enclosing focus node
        outer:
        while (true) {
            iterations = 0;
            layoutDirection = 1;
            result = null;
            if (layoutNode == null) {
                found = null;
                break;
            }
            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x400) != 0) {
                        found = current;
                        ObjectVector stack = null;
                        while (found != null) {
                            if (found instanceof FocusNode) {
                                break outer;
                            }
                            if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) found).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            found = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new ObjectVector(new ModifierNode[16]);
                                            }
                                            if (found != null) {
                                                stack.add(found);
                                                found = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            found = NodeUtils.popOrNull(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                ModifierChain nodes = layoutNode.nodes;
                if (nodes != null) {
                    current = (TailNode) nodes.tail;
                    continue;
                }
            }
            current = null;
        }
        FocusNode ancestor = (FocusNode) found;
        if (ancestor == null || !EqualityUtils.areEqual(ancestor.findBeyondBoundsLayout(), focusNode.findBeyondBoundsLayout())) {
            BeyondBoundsLayoutNode layout = focusNode.findBeyondBoundsLayout();
            if (layout != null) {
                switch (direction) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        layoutDirection = direction;
                        break;
                    case 1:
                        layoutDirection = 2;
                        break;
                    case 2:
                        layoutDirection = 1;
                        break;
                    default:
                        Checks.illegalArgument("Unsupported direction for beyond bounds layout");
                        return null;
                }
                if (layout.state.getItemCount() > 0 && layout.state.hasVisibleItems() && layout.isAttached) {
                    boolean forward = layout.isForward(layoutDirection);
                    BeyondBoundsState state = layout.state;
                    int start = forward ? state.getLastPlacedIndex() : state.getFirstPlacedIndex();
                    ByteHolder byteHolder = new ByteHolder();
                    IntervalTracker tracker = layout.tracker;
                    tracker.getClass();
                    IndexInterval interval = new IndexInterval(start, start);
                    tracker.intervals.add(interval);
                    byteHolder.value = interval;
                    int limit = Math.min(layout.state.getVisibleCount() * 2, layout.state.getItemCount());
                    for (; result == null && layout.hasMoreContent((IndexInterval) byteHolder.value, layoutDirection) && iterations < limit; result = block.invoke(new BeyondBoundsScope(layout, byteHolder, layoutDirection))) {
                        IndexInterval previous = (IndexInterval) byteHolder.value;
                        int newStart = previous.start;
                        int newEnd = previous.end;
                        if (layout.isForward(layoutDirection)) {
                            newEnd++;
                        } else {
                            newStart--;
                        }
                        IntervalTracker nextTracker = layout.tracker;
                        nextTracker.getClass();
                        IndexInterval next = new IndexInterval(newStart, newEnd);
                        nextTracker.intervals.add(next);
                        IntervalTracker previousTracker = layout.tracker;
                        IndexInterval current2 = (IndexInterval) byteHolder.value;
                        previousTracker.intervals.remove(current2);
                        byteHolder.value = next;
                        iterations++;
                        NodeUtils.requireLayoutNode(layout).remeasure();
                    }
                    IntervalTracker finalTracker = layout.tracker;
                    IndexInterval last = (IndexInterval) byteHolder.value;
                    finalTracker.intervals.remove(last);
                    NodeUtils.requireLayoutNode(layout).remeasure();
                    return result;
                }
                return block.invoke(BeyondBoundsLayoutNode.EMPTY_SCOPE);
            }
        }
        return null;
    }
}
