/*
 * Abstract base for the sort dialog binding. It stores the twelve views a subclass passes in, plus
 * the current SortModeUIModel. How a model is attached is left to setViewModel in the subclass.
 * RadioOptionsBinding fills these fields and keeps viewModel in step with the radio buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.sortdialog.SortModeUIModel;

/**
 * Holds the views of the sort dialog: six radio buttons in three groups with three labels, bound
 * to a SortModeUIModel.
 */
public abstract class RadioSettingsBinding
		extends ViewDataBinding {
	/**********************************************************************************************
	 * External Views
	 *********************************************************************************************/
	public final RadioButton firstRadio;
	public final RadioButton secondRadio;
	public final RadioButton thirdRadio;
	public final RadioButton fourthRadio;
	public final RadioButton fifthRadio;
	public final RadioButton sixthRadio;
	/**
	 * In RadioOptionsBinding only firstGroup and firstLabel are changed by binding, through their
	 * visibility; the other groups and labels are held but not updated.
	 */
	public final RadioGroup firstGroup;
	public final RadioGroup secondGroup;
	public final RadioGroup thirdGroup;
	public final TextView firstLabel;
	public final TextView secondLabel;
	public final TextView thirdLabel;
	/**********************************************************************************************
	 * States
	 *********************************************************************************************/
	protected SortModeUIModel viewModel;

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	protected RadioSettingsBinding(final Object bindingComponent, final View root, final int localFieldCount, final RadioButton firstRadio, final RadioButton secondRadio, final RadioButton thirdRadio, final RadioButton fourthRadio, final RadioButton fifthRadio, final RadioButton sixthRadio, final RadioGroup firstGroup, final RadioGroup secondGroup, final RadioGroup thirdGroup, final TextView firstLabel, final TextView secondLabel, final TextView thirdLabel) {
		// localFieldCount sets the number of observable slots in ViewDataBinding;
		// RadioOptionsBinding passes 1 for the model.
		super(bindingComponent, root, localFieldCount);
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.thirdRadio = thirdRadio;
		this.fourthRadio = fourthRadio;
		this.fifthRadio = fifthRadio;
		this.sixthRadio = sixthRadio;
		this.firstGroup = firstGroup;
		this.secondGroup = secondGroup;
		this.thirdGroup = thirdGroup;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
	}

	/**********************************************************************************************
	 * Utils
	 *********************************************************************************************/
	// Abstract setters

	public abstract void setViewModel(SortModeUIModel viewModel);

	/**
	 * Returns the model last given to setViewModel, or null before any call. It reads the field
	 * without the lock that guards dirtyFlags.
	 */
	public SortModeUIModel getViewModel() {
		return viewModel;
	}
}
