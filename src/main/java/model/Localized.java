/*
 * Has no fields or methods; any instance is an empty value.
 */
package model;

public class Localized {
}
