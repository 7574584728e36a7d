/*
 * ContentItem subclass that fixes its type to Timetable and adds no fields or behaviour.
 */
package app.models;

import app.content.ContentItem;
import de.weldetia.dsbmobile.data.models.Timetable;

/**
 * Row of the plans list.
 */
public class TimetableItem extends ContentItem<Timetable> {
    public TimetableItem(Timetable timetable) {
        super(timetable);
    }
}
