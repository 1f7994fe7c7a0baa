/*
 * Holds fixed configuration as private constants behind static getters: a service URL, a download
 * link, command and status strings, service credentials, and the logging switches and locations
 * that CommonUtils.Log reads. There are no setters, so changing any value means editing the
 * constant and rebuilding.
 */
package jalmelin.nfcwriter.util;

public final class CommonSettings {

    private static final String url = "https://erp.example/webservices/NFCWriter/service.php";
    private static final String appLink = "https://files.example/owncloud/s/SHARE_TOKEN/download";

    private static final String getUsersCmd = "getUsers";
    private static final String unauthorizedCmd = "Unauthorized";
    private static final String majorVersionMismatchCmd = "MajorVersionMismatch";
    private static final String minorVersionMismatchCmd = "MinorVersionMismatch";
    private static final String errorCmd = "Error";
    private static final String user = "SERVICE_USER";
    private static final String pass = "SERVICE_PASSWORD";
    /**
     * CommonUtils.checkStorage resolves this folder name under external storage, and the log file
     * named below is created inside it.
     */
    private static final String storageFolder = "NFCWriter";
    private static final String LogFile = "LogNFCWriter.txt";
    /**
     * With both flags true, CommonUtils.Log appends each message to the file and also echoes it to
     * logcat.
     */
    private static final boolean logToFile = true;
    private static final boolean logToConsole = true;

    public static String getUrl() {
        return url;
    }    
    
    public static String getAppLink() {
        return appLink;
    }    

    public static String getGetUsersCmd() {
        return getUsersCmd;
    }

    public static String getUnauthorizedCmd() {
        return unauthorizedCmd;
    }
    
    public static String getStorageFolder() {
        return storageFolder;
    }

    public static String getErrorCmd() {
        return errorCmd;
    }

    public static String getMajorVersionMismatchCmd() {
        return majorVersionMismatchCmd;
    }    
    
    public static String getMinorVersionMismatchCmd() {
        return minorVersionMismatchCmd;
    }

    public static String getUser() {
        return user;
    }

    public static String getPass() {
        return pass;
    }

    public static boolean isLogToFile() {
        return logToFile;
    }

    public static boolean isLogToConsole() {
        return logToConsole;
    }

    public static String getLogFile() {
        return LogFile;
    }
    
}
