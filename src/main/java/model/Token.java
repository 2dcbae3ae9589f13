/*
 * Declares no fields or methods; every instance is equally empty.
 */
package model;

public class Token {
}
