/*
 * Mutable pairing of a text label with an integer count.
 */
package app.data;

public class CountedItem {
    public String label;
    public int count;

    public CountedItem(String label, int count) {
        this.label = label;
        this.count = count;
    }

}
