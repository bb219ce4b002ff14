package unnamed;

import com.bradania.mendeley.pdf.PdfiumProbe;

import io.legere.pdfiumandroid.core.unlocked.PdfTextPageU;
import io.legere.pdfiumandroid.suspend.PdfTextPageKt;

// Probes the native text page behind a PdfTextPageKt through PdfiumProbe.
// Modes 0 and 1 always probe; any other mode probes only when PdfiumProbe is available.
public final class PdfTextPageProbe implements nv1 {
  public final int mode;
  public final PdfTextPageKt textPage;

  public PdfTextPageProbe(PdfTextPageKt textPage, int mode) {
    this.mode = mode;
    this.textPage = textPage;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      case 0: {
        hk6 probe = PdfiumProbe.lazyValue;
        PdfTextPageKt textPage = this.textPage;
        Object result;
        // Reflect to call the internal page accessor; fall back to null on any miss.
        Object reflected;
        try {
          java.lang.reflect.Method m = PdfTextPageKt.class
              .getMethod("getPage$pdfiumandroid");
          reflected = m.invoke(textPage);
        } catch (Throwable e) {
          reflected = new kl5(e);
        }
        if (reflected instanceof kl5) {
          reflected = null;
        }
        result = reflected;
        boolean ok = result instanceof PdfTextPageU;
        // A failed lookup still calls pageInfo, with the pointer 0L.
        return PdfiumProbe.pageInfo(ok
            ? ((PdfTextPageU) result).getPagePtr()
            : 0L);
      }
      // Same steps as mode 0.
      case 1: {
        hk6 probe = PdfiumProbe.lazyValue;
        PdfTextPageKt pageText = this.textPage;
        Object result;
        // Reflect to call the internal page accessor; fall back to null on any miss.
        Object reflected;
        try {
          java.lang.reflect.Method m = PdfTextPageKt.class
              .getMethod("getPage$pdfiumandroid");
          reflected = m.invoke(pageText);
        } catch (Throwable e) {
          reflected = new kl5(e);
        }
        if (reflected instanceof kl5) {
          reflected = null;
        }
        result = reflected;
        boolean ok = result instanceof PdfTextPageU;
        return PdfiumProbe.pageInfo(ok
            ? ((PdfTextPageU) result).getPagePtr()
            : 0L);
      }
      default:
      {
        Object result = null;
        // When PdfiumProbe is unavailable, this mode returns null without any reflection.
        if (PdfiumProbe.isAvailable()) {
          PdfTextPageKt pageText = this.textPage;
          // Reflect to call the internal page accessor; fall back to null on any miss.
          Object reflected;
          try {
            java.lang.reflect.Method m = PdfTextPageKt.class
                .getMethod("getPage$pdfiumandroid");
            reflected = m.invoke(pageText);
          } catch (Throwable e) {
            reflected = new kl5(e);
          }
          if (reflected instanceof kl5) {
            reflected = null;
          }
          result = PdfiumProbe.pageDetails(reflected instanceof PdfTextPageU
              ? ((PdfTextPageU) reflected).getPagePtr() : 0L);
        }
        return result;
      }
    }
  }
}
