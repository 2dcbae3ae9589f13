/*
 * Declares no members, so every instance holds no data at all.
 */
package model;

public class Level {
}
