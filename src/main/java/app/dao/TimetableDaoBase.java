/*
 * Keeps the stored timetables for one guid in step with a fresh list. upsertAllForGuid stamps each
 * item with the guid, then either updates the matching stored row or inserts the item. deleteStale
 * removes stored rows that are absent from the kept list, and subclasses supply the queries.
 */
package app.dao;

import de.weldetia.dsbmobile.data.models.Timetable;

import java.util.List;

public abstract class TimetableDaoBase {

    abstract List<Timetable> queryTimetablesByGuid(String guid);

    public abstract void updateTimetable(Timetable timetable);

    public abstract long insertTimetable(Timetable timetable);

    public abstract List<Timetable> getTimetablesByGuid(String guid);

    public abstract void deleteTimetable(Timetable timetable);

    public abstract Timetable findTimetable(String id, String title, String date, String detail, String guid);

    /**
     * Membership uses kept.contains, and so Timetable.equals; a null query result deletes nothing.
     */
    public void deleteStale(List<Timetable> kept, String guid) {
        List<Timetable> current = queryTimetablesByGuid(guid);
        if (current == null) {
            return;
        }
        for (Timetable item : current) {
            if (!kept.contains(item)) {
                deleteTimetable(item);
            }
        }
    }

    public void upsertForGuid(String guid, Timetable timetable) {
        // The guid is set before the lookup, so the search and any insert both use it.
        timetable.setGuid(guid);
        Timetable existing = findTimetable(timetable.getId(), timetable.getTitle(), timetable.getDate(), timetable.getDetail(), guid);
        // On a match only the stored copy is updated, with isNew cleared; the incoming object's
        // other fields are not copied onto it.
        if (existing != null) {
            existing.setNew(false);
            updateTimetable(existing);
        } else {
            insertTimetable(timetable);
        }
    }

    public void upsertAllForGuid(String guid, List<Timetable> timetables) {
        for (Timetable timetable : timetables) {
            upsertForGuid(guid, timetable);
        }
    }
}
