/*
 * Subclass of Content that adds no fields or behaviour of its own.
 */
package de.weldetia.dsbmobile.data.models;

public class News extends Content {
}
