package unnamed;

/** What a sheet does when it leaves its expanded state. */
public interface SheetAction {
    void perform();
}
