package unnamed;

public final class LocaleConfig {
    public final LocaleSetting config;
    public final boolean enabled;

    public LocaleConfig(LocaleSetting config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }
}
