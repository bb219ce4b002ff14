package unnamed;

import kotlin.Unit;

/**
 * Effects of the reader's info bar that read the settings themselves, by kind: 16 tallies a paper
 * opened in a new page host, 6 the notices' catalog being ready, 5 the ink being on.
 */
public final class SettingsEffect implements EffectBlock {
    public final int arity;
    public final int kind;

    public SettingsEffect(int arity, int kind, Object continuation) {
        this.arity = arity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 16:
                ReaderTallies.add("reader.opened");
                break;
            case 6:
                if (CatalogRegistry.isReady()) {
                    ReaderTallies.add("reader.catalog_ready");
                }
                break;
            case 5:
                if ((Boolean) AppSettings.inkEnabled.getValue()) {
                    ReaderTallies.add("reader.ink_enabled");
                }
                break;
            default:
                throw new IllegalStateException("No settings effect of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
