package model;

/**
 * Order creation: the product (host) and the pay channel or SKU (path).
 */
public class Draft {
    public String host;
    public String path;
}
