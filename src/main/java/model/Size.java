/*
 * Empty class body: only the default constructor and Object's methods.
 */
package model;

public class Size {
}
