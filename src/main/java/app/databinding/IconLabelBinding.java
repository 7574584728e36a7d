/*
 * Abstract binding base for a view showing an icon with a label and a badge. It keeps the
 * ImageView from the layout. Setting the label, badge and icon is left to subclasses, which hold
 * the values in the protected fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding
		extends ViewDataBinding {
	/**********************************************************************************************
	 * External Views
	 *********************************************************************************************/
	public final ImageView iconView;
	/**********************************************************************************************
	 * States
	 *********************************************************************************************/
	protected String label;
	/**
	 * A boxed Integer, so it may be null as well as a number.
	 */
	protected Integer badge;
	/**
	 * Unlike label, badge and icon, tint has no abstract setter here, so only subclass code
	 * changes it.
	 */
	protected Integer tint;
	protected Drawable icon;

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	protected IconLabelBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconView) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
	}

	// Abstract setters

	public abstract void setLabel(String label);

	public abstract void setBadge(Integer badge);

	public abstract void setIcon(Drawable icon);
}
