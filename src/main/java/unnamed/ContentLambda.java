/*
 * Stores the arguments of one AnnotationOverlay.render call so the composer can replay it; every
 * branch value runs the same render.
 */
package unnamed;

// Re-invokes the annotation overlay composable with updated changed flags.
public final class ContentLambda implements dw1 {
  public final int branch;
  public final boolean flag;
  public final AnnotationStore scope;
  public final nv1 block;
  public final int arg;
  public final int count;

  public ContentLambda(
      boolean flag,
      AnnotationStore scope,
      nv1 block,
      int arg,
      int count,
      int branch) {
    this.branch = branch;
    this.flag = flag;
    this.scope = scope;
    this.block = block;
    this.arg = arg;
    this.count = count;
  }

  @Override
  public Object invoke(Object one, Object two) {
    switch (branch) {
      case 0:
      case 1:
      default: {
        cx1 $composer = (cx1) one;
        int changed = ((Integer) two).intValue();
        // The stored arg with bit 0 forced on goes through c1a.b and becomes render's flags
        // argument beside count; the changed value read from two does not reach render.
        int iA = c1a.b(arg | 1);
        AnnotationOverlay.render(flag, scope, block,
              $composer, iA, count);
        return ca7.a;
      }
    }
  }
}
