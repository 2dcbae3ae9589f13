package model;

/**
 * An analytics event from the chat library.
 */
public class Record {
    public String key;
    public String text;
    public int count;
    public String extra;
}
