/*
 * Declares nothing beyond the implicit constructor; its instances hold no values.
 */
package model;

public class Nickname {
}
