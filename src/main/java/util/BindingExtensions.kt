package util

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates [layoutId] into its binding, without a parent.
 */
fun <T : ViewDataBinding> LayoutInflater.inflateBinding(layoutId: Int): T =
    DataBindingUtil.inflate(this, layoutId, null, false)

/**
 * Maps a flag to a view visibility: true is [View.VISIBLE], false is [View.GONE].
 */
fun Boolean.mapToInt(): Int = if (this) View.VISIBLE else View.GONE
