package model;

/**
 * Completes the profile after sign-up: birthday (size) and gender (source).
 */
public class Snapshot {
    public String size;
    public String source;
}
