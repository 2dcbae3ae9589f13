// Stand-in for the app's attribution/analytics wrapper (called as analytics.Analytics and, under a shrunk
// name, z9.EventTracker). The events it sends go to attribution servers (AppsFlyer) that nothing here may
// reach, so, like the AppsFlyer stand-in beside it, it does nothing.
package analytics;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onLoginSuccess() {
    }

    public void logEvent(String event) {
    }

    public void track(String event, String productId, String source) {
    }
}
