/*
 * Shared type of header, info and filter entries, binding ListItem to FilterItem and String.
 */
package app.filter

import app.adapter.ListItem

interface FilterItem : ListItem<FilterItem, String>
