package unnamed;

/** Which button a form's button row shows: SubmitMode, ToggleMode or DismissMode. */
public interface ButtonMode {
}
