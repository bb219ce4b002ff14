package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class CheckTextRequestItemSerializer implements rx1 {
   public static final CheckTextRequestItemSerializer INSTANCE = new CheckTextRequestItemSerializer();
   private static final d06 descriptor;

   static {
      ln4 generated = new ln4("com.bradania.family.CheckTextRequest.Item", INSTANCE, 2);
      generated.k("ref", true);
      generated.k("", true);
      descriptor = generated;
   }

   @Override
   public final void a(oe6 encoder, Object value) {
      CheckTextRequestItem item = (CheckTextRequestItem) value;
      String text = item.text;
      CitationRef ref = item.ref;
      d06 desc = descriptor;
      oe6 output = encoder.a(desc);
      if (output.u(desc) || ref != null) {
         output.n(desc, 0, RefSerializer.INSTANCE, ref);
      }

      if (output.u(desc) || text != null) {
         output.n(desc, 1, ue6.a, text);
      }

      output.t(desc);
   }

   @Override
   public final Object b(hy0 decoder) {
      d06 desc = descriptor;
      so0 input = decoder.s(desc);
      boolean reading = true;
      int mask = 0;
      CitationRef ref = null;
      String text = null;

      while (reading) {
         int index = input.e(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               ref = (CitationRef) input.w(desc, 0, RefSerializer.INSTANCE, ref);
               mask |= 1;
               break;
            case 1:
               text = (String) input.w(desc, 1, ue6.a, text);
               mask |= 2;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.m(desc);
      return new CheckTextRequestItem(mask, ref, text);
   }

   @Override
   public final bl2[] c() {
      return new bl2[]{by9.b(RefSerializer.INSTANCE), by9.b(ue6.a)};
   }

   @Override
   public final d06 d() {
      return descriptor;
   }
}
