/*
 * Declares only the nested ListCallback through which a list load reports back.
 */
package app.ui.list

/**
 * A list screen that loads its items.
 */
interface ListView {

    /** Result of one load of a list. */
    interface ListCallback {
        fun onLoadFailed()

        fun onItemCountChanged(count: Int)
    }
}
