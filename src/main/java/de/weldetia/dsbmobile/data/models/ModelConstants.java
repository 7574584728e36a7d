/*
 * Final class with no members; it currently declares no constants at all.
 */
package de.weldetia.dsbmobile.data.models;

public final class ModelConstants {

}
