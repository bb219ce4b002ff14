package unnamed;

/** The lesson a check-text result belongs to; the translation block of the result list shows it with the result. */
public interface LessonResult {
}
