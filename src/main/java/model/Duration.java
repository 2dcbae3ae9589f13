package model;

/**
 * Deletes one own photo.
 */
public class Duration {
    public long length;
}
