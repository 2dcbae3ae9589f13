/*
 * An empty type with no state and no behavior beyond Object's own.
 */
package model;

public class Placement {
}
