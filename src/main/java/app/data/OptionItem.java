/*
 * Label tagged with one of two integer types, like or pass, set at construction.
 */
package app.data;

public class OptionItem {

    public static final int TYPE_LIKE = 1;
    public static final int TYPE_PASS = 2;

    public String label;
    public int type;

    public OptionItem(String label, int type) {
        this.label = label;
        this.type = type;
    }

}
