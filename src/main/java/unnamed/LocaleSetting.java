package unnamed;

/** A choice of app language that LocaleConfig carries together with its enabled flag. */
public interface LocaleSetting {
}
