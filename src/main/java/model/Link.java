/*
 * An empty class: only the implicit no-argument constructor exists here.
 */
package model;

public class Link {
}
