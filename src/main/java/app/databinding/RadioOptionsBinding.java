/*
 * Keeps six sort-dialog radio buttons in step with a SortModeUIModel, and shows or hides the first
 * group and label by the model's isPosterOrPlans value. setViewModel registers the model in
 * observable slot 0. Each property change reaches onFieldChange, which sets one bit in dirtyFlags
 * through markDirtyForField. The rebind then runs executeBindings, which reads only the properties
 * whose bits are set and pushes them to the views. Each method that touches dirtyFlags does so
 * under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ui.sortdialog.SortModeUIModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;

/**
 * Binds six radio buttons to the SortModeUIModel in both directions. Model values check the
 * buttons, and a check change is written back through the matching listener.
 */
public class RadioOptionsBinding
		extends RadioSettingsBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Only slots 9 to 12, the second and third groups and labels, are found by id. Slots 0 to 8
	 * are found by mapBindings through view tags, which the constructor clears.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**********************************************************************************************
	 * External Views
	 *********************************************************************************************/
	private final ConstraintLayout rootLayout;
	/**********************************************************************************************
	 * States
	 *********************************************************************************************/
	private long dirtyFlags = -1L;
	/**
	 * firstRadio writes sortOrderASC. A CompoundButton reports unchecking as well as checking, so
	 * the model receives false for the button losing the check as well as true for the new one.
	 */
	private InverseBindingListener firstCheckListener = new InverseBindingListener() {
		/**********************************************************************************************
		 * Public Methods
		 *********************************************************************************************/
		@Override
		public void onChange() {
			final boolean checked = firstRadio.isChecked();
			final SortModeUIModel viewModel = RadioOptionsBinding.this.viewModel;
			// A click made while no model is set is not stored, though the button still shows it.
			if (viewModel != null) {
				viewModel.setSortOrderASC(checked);
			}
		}
	};
	/**
	 * secondRadio writes sortModeDate.
	 */
	private InverseBindingListener secondCheckListener = new InverseBindingListener() {
		/**********************************************************************************************
		 * Public Methods
		 *********************************************************************************************/
		@Override
		public void onChange() {
			final boolean checked = secondRadio.isChecked();
			final SortModeUIModel viewModel = RadioOptionsBinding.this.viewModel;
			if (viewModel != null) {
				viewModel.setSortModeDate(checked);
			}
		}
	};
	/**
	 * thirdRadio writes sortOrderDESC.
	 */
	private InverseBindingListener thirdCheckListener = new InverseBindingListener() {
		/**********************************************************************************************
		 * Public Methods
		 *********************************************************************************************/
		@Override
		public void onChange() {
			final boolean checked = thirdRadio.isChecked();
			final SortModeUIModel viewModel = RadioOptionsBinding.this.viewModel;
			if (viewModel != null) {
				viewModel.setSortOrderDESC(checked);
			}
		}
	};
	/**
	 * fourthRadio writes displayList.
	 */
	private InverseBindingListener fourthCheckListener = new InverseBindingListener() {
		/**********************************************************************************************
		 * Public Methods
		 *********************************************************************************************/
		@Override
		public void onChange() {
			final boolean checked = fourthRadio.isChecked();
			final SortModeUIModel viewModel = RadioOptionsBinding.this.viewModel;
			if (viewModel != null) {
				viewModel.setDisplayList(checked);
			}
		}
	};
	/**
	 * fifthRadio writes displayPreview.
	 */
	private InverseBindingListener fifthCheckListener = new InverseBindingListener() {
		/**********************************************************************************************
		 * Public Methods
		 *********************************************************************************************/
		@Override
		public void onChange() {
			final boolean checked = fifthRadio.isChecked();
			final SortModeUIModel viewModel = RadioOptionsBinding.this.viewModel;
			if (viewModel != null) {
				viewModel.setDisplayPreview(checked);
			}
		}
	};
	/**
	 * sixthRadio writes sortModeTitle.
	 */
	private InverseBindingListener sixthCheckListener = new InverseBindingListener() {
		/**********************************************************************************************
		 * Public Methods
		 *********************************************************************************************/
		@Override
		public void onChange() {
			final boolean checked = sixthRadio.isChecked();
			final SortModeUIModel viewModel = RadioOptionsBinding.this.viewModel;
			if (viewModel != null) {
				viewModel.setSortModeTitle(checked);
			}
		}
	};

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.thirdOptionLabel, 9);
		sViewsWithIds.put(R.id.thirdOptionGroup, 10);
		sViewsWithIds.put(R.id.secondOptionLabel, 11);
		sViewsWithIds.put(R.id.secondOptionGroup, 12);
	}

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	public RadioOptionsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
		// The size 13 covers slot indices 0 to 12.
		this(bindingComponent, root,
		     mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private RadioOptionsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// localFieldCount is 1, the one observable slot that setViewModel registers. The casts fix
		// slot numbers to views: slot 7 is firstRadio, 5 secondRadio, 8 thirdRadio, 4 fourthRadio,
		// 3 fifthRadio, 6 sixthRadio, 2 firstGroup and 1 firstLabel.
		super(bindingComponent, root, 1, (RadioButton) bindings[7], (RadioButton) bindings[5],
		      (RadioButton) bindings[8], (RadioButton) bindings[4], (RadioButton) bindings[3],
		      (RadioButton) bindings[6], (RadioGroup) bindings[2], (RadioGroup) bindings[12],
		      (RadioGroup) bindings[10], (TextView) bindings[1], (TextView) bindings[11],
		      (TextView) bindings[9]);
		this.firstRadio.setTag(null);
		this.secondRadio.setTag(null);
		this.thirdRadio.setTag(null);
		this.fourthRadio.setTag(null);
		this.fifthRadio.setTag(null);
		this.sixthRadio.setTag(null);
		// rootLayout is the tag-found view in slot 0 and is kept only in this class, not in the
		// superclass.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.firstGroup.setTag(null);
		this.firstLabel.setTag(null);
		setRootTag(root);
		// Replaces the initial -1 with 0x100 and requests a pass, and that pass installs the six
		// check listeners.
		invalidateAll();
	}

	// Each observed property of the view model marks its own dirty bit.
	private boolean markDirtyForField(final SortModeUIModel viewModel, final int fieldId) {
		// fieldId 0 sets bit 0x1, the same bit setViewModel sets, and every mask in
		// executeBindings includes it, so all views refresh. Each named property sets its own bit:
		// 0x2 displayVisibility, 0x4 displayPreview, 0x8 displayList, 0x10 sortModeDate, 0x20
		// sortModeTitle, 0x40 sortOrderASC and 0x80 sortOrderDESC. 0x100 is left to invalidateAll.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		if (fieldId == BR.displayVisibility) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		if (fieldId == BR.displayPreview) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		if (fieldId == BR.displayList) {
			synchronized (this) {
				dirtyFlags |= 8L;
				return true;
			}
		}
		if (fieldId == BR.sortModeDate) {
			synchronized (this) {
				dirtyFlags |= 16L;
				return true;
			}
		}
		if (fieldId == BR.sortModeTitle) {
			synchronized (this) {
				dirtyFlags |= 32L;
				return true;
			}
		}
		if (fieldId == BR.sortOrderASC) {
			synchronized (this) {
				dirtyFlags |= 64L;
				return true;
			}
		}
		if (fieldId == BR.sortOrderDESC) {
			synchronized (this) {
				dirtyFlags |= 128L;
				return true;
			}
		}
		// Other properties are not tracked, and false tells ViewDataBinding that no rebind is
		// needed.
		return false;
	}

	/**********************************************************************************************
	 * Utils
	 *********************************************************************************************/
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		// Takes and clears the bits in one locked step. A change that arrives during this pass
		// then sets fresh bits and is bound in a later pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Read once into a local so every view in this pass sees the same model.
		final SortModeUIModel viewModel = this.viewModel;
		// These are the defaults used while the model is null: all buttons unchecked and
		// visibility 0, which is View.VISIBLE.
		boolean sortModeDateStored = false;
		boolean sortOrderAscStored = false;
		int posterOrPlansVisibility = 0;
		boolean listStored = false;
		boolean previewStored = false;
		boolean sortModeTitleStored = false;
		boolean sortOrderDescStored = false;
		// 0x1FF covers every bit, so the model is queried only when something is dirty.
		if ((dirtyFlags & 0x1FFL) != 0x0L) {
			// Each mask is one property bit plus 0x1 and 0x100. For example, 0x111 is sortModeDate
			// (0x10) plus model plus invalidation. A sortModeDate change alone (0x10) therefore
			// reads only this getter and updates only secondRadio.
			if ((dirtyFlags & 0x111L) != 0x0L) {
				if (viewModel != null) {
					sortModeDateStored = viewModel.getSortModeDate();
				}
			}
			if ((dirtyFlags & 0x141L) != 0x0L) {
				if (viewModel != null) {
					sortOrderAscStored = viewModel.getSortOrderASC();
				}
			}
			// 0x103 adds displayVisibility (0x2). A displayVisibility change rereads
			// isPosterOrPlans, and its int result is used directly as a View visibility.
			if ((dirtyFlags & 0x103L) != 0x0L) {
				if (viewModel != null) {
					posterOrPlansVisibility = viewModel.isPosterOrPlans();
				}
			}
			if ((dirtyFlags & 0x109L) != 0x0L) {
				if (viewModel != null) {
					listStored = viewModel.getDisplayList();
				}
			}
			if ((dirtyFlags & 0x105L) != 0x0L) {
				if (viewModel != null) {
					previewStored = viewModel.getDisplayPreview();
				}
			}
			if ((dirtyFlags & 0x121L) != 0x0L) {
				if (viewModel != null) {
					sortModeTitleStored = viewModel.getSortModeTitle();
				}
			}
			if ((dirtyFlags & 0x181L) != 0x0L) {
				if (viewModel != null) {
					sortOrderDescStored = viewModel.getSortOrderDESC();
				}
			}
		}
		// firstRadio mirrors sortOrderASC.
		if ((dirtyFlags & 0x141L) != 0x0L) {
			CompoundButtonBindingAdapter.setChecked(this.firstRadio, sortOrderAscStored);
		}
		// Listeners are attached only on full invalidation (0x100), not on model or property
		// changes, because they read viewModel at click time and need no rebinding.
		if ((dirtyFlags & 0x100L) != 0x0L) {
			CompoundButtonBindingAdapter.setListeners(this.firstRadio, null, this.firstCheckListener);
			CompoundButtonBindingAdapter.setListeners(this.secondRadio, null, this.secondCheckListener);
			CompoundButtonBindingAdapter.setListeners(this.thirdRadio, null, this.thirdCheckListener);
			CompoundButtonBindingAdapter.setListeners(this.fourthRadio, null, this.fourthCheckListener);
			CompoundButtonBindingAdapter.setListeners(this.fifthRadio, null, this.fifthCheckListener);
			CompoundButtonBindingAdapter.setListeners(this.sixthRadio, null, this.sixthCheckListener);
		}
		if ((dirtyFlags & 0x111L) != 0x0L) {
			CompoundButtonBindingAdapter.setChecked(this.secondRadio, sortModeDateStored);
		}
		if ((dirtyFlags & 0x181L) != 0x0L) {
			CompoundButtonBindingAdapter.setChecked(this.thirdRadio, sortOrderDescStored);
		}
		if ((dirtyFlags & 0x109L) != 0x0L) {
			CompoundButtonBindingAdapter.setChecked(this.fourthRadio, listStored);
		}
		if ((dirtyFlags & 0x105L) != 0x0L) {
			CompoundButtonBindingAdapter.setChecked(this.fifthRadio, previewStored);
		}
		if ((dirtyFlags & 0x121L) != 0x0L) {
			CompoundButtonBindingAdapter.setChecked(this.sixthRadio, sortModeTitleStored);
		}
		// firstGroup and firstLabel share the same visibility value.
		if ((dirtyFlags & 0x103L) != 0x0L) {
			this.firstGroup.setVisibility(posterOrPlansVisibility);
			this.firstLabel.setVisibility(posterOrPlansVisibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		// True from construction until the first pass, and after any change until the next pass.
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 0x100 rather than OR-ing it. Every mask includes 0x100, so this one bit
			// refreshes all views and reattaches the listeners, and older bits would add nothing.
			dirtyFlags = 0x100L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Slot 0 is the only registered observable: the model from setViewModel.
		if (localFieldId != 0) {
			return false;
		}
		// A true result makes ViewDataBinding schedule a rebind.
		return markDirtyForField((SortModeUIModel) object, fieldId);
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Only BR.model is handled, and other ids return false. A value that is not a
		// SortModeUIModel throws ClassCastException.
		if (BR.model == variableId) {
			setViewModel((SortModeUIModel) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(SortModeUIModel viewModel) {
		// Moves the slot-0 property observer from any previous model to this one, or drops it for
		// null, so later property changes come through onFieldChange.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 0x1 is in every mask, so the next pass reads all properties of the new model.
			// For a null model, that pass unchecks all six buttons and sets visibility 0.
			this.dirtyFlags |= 0x1L;
		}
		// Notifies observers of this binding that model changed, then schedules the pass.
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}
}
