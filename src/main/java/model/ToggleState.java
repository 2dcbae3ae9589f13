package model;

/**
 * Store products: the product group (name, "2" = VIP) and whether first-purchase offers count (enabled).
 */
public class ToggleState {
    public String name;
    public boolean enabled;
}
