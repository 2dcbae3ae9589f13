/*
 * Single mutable text value, assigned directly from the constructor argument.
 */
package app.data;

public class LabelInfo {

    public String text;


    public LabelInfo(String text) {
        this.text = text;
    }
}
