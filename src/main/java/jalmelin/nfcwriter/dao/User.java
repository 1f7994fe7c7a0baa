package jalmelin.nfcwriter.dao;

/**
 * A user of the app, identified by its employee id (IDEmpleado).
 */
public class User {

    /**
     * No check is made here: a null or empty id is stored as given.
     */
    private String IDEmpleado;

    public User(String IDEmpleado) {
        this.IDEmpleado = IDEmpleado;
    }

    public String getIDEmpleado() {
        return IDEmpleado;
    }

}
