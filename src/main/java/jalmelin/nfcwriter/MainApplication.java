/*
 * Keeps process-wide state in static fields. onCreate stores the running Application so that
 * getContext can return its application context to code that has no Context of its own, such as
 * CommonUtils and DatabaseHelper. The other fields hold a user list, an IDEmpleado value, a
 * password and a login dialog in memory only. Each setter replaces the reference it is given, and
 * nothing is persisted.
 */
package jalmelin.nfcwriter;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import jalmelin.nfcwriter.dao.User;

import java.util.List;

public class MainApplication extends Application {
    
    private static Application Application = null;
    private static List<User> userList = null;
    private static String IDEmpleado = null;
    private static String password = null;
    private static Dialog loginDialog = null;
    
    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any getContext call, because until then Application is null and
        // getContext throws a NullPointerException.
        Application = this;
    }
    
    public static Application getApplication() {
        return Application;
    }

    public static Context getContext() {
        return getApplication().getApplicationContext();
    }
    
    public static List<User> getUserList() {
        return userList;
    }

    public static void setUserList(List<User> userList) {
        MainApplication.userList = userList;
    }

    public static String getIDEmpleado() {
        return IDEmpleado;
    }

    public static void setIDEmpleado(String IDEmpleado) {
        MainApplication.IDEmpleado = IDEmpleado;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        MainApplication.password = password;
    }

    public static Dialog getLoginDialog() {
        return loginDialog;
    }

    public static void setLoginDialog(Dialog loginDialog) {
        MainApplication.loginDialog = loginDialog;
    }
    
}
