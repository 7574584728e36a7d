/*
 * Gives every list item the same rank, zero, whatever the item holds.
 */
package app.adapter;

public final class DefaultRanking {
    public static int defaultRank(ListItem item) {
        return 0;
    }
}
