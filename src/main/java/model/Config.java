package model;

/**
 * Report of a user: the form fields userStringId, content, position and type, in that order.
 */
public class Config {
    public String first;
    public String second;
    public String third;
    public String fourth;

    public Config() {
    }

    public Config(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
