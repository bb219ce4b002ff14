package unnamed;

import java.util.ArrayList;

import kotlinx.coroutines.DispatchException;

// Conversions between RGB colours and the highlight palette, plus a coroutine failure helper.
public abstract class ColorUtils {
  // Packs an RGB triple into an opaque ARGB colour.
  public static int toArgb(c77 rgb) {
    int r = ((Number) rgb.h).intValue();
    int g = ((Number) rgb.i).intValue();
    // Channels are not masked, so a value outside 0..255 spills into its neighbours. Example:
    // r=255, g=128, b=0 gives 0xFFFF8000.
    return 0xFF000000
        | (r << 16)
        | (g << 8)
        | ((Number) rgb.j).intValue();
  }

  // Unpacks a packed colour (a Compose Color value) into ARGB.
  public static int toArgb(long color) {
    return android.graphics.Color.toArgb(color);
  }

  // Packs an ARGB int into a Compose Color value (Compose's Color(int)).
  public static long fromArgb(int argb) {
    return androidx.compose.ui.graphics.ColorKt.Color(argb);
  }

  // Index of the palette entry closest to `color` by the sum of per-channel
  // absolute differences (Manhattan distance).
  public static int nearestIndex(int color) {
    // Alpha is ignored.
    int r = (color >> 16) & 0xFF;
    int g = (color >> 8) & 0xFF;
    int b = color & 0xFF;
    ArrayList hs = AnnotationController.highlightColors;
    IndexIterator iteratorNext = (IndexIterator) wj0.g(hs).iterator();
    boolean anyNextWrapper = iteratorNext.hasNext;
    // An empty palette ends in throwNoSuchElement.
    if (!anyNextWrapper) {
      ProviderOptionsSupport.throwNoSuchElement();
      return 0;
    }
    int maxIndexWrapper = iteratorNext.nextInt();
    anyNextWrapper = iteratorNext.hasNext;
    if (!anyNextWrapper) {
      // A single entry is returned without computing any distance.
      return maxIndexWrapper;
    }
    c77 maxElementValue = (c77) hs
        .get(maxIndexWrapper);
    int paletteR = ((Number) maxElementValue.h)
        .intValue();
    int paletteG = ((Number) maxElementValue.i)
        .intValue();
    int paletteB = ((Number) maxElementValue.j)
        .intValue();
    int maxElemRgbSumRawWrapper
        = (Math.abs(paletteB - b)
           + (Math.abs(paletteR - r)
              + Math.abs(paletteG - g)));
    do {
      int indexWrapper = iteratorNext.nextInt();
      hs = AnnotationController.highlightColors;
      c77 elementValue = (c77) hs
          .get(indexWrapper);
      paletteR = ((Number) elementValue.h).intValue();
      paletteG = ((Number) elementValue.i).intValue();
      paletteB = ((Number) elementValue.j).intValue();
      int elemRGBSumRawWrapper
          = (Math.abs(paletteB - b)
             + (Math.abs(paletteR - r) + Math.abs(paletteG - g)));
      // The strict comparison keeps the earliest index on ties. For 0x808080 against black
      // (distance 384) and white (distance 381), white wins.
      if (maxElemRgbSumRawWrapper > elemRGBSumRawWrapper) {
        maxIndexWrapper = indexWrapper;
        maxElemRgbSumRawWrapper = elemRGBSumRawWrapper;
      }
      anyNextWrapper = iteratorNext.hasNext;
    } while (anyNextWrapper);
    return maxIndexWrapper;
  }

  // Resumes the continuation with the (unwrapped) failure, then rethrows it.
  public static final void resumeWithError(kotlin.coroutines.Continuation k, Throwable e) {
    // The throw of e is caught and rethrown through sneakyThrow, so a checked Throwable escapes
    // undeclared. If resumeWith itself throws, that exception replaces e.
    try {
      if (e instanceof DispatchException) {
        e = ((DispatchException) e).getCause();
      }
      Object failure = new kl5(e);
      k.resumeWith(failure);
      throw e;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Palette entry at the given index, or black when there is none.
  public static c77 paletteColor(Integer index) {
    // A null index, or a null from the lookup, gives black (0, 0, 0).
    Integer zero = 0;
    if (index != null) {
      Object result = vj0.F(
          index.intValue(), AnnotationController.highlightColors);
      if (result != null) {
        return (c77) result;
      }
    }
    return new c77(zero, zero, zero);
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so nothing is checked. The return type lets callers write throw
    // sneakyThrow(...).
    throw (T) thrown;
  }
}
