/*
 * Per-frame layer update that moves the layer by the position value and scales it to the thumb
 * width times sizeFraction, or to zero. It then applies the paint and marks the layer dirty.
 */
package unnamed;

import kotlin.Unit;

public final class SliderThumbDraw implements DrawFunction {
   public final SliderState state;
   public final boolean enabled;
   public final float startOffset;
   public final float sizeFraction;
   public final StyleResolver paint;

   public SliderThumbDraw(SliderState state, boolean enabled, float startOffset, float sizeFraction, StyleResolver paint) {
      this.state = state;
      this.enabled = enabled;
      this.startOffset = startOffset;
      this.sizeFraction = sizeFraction;
      this.paint = paint;
   }

   public final Object invoke(Object p1) {
      TextEditor $this$graphicsLayer = (TextEditor)p1;
      SliderState state = this.state;
      boolean visible = ((Number) state.position.getValue()).floatValue() > 0.0F || this.enabled;

      // The low 32 bits of anchor hold a float's raw bits. Example: position 0.5 with toPixels
      // giving 40 translates by 20 minus that float.
      $this$graphicsLayer.setTranslation(((Number) state.position.getValue()).floatValue() * $this$graphicsLayer.toPixels(this.startOffset) - Float.intBitsToFloat((int)($this$graphicsLayer.anchor & 4294967295L)));
      $this$graphicsLayer.setScale(visible ? $this$graphicsLayer.thumb.width() * this.sizeFraction : 0.0F);
      $this$graphicsLayer.setPaint(this.paint);
      $this$graphicsLayer.setDirty(true);
      return Unit.INSTANCE;
   }
}
