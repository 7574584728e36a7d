/*
 * Binds a card layout with two images, a title and a footer to the fields of ImagePairBinding, and
 * has no variables or observed fields. The public constructor maps the view tree into five slots,
 * and the private one casts them into the superclass. The dirty flag only tracks the single empty
 * pass that invalidateAll schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.R;

public class ImageCardBinding
		extends ImagePairBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Slots 1 to 4 come from these ids. Slot 0 is the ConstraintLayout passed as contentLayout,
	 * and mapBindings finds it through its tag instead.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**********************************************************************************************
	 * States
	 *********************************************************************************************/
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.firstImage, 1);
		sViewsWithIds.put(R.id.cardSecondImage, 2);
		sViewsWithIds.put(R.id.cardFooter, 3);
		sViewsWithIds.put(R.id.cardTitle, 4);
	}

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	public ImageCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
		// The size 5 is one more than the highest slot index, so it covers slots 0 to 4.
		this(bindingComponent, root,
		     mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ImageCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot order differs from parameter order: slot 4 (cardTitle) becomes titleText and slot 3
		// (cardFooter) becomes footerLayout. A change to the id map must be matched here.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
		      (ConstraintLayout) bindings[0], (TextView) bindings[4], (ConstraintLayout) bindings[3]);
		// Removes the tag that let mapBindings find slot 0.
		contentLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**********************************************************************************************
	 * Utils
	 *********************************************************************************************/
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// No data is bound, so clearing the flag is the whole pass.
			dirtyFlags = 0x0L;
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
			dirtyFlags = 0x1L;
		}
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Nothing is observed, so field changes never trigger a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Returns true for every id and ignores the value.
		return true;
	}
}
