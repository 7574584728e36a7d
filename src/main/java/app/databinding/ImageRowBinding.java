/*
 * Binds a row of two ImageViews inside a ConstraintLayout to the fields of ImageLayoutBinding, and
 * has no variables or observed fields. The public constructor maps the tree into three slots, and
 * the private one casts them. The dirty flag only records whether the first empty pass is still
 * waiting.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.R;

public class ImageRowBinding
		extends ImageLayoutBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * The ids give slots 1 and 2. Slot 0, the contentLayout, is found by mapBindings from its tag,
	 * and the constructor then clears that tag.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**********************************************************************************************
	 * States
	 *********************************************************************************************/
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds.put(R.id.firstImage, 1);
		sViewsWithIds.put(R.id.secondImage, 2);
	}

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	public ImageRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The size 3 is one more than the highest slot index, so it covers slots 0 to 2.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ImageRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
		      (ConstraintLayout) bindings[0]);
		contentLayout.setTag(null);
		setRootTag(root);
		// invalidateAll sets the flag to 1 and requests a rebind, so hasPendingBindings stays true
		// until executeBindings clears it.
		invalidateAll();
	}

	/**********************************************************************************************
	 * Utils
	 *********************************************************************************************/
	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable is registered, so this never requests a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Accepts any id and ignores the value.
		return true;
	}
}
