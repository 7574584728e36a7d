/*
 * Holds the input of a form for adding a filter: a name, a selected category and an error value,
 * each starting at its constructor default. Each public property is @Bindable and delegates to
 * bindProperty with a reference to its private backing field. Equality, hashing and the text form
 * all read only those three backing fields.
 */
package app.filter

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.weldetia.dsbmobile.global.bindProperty

class AddFilterModel(
    private var _name: String = "",
    private var _selectedCategory: Int = -1,
    private var _error: Int = -1,
) : BaseObservable() {
    @get:Bindable
    var name: String by bindProperty(::_name)

    @get:Bindable
    var selectedCategory: Int by bindProperty(::_selectedCategory)

    @get:Bindable
    var error: Int by bindProperty(::_error)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddFilterModel) return false

        if (_name != other._name) return false
        if (_selectedCategory != other._selectedCategory) return false

        return _error == other._error
    }

    override fun hashCode(): Int {
        return (_name.hashCode() * 31 + _selectedCategory) * 31 + _error
    }

    override fun toString(): String {
        return "UIAddFilter(_name=$_name, _selectedCategory=$_selectedCategory, _error=$_error)"
    }
}
