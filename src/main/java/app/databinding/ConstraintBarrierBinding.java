/*
 * Binds a row layout of a Barrier, three images and two texts to the fields of BarrierRowBinding,
 * and has no variables or observed fields. The public constructor maps the inflated tree into a
 * seven-slot array. The private constructor casts each slot into the superclass fields. dirtyFlags
 * only records whether the first, empty binding pass is still waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.R;

public class ConstraintBarrierBinding
		extends BarrierRowBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to slots 1 to 6. Slot 0, the ConstraintLayout, is not in this map, so
	 * mapBindings finds that view through its tag.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**********************************************************************************************
	 * States
	 *********************************************************************************************/
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds.put(R.id.barrier, 1);
		sViewsWithIds.put(R.id.barrierRowImage, 2);
		sViewsWithIds.put(R.id.barrierRowTitle, 3);
		sViewsWithIds.put(R.id.barrierRowText, 4);
		sViewsWithIds.put(R.id.barrierRowSecondImage, 5);
		sViewsWithIds.put(R.id.barrierRowThirdImage, 6);
	}

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	public ConstraintBarrierBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The size 7 is one more than the highest slot index in sViewsWithIds, so it covers slots
		// 0 to 6.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ConstraintBarrierBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Barrier) bindings[1], (TextView) bindings[4], (ImageView) bindings[2],
		      (ConstraintLayout) bindings[0], (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[3]);
		// Clears the tag by which slot 0 was found. setRootTag then ties root to this binding, and
		// invalidateAll schedules the first pass.
		container.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**********************************************************************************************
	 * Utils
	 *********************************************************************************************/
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Nothing is bound from data, so the pass only marks the binding clean, and
			// hasPendingBindings then reports false.
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns the flag instead of OR-ing it, because there are no field-specific bits to
			// keep.
			this.dirtyFlags = 1L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The super call registers no observable (local field count 0), so no field change ever
		// asks for a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Reports true for any id without storing the value, and nothing in this class reads it.
		return true;
	}
}
