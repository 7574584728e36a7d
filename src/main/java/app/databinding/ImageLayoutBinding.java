/*
 * Abstract binding base that holds two ImageViews and their ConstraintLayout container, which a
 * subclass hands in after it maps the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding
		extends ViewDataBinding {
	/**********************************************************************************************
	 * External Views
	 *********************************************************************************************/
	public final ImageView firstImage;
	public final ImageView secondImage;
	public final ConstraintLayout contentLayout;

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	protected ImageLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView firstImage, final ImageView secondImage, final ConstraintLayout contentLayout) {
		// localFieldCount goes to ViewDataBinding and sets how many observable slots this binding
		// tracks; ImageRowBinding passes 0.
		super(bindingComponent, root, localFieldCount);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.contentLayout = contentLayout;
	}
}
