/*
 * No fields are declared, so instances carry no values at all.
 */
package model;

public class MatchRequest {
}
