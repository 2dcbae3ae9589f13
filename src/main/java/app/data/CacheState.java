/*
 * Mutable pair of a timestamp and an enabled flag, set together at construction.
 */
package app.data;

public class CacheState {

    public long timestamp;
    public boolean enabled;

    public CacheState(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

}
