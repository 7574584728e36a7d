/*
 * Two deprecated layout constants, WHITE and BLACK, with no behaviour.
 */
package de.weldetia.dsbmobile.model.enums;

@Deprecated
public enum LayoutType
{
    WHITE,
    BLACK;
}
