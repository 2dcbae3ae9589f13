/*
 * An empty class with only its default constructor; holds no state.
 */
package model;

public class NameList {
}
