/*
 * Runs stored users through DatabaseHelper in order: two inserts, lookups, updates, a delete,
 * clearing the whole table and closing the connection.
 */
package jalmelin.nfcwriter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import jalmelin.nfcwriter.dao.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void storesUpdatesAndDeletesUsers() {
        DatabaseHelper db = new DatabaseHelper();
        db.createUser(new User("A1"));
        db.createUser(new User("B2"));
        assertEquals(2, db.getAllUsers().size());
        assertEquals("A1", db.getUser("A1").getIDEmpleado());
        // An id with no stored row gives null rather than an exception.
        assertNull(db.getUser("Z9"));
        // updateUser returns the number of rows changed: 1 for a stored id, 0 for an unknown one.
        assertEquals(1, db.updateUser(new User("A1")));
        assertEquals(0, db.updateUser(new User("Z9")));
        db.deleteUser("A1");
        assertNull(db.getUser("A1"));
        assertEquals(1, db.getAllUsers().size());
        db.clearDataBase();
        assertEquals(0, db.getAllUsers().size());
        db.closeDB();
    }
}
