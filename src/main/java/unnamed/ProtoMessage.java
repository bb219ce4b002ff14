package unnamed;

public final class ProtoMessage extends fi8 implements bj8 {
  private int bitField0;
  private yk8 entries;
  private vk8 metadata;
  private int count;

  private static final ProtoMessage DEFAULT_INSTANCE;

  static {
    ProtoMessage defaultInstance = new ProtoMessage();

    DEFAULT_INSTANCE = defaultInstance;
    fi8.l(
        ProtoMessage.class, defaultInstance);
  }

  // Answers the runtime's requests, numbered from 1; unknown requests throw.
  @Override
  public final Object p(
      int method, fi8 message) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        Object[] objects =
            new Object[] {
              "", "", qk8.e, "", ""
            };
        return new kj8(
            DEFAULT_INSTANCE,
            "",
            objects);
      case 4:
        return new ProtoMessage();
      case 5:
        return new dl8(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
      case 7:
        gj8 parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ai8(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw null;
    }
  }

  private static volatile gj8 PARSER;
}
