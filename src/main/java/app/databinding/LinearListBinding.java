/*
 * Abstract binding for R.layout.fragment_about. It holds a header image, three LinearLayout rows,
 * six nested IconLabelBinding item bindings, and a title and subtitle text. The static factories
 * inflate that layout through ViewDataBinding and return the generated binding cast to this type.
 * Callers reach each view or item binding through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.R;

public abstract class LinearListBinding
		extends ViewDataBinding {
	/**********************************************************************************************
	 * External Views
	 *********************************************************************************************/
	public final ImageView headerImage;
	public final LinearLayout firstRow;
	public final LinearLayout secondRow;
	public final LinearLayout thirdRow;
	/**
	 * Each item is a separate IconLabelBinding with its own iconView and its own setters for
	 * label, badge and icon.
	 */
	public final IconLabelBinding firstItem;
	public final IconLabelBinding secondItem;
	public final IconLabelBinding thirdItem;
	public final IconLabelBinding fourthItem;
	public final IconLabelBinding fifthItem;
	public final IconLabelBinding sixthItem;
	public final TextView titleText;
	public final TextView subtitleText;

	/**********************************************************************************************
	 * Constructors
	 *********************************************************************************************/
	protected LinearListBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView headerImage, final LinearLayout firstRow, final LinearLayout secondRow, final LinearLayout thirdRow, final IconLabelBinding firstItem, final IconLabelBinding secondItem, final IconLabelBinding thirdItem, final IconLabelBinding fourthItem, final IconLabelBinding fifthItem, final IconLabelBinding sixthItem, final TextView titleText, final TextView subtitleText) {
		// All views are stored as given; the subclass decides which mapped slot each one comes
		// from.
		super(bindingComponent, root, localFieldCount);
		this.headerImage = headerImage;
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.thirdRow = thirdRow;
		this.firstItem = firstItem;
		this.secondItem = secondItem;
		this.thirdItem = thirdItem;
		this.fourthItem = fourthItem;
		this.fifthItem = fifthItem;
		this.sixthItem = sixthItem;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	/**
	 * Uses DataBindingUtil's default component. attachToRoot follows LayoutInflater, so when it is
	 * true the new view is added to root.
	 */
	public static LinearListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Does the same inflation with a binding component chosen by the caller, which is passed on to
	 * inflateInternal.
	 */
	@Deprecated
	public static LinearListBinding inflateWithComponent(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
		// The cast assumes that the binding created for R.layout.fragment_about is a
		// LinearListBinding; otherwise it throws ClassCastException.
		return (LinearListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
	}
}
