/*
 * ContentAdapter matches these to show one section's placeholder.
 */
package home

/**
 * The lists of the main screen; each has its own loading placeholder.
 */
enum class HomeSection {
    NEWS,
    PLANS,
    POSTERS
}
