package unnamed;

public final class SessionStateMessage extends fi8 implements bj8 {
   private static volatile gj8 parser;
   private static final SessionStateMessage DEFAULT_INSTANCE = new SessionStateMessage();
   private int bitField0;
   private SessionConfig config;
   private int sessionStatus;
   private long sessionStartTimestamp;

   static {
      fi8.l(SessionStateMessage.class, DEFAULT_INSTANCE);
   }

   // Generated-message operations, selected by code
   @Override
   public final Object p(int method, fi8 other) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{"", "", "", StatusVerifier.INSTANCE, ""};
            return new kj8(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new SessionStateMessage();
         case 4:
            return new SessionStateMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            gj8 result = parser;
            if (result == null) {
               synchronized (SessionStateMessage.class) {
                  result = parser;
                  if (result == null) {
                     result = new ai8(DEFAULT_INSTANCE);
                     parser = result;
                  }
               }
            }

            return result;
         default:
            throw null;
      }
   }
}
