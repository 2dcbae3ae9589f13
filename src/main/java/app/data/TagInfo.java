/*
 * Holds one public, mutable string passed in at construction.
 */
package app.data;

public class TagInfo {

    public String text;

    public TagInfo(String text) {
        this.text = text;
    }
}
