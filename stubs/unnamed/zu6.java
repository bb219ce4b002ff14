// Stands in for the connection bodies of Room 2.7's generated WorkManager DAOs under their minified
// name; kind 13 is the work spec DAO's getWorkStatusPojoForName(name), handed on to the served DAO.
package unnamed;

/** A DAO body, picked by kind, run on a connection (dp5). */
public final class zu6 implements pv1 {
    private final String name;
    private final jl7 dao;
    private final int kind;

    public zu6(String name, jl7 dao, int kind) {
        this.name = name;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 13) {
            throw new IllegalStateException("no DAO body of kind " + kind);
        }
        return dao.dao.getWorkStatusPojoForName(name);
    }
}
