/*
 * Error code and message pair; the two code constants are static but not final.
 */
package app.data;

public class ErrorInfo {

    public static int CODE_FIRST = 1001;
    public static int CODE_SECOND = 1002;

    public int code;
    public String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
