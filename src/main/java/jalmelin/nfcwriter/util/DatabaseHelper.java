/*
 * Wraps a local SQLite database with one user table that holds a single text column of IDEmpleado
 * values. The helper opens the database through MainApplication's context, creates the table on
 * first open, and drops and recreates it on a version change. It offers insert, lookup, list,
 * update, delete and wipe operations keyed on that column, and each method obtains the database
 * itself.
 */
package jalmelin.nfcwriter.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import jalmelin.nfcwriter.MainApplication;
import jalmelin.nfcwriter.dao.User;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
 
    /**
     * Raising this number makes onUpgrade run on the next open, which discards every stored user.
     */
    private static final int DATABASE_VERSION = 1;
 
    private static final String DATABASE_NAME = "NFCWriterDataBase";
 
    // Table Names
    private static final String TABLE_USER = "user";

    // Column Names
    private static final String KEY_IDEMPLEADO = "IDEmpleado";
  
    // Table Create Statements
    // User table create statement
    private static final String CREATE_TABLE_USER = "CREATE TABLE " + TABLE_USER
            + "("
            + KEY_IDEMPLEADO + " TEXT"
            + ")";
 
    /**
     * This uses the application context, so it must be constructed after MainApplication.onCreate.
     */
    public DatabaseHelper() {
        super(MainApplication.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    @Override
    public void onCreate(SQLiteDatabase db) {
        // creating required tables
        db.execSQL(CREATE_TABLE_USER);
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
 
        // create new tables
        onCreate(db);
    }
    
    /**
     * Returns the new row ID, or -1 when SQLite rejects the insert. The column has no unique
     * constraint, so inserting an existing IDEmpleado adds a duplicate row.
     */
    public long createUser(User user){
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_IDEMPLEADO, user.getIDEmpleado());
        return db.insert(TABLE_USER, null, values);
    }    
    
    /**
     * Returns the first matching row as a User, or null when none match. String.valueOf turns a
     * null argument into the text "null", which matches only a stored "null" string.
     */
    public User getUser(String user_idEmpleado){
        SQLiteDatabase db = this.getReadableDatabase();
        
        String selectQuery = "SELECT  * FROM " + TABLE_USER + " WHERE " + KEY_IDEMPLEADO + " = ?";
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(user_idEmpleado) });
        if (c != null){
            if(c.getCount()==0){
                c.close();
                return null;
            }else{
                c.moveToFirst();
                String IDEmpleado = c.getString(c.getColumnIndex(KEY_IDEMPLEADO));
                User u = new User(IDEmpleado);
                c.close();
                return u;
            }
        }
        return null;
    }
 
    /**
     * Reads every row into a new list; an empty table gives an empty list rather than null.
     */
    public List<User> getAllUsers(){
        List<User> users = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_USER;
 
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
 
        if (c.moveToFirst()) {
            do {
                String IDEmpleado = c.getString(c.getColumnIndex(KEY_IDEMPLEADO));        
                User u = new User(IDEmpleado);
                users.add(u);
            } while (c.moveToNext());
        }
        c.close();
        return users;
    }
 
    /**
     * Matches rows by the user's own IDEmpleado, writes that same value back, and returns how many
     * rows matched.
     */
    public int updateUser(User user) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put(KEY_IDEMPLEADO, user.getIDEmpleado());
        return db.update(TABLE_USER, values, KEY_IDEMPLEADO + " = ?",
                new String[] { String.valueOf(user.getIDEmpleado()) });
    }
 
    public void deleteUser(String user_idEmpleado) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_USER, KEY_IDEMPLEADO + " = ?",
                new String[] { String.valueOf(user_idEmpleado) });
    }    
    
    /**
     * Deletes all rows but keeps the table.
     */
    public void clearDataBase(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_USER, null, null);
    }
    
    /**
     * getReadableDatabase opens the database if it is closed, and it is then closed here.
     */
    public void closeDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen()){
            db.close();
        }
    }    
}
