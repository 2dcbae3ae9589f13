/*
 * Label with an integer type tag; the label-only constructor leaves type 0, matching neither
 * declared constant.
 */
package app.data;

public class ChoiceItem {

    public static final int TYPE_A = 1;
    public static final int TYPE_B = 2;

    public String label;
    public int type;

    public ChoiceItem(String label, int type) {
        this.label = label;
        this.type = type;
    }

    public ChoiceItem(String label) {
        this.label = label;
    }

}
