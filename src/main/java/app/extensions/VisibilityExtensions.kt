package app.extensions

import android.view.View

/** [View.VISIBLE] for true, [View.GONE] for false. */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
