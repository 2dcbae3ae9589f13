/*
 * Contains no fields or methods, so every instance is empty.
 */
package model;

public class PageRequest {
}
