/*
 * Callback pair that reports either a finished result string or an error string.
 */
package jalmelin.nfcwriter.util;

public interface OnDataSendToActivity {
    void onPostExecute(String result);
    void onError(String result);
}
