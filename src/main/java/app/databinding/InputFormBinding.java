/*
 * Base for the filter edit form binding. It holds the text input, its layout wrapper, the radio
 * group and a label, plus the AddFilterModel that the concrete binding reads and writes.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.filter.AddFilterModel;

public abstract class InputFormBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView label;
    /**
     * Set through setViewModel in the subclass; the inverse listeners there read it on each change
     * and skip the write when it is null.
     */
    protected AddFilterModel viewModel;

    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText editText, RadioGroup radioGroup, TextInputLayout textInputLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = editText;
        this.radioGroup = radioGroup;
        this.inputLayout = textInputLayout;
        this.label = textView;
    }

    abstract public void setViewModel(AddFilterModel viewModel);

    public AddFilterModel getViewModel() {
        return viewModel;
    }
}
