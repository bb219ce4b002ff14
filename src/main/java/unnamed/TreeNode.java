package unnamed;

/** A node of a sorted binary tree: its value and links (in key order). */
public final class TreeNode {
    public Object value;
    public TreeNode left;
    public TreeNode right;
    public TreeNode parent;
}
