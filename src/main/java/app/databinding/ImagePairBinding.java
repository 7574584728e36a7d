/*
 * Abstract binding base for a layout of two ImageViews, a content ConstraintLayout, a title
 * TextView and a footer ConstraintLayout. A subclass maps the views and passes them in, and the
 * final fields then stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding
		extends ViewDataBinding {
	/**********************************************************************************************
	 * External Views
	 *********************************************************************************************/
	public final ImageView firstImage;
	public final ImageView secondImage;
	public final ConstraintLayout contentLayout;
	public final TextView titleText;
	public final ConstraintLayout footerLayout;

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	protected ImagePairBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView firstImage, final ImageView secondImage, final ConstraintLayout contentLayout, final TextView titleText, final ConstraintLayout footerLayout) {
		// The views arrive already cast and are stored without checks, so a null slot from the
		// subclass stays null in its public field.
		super(bindingComponent, root, localFieldCount);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.footerLayout = footerLayout;
	}
}
