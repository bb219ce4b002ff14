package unnamed;

import android.graphics.RectF;

import java.util.Iterator;
import java.util.List;

// Suspended state of RectLocator.locate.
public final class CoroutineState extends ts0 {
  public int stateBits;
  public Iterator iterator;
  public Object item;
  public List items;
  public float scale;
  public int index;
  public double offsetY;
  public double offsetX;
  public RectF bounds;
  public Object result;
  public final RectLocator owner;
  public CoroutineState(RectLocator owner, ts0 completion) {
    super(completion);
    this.owner = owner;
  }
  @Override
  public final Object invokeSuspend(Object data) {
    this.result = data;
    stateBits |= 0x80000000;
    return owner.locate(null, 0.0F, null, this);
  }
}
