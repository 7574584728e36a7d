/*
 * Generic single-method callback; T is the model type of the list.
 */
package app.listeners;

/**
 * Notified when an item of a list is tapped.
 */
public interface ItemClickListener<T> {
    void onItemClick(T model);
}
