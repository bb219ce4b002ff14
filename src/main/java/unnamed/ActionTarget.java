package unnamed;

/** Something an action is aimed at; an ActionState is one. */
public interface ActionTarget {
}
