/*
 * Carries a single text string, public and reassignable after construction.
 */
package app.data;

public class TokenInfo {

    public String text;


    public TokenInfo(String text) {
        this.text = text;
    }
}
