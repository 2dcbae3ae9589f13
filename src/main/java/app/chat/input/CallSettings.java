package app.chat.input;

/**
 * Call-side settings. Calls can be placed or answered only once the IM login is through
 * (MainActivity sets it on LOGINED).
 */
public class CallSettings {
    private static final CallSettings INSTANCE = new CallSettings();

    private boolean loggedIn;

    public static CallSettings getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
