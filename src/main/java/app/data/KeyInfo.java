/*
 * Wraps one mutable string, stored as given by the constructor.
 */
package app.data;

public class KeyInfo {

    public String text;

    public KeyInfo(String text) {
        this.text = text;
    }

}
