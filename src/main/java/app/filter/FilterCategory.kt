/*
 * Lists three filter categories, each with a German display title.
 */
package app.filter

enum class FilterCategory(val title: String) {
    SUBJECT(title = "Fach"),
    CLASS(title = "Klasse"),
    TEACHER(title = "Lehrer");
}
