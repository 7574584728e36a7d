/*
 * Declares an empty final class with no members or behaviour.
 */
package de.weldetia.dsbmobile.global;

public final class PlaceholderF {
}
