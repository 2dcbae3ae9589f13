/*
 * No members are declared; objects of this class carry no data.
 */
package model;

public class Quantity {
}
