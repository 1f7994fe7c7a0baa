/*
 * Provides static helpers used across the app: a timestamp formatter, a check that creates the
 * app's folder on external storage, a logger that appends to a file in that folder and echoes to
 * logcat, a stream-to-string reader, IDEmpleado storage in the default shared preferences, and a
 * connectivity check. Every helper that needs a Context takes it from MainApplication, so they
 * work only after the Application has been created.
 */
package jalmelin.nfcwriter.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import jalmelin.nfcwriter.MainApplication;
import jalmelin.nfcwriter.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CommonUtils {

    /**
     * Builds "dd-MM-yyyy HH:mm:ss" from the local calendar. Calendar.MONTH is zero-based, so one
     * is added: day 5 with MONTH 2 starts the string as "05-03-". The year is not padded.
     */
    public static String getDateTime() {
        Calendar c = Calendar.getInstance();
        String dateTime = twoDigit(c.get(Calendar.DAY_OF_MONTH)) + "-";
        dateTime += twoDigit((c.get(Calendar.MONTH) + 1)) + "-";
        dateTime += c.get(Calendar.YEAR) + " ";
        dateTime += twoDigit(c.get(Calendar.HOUR_OF_DAY)) + ":";
        dateTime += twoDigit(c.get(Calendar.MINUTE)) + ":";
        dateTime += twoDigit(c.get(Calendar.SECOND));
        return dateTime;
    }

    /**
     * Pads single digits and otherwise keeps only the last two digits, so 7 gives "07", 23 gives
     * "23" and 123 gives "23".
     */
    private static String twoDigit(int i) {
        if (i < 10) {
            return "0" + i;
        }
        String sInt = Integer.toString(i);
        return sInt.substring(sInt.length() - 2);
    }
    
    /**
     * Returns the folder under the external storage root, creating it and any parents if it is
     * missing. When mkdirs fails, the current storage state is mapped to a localized message and
     * thrown. The MEDIA_MOUNTED case adds no text, and unrecognized states share the unknown-media
     * message.
     */
    public static File checkStorage(String folder) throws Exception {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), folder);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                String error = "";
                switch (Environment.getExternalStorageState()) {
                    case Environment.MEDIA_BAD_REMOVAL:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_bad_removal);
                        break;
                    case Environment.MEDIA_CHECKING:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_checking);
                        break;
                    case Environment.MEDIA_MOUNTED:
                        break;
                    case Environment.MEDIA_MOUNTED_READ_ONLY:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_mounted_read_only);
                        break;
                    case Environment.MEDIA_NOFS:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_nofs);
                        break;
                    case Environment.MEDIA_REMOVED:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_removed);
                        break;
                    case Environment.MEDIA_SHARED:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_shared);
                        break;
                    case Environment.MEDIA_UNKNOWN:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_unknown);
                        break;
                    case Environment.MEDIA_UNMOUNTABLE:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_unmountable);
                        break;
                    case Environment.MEDIA_UNMOUNTED:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_unmounted);
                        break;
                    default:
                        error = MainApplication.getContext().getResources().getString(R.string.error_media_unknown);
                        break;
                }
                throw new Exception(error);
            }
        }
        return mediaStorageDir;
    }  
    
    /**
     * The shorter overloads fill in DEBUG priority and a null tag, and the full overload replaces
     * the null tag with a priority name.
     */
    public static void Log(String msg){
        Log(msg, Log.DEBUG, null);
    }
    
    public static void Log(String msg, String tag){
        Log(msg, Log.DEBUG, tag);
    }
    
    public static void Log(String msg, int priority){
        Log(msg, priority, null);
    }
    
    public static void Log(String msg, int priority, String tag){
        try{
            // A null tag becomes the priority's name, but a priority outside these five leaves the
            // tag null.
            if(tag==null){
                switch (priority) {
                    case Log.DEBUG:
                        tag = "DEBUG";
                        break;
                    case Log.INFO:
                        tag = "INFO";
                        break;
                    case Log.VERBOSE:
                        tag = "VERBOSE";
                        break;
                    case Log.WARN:
                        tag = "WARNING";
                        break;
                    case Log.ERROR:
                        tag = "ERROR";
                        break;
                }
            }
            if(CommonSettings.isLogToFile()){
                // This runs on every file-logging call, so a missing or unwritable storage folder
                // throws here and skips the file write.
                File mediaStorageDir = checkStorage(CommonSettings.getStorageFolder());
                // Each line is prefixed with a "yyyyMMdd_HHmmss" timestamp; the priority and tag
                // are not written to the file.
                String fechaActual = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                File file = new File(mediaStorageDir.getPath() + File.separator + CommonSettings.getLogFile());
                // Append mode keeps earlier entries, and the file is created on the first write.
                FileOutputStream f = new FileOutputStream(file, true);
                PrintWriter pw = new PrintWriter(f);
                pw.println(fechaActual+": "+msg);
                pw.flush();
                pw.close();
                f.close();
            }
        }catch(Exception ex){
            // Any storage or I/O failure in the file path is reported to logcat as an error under
            // the same tag and is otherwise swallowed, so it does not reach the caller.
            if(CommonSettings.isLogToConsole()){
                Log.e(tag, ex.getMessage());
            }
        }finally{
            // This runs whether or not the file write succeeded, so the message still reaches
            // logcat. A priority outside the five listed prints nothing.
            if(CommonSettings.isLogToConsole()){
                switch(priority){
                    case Log.DEBUG:
                        Log.d(tag, msg);
                        break;
                    case Log.ERROR:
                        Log.e(tag, msg);
                        break;
                    case Log.INFO:
                        Log.i(tag, msg);
                        break;
                    case Log.VERBOSE:
                        Log.v(tag, msg);
                        break;
                    case Log.WARN:
                        Log.w(tag, msg);
                        break;
                }
            }
        }
    }
    
    /**
     * Concatenates the lines with their terminators removed, so "a\nb" becomes "ab", decoding with
     * the platform default charset. Closing the reader also closes the given stream.
     */
    public static String getStringFromInputStream(InputStream in) throws IOException {

        BufferedReader r = new BufferedReader(new InputStreamReader(in));
        StringBuilder out = new StringBuilder();
        String line;
        while ((line = r.readLine()) != null) {
            out.append(line);
        }
        r.close();
        return out.toString();
    }

    /**
     * Removes both the stored IDEmpleado and Password keys; commit writes synchronously before
     * returning.
     */
    public static void clearUser() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.remove("IDEmpleado");
        editor.remove("Password");
        editor.commit();
    }

    public static String getUser() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
        // Returns "NotFound", not null, when no IDEmpleado has been stored.
        return settings.getString("IDEmpleado", "NotFound");
    }

    /**
     * Stores only the IDEmpleado key, overwriting any previous value, with a synchronous commit.
     */
    public static void setUser(String IDEmpleado) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("IDEmpleado", IDEmpleado);
        editor.commit();
    }
    
    /**
     * Returns true only when an active network exists and reports connected; having no active
     * network yields false rather than an exception.
     */
    public static boolean isNetworkEnabled() {
        ConnectivityManager connManager = (ConnectivityManager) MainApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }    
}
