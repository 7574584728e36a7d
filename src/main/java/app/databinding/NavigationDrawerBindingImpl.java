/*
 * Connects the navigation drawer layout to a NewMainActivity.ClickListeners value.
 * setDrawerContent and invalidateAll set dirty bits and request a rebind, and executeBindings
 * later reads those bits and sets the click listeners on the two buttons. The static tables tell
 * mapBindings which views to collect into the slot array, and the private constructor hands that
 * array to the superclass. dirtyFlags is the state shared between the setters and the rebind pass,
 * and it is only touched under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;

/**
 * Binds the drawer's two buttons to click listeners taken from NewMainActivity.ClickListeners.
 */
public class NavigationDrawerBindingImpl extends NavigationDrawerBinding {
	/**
	 * Null, so mapBindings is told of no included layouts.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**********************************************************************************************
	 * States
	 *********************************************************************************************/
	private long dirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.drawerList, 3);
		sViewsWithIds.put(R.id.drawerSeparator, 4);
	}

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	public NavigationDrawerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
		// Five slots: the root is at 0, the two buttons at 1 and 2, and the ids from the static
		// block at 3 and 4.
		this(bindingComponent, root,
		     mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	/**
	 * Each cast takes the slot that mapBindings filled for that view, so every argument must use
	 * the slot of the view the superclass expects in that position. A wrong slot hands over the
	 * wrong view or fails the cast.
	 */
	private NavigationDrawerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (View) bindings[4], (NavigationView) bindings[0],
		      (ImageButton) bindings[2], (ImageButton) bindings[1], (RecyclerView) bindings[3]);
		this.navigationView.setTag(null);
		this.button.setTag(null);
		this.secondaryButton.setTag(null);
		setRootTag(root);
		// This starts the first pass without any setter call, so the buttons receive their
		// listeners, or null, as soon as the binding runs.
		invalidateAll();
	}

	/**********************************************************************************************
	 * Utils
	 *********************************************************************************************/
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Flags are copied and cleared under the lock. A change that arrives during this pass sets
		// them again and schedules another pass.
		final NewMainActivity.ClickListeners drawerState = this.mDrawerContent;
		View.OnClickListener secondaryListener = null;
		View.OnClickListener primaryListener = null;
		// Bit 1 means new drawer state and bit 2 means a full invalidation. Either one rebinds
		// both buttons.
		if ((dirtyFlags & 0x3L) != 0x0L && drawerState != null) {
			secondaryListener = drawerState.getSecondaryClickListener();
			primaryListener = drawerState.getPrimaryClickListener();
		}
		// With a null drawer state both listeners are set to null, which removes any earlier ones.
		if ((dirtyFlags & 0x3L) != 0x0L) {
			// Example: after setDrawerContent(x), dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so both
			// buttons take x's listeners. With dirtyFlags 0x0 nothing is set.
			button.setOnClickListener(primaryListener);
			secondaryButton.setOnClickListener(secondaryListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This stays true from construction until the first pass, because invalidateAll leaves
			// 0x2.
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 2 is set here; bit 1 is left for setDrawerContent.
			dirtyFlags = 0x2L;
		}
		// requestRebind schedules executeBindings instead of running it, so several setter calls
		// before the pass are served by one pass.
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Variable id 7 is the drawer state, and any other id is rejected.
		if (BR.drawerHandler == variableId) {
			// The cast throws ClassCastException for a value of any other type.
			setDrawerContent((NewMainActivity.ClickListeners) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDrawerContent(NewMainActivity.ClickListeners drawerContent) {
		// The state object is not registered for observation, so its changes are only picked up by
		// a new call here or a full invalidation.
		this.mDrawerContent = drawerContent;
		synchronized (this) {
			// The OR keeps a pending full invalidation: 0x2 | 0x1 = 0x3.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.drawerHandler);
		super.requestRebind();
	}
}
