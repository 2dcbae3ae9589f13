/*
 * An empty type with no fields or methods; instances carry nothing.
 */
package model;

public class Label {
}
