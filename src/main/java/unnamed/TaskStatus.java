package unnamed;

public final class TaskStatus {
    public final String text;
    public final boolean busy;
    public final boolean failed;

    public TaskStatus(String text, int i) {
        boolean busy = (i & 2) == 0;
        boolean failed = (i & 4) == 0;
        this.text = text;
        this.busy = busy;
        this.failed = failed;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TaskStatus) && this.text.equals(((TaskStatus) obj).text) && this.busy == ((TaskStatus) obj).busy && this.failed == ((TaskStatus) obj).failed;
        }
        return true;
    }

    public final int hashCode() {
        int h = bz6.h(this.text.hashCode() * 31, 31, this.busy);
        return Boolean.hashCode(this.failed) + h;
    }

    public final String toString() {
        return "Status(text=" + this.text + ", busy=" + this.busy + ", failed=" + this.failed + ")";
    }
}
