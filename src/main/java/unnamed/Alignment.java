package unnamed;

public enum Alignment {
   START, CENTER, END;
}
