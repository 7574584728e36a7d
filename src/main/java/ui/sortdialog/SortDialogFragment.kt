/*
 * Shows a dialog of radio settings for one ContentViewType and hands the edited SortModeUIModel to
 * a listener. newInstance stores the view type in the arguments. onCreateDialog inflates the
 * binding, then builds the model from those arguments and binds it. When the dialog closes,
 * onDismiss passes the model to the listener set through setOnDismissListener.
 */
package ui.sortdialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.databinding.RadioSettingsBinding
import de.weldetia.dsbmobile.data.models.enums.ContentViewType
import de.weldetia.dsbmobile.R.layout as LayoutIds
import de.weldetia.dsbmobile.R.string as StringIds
import util.inflateBinding

class SortDialogFragment : DialogFragment() {

    private lateinit var binding: RadioSettingsBinding
    private lateinit var uiModel: SortModeUIModel

    private var onDismissListener: ((SortModeUIModel) -> Unit)? = null

    companion object {

        fun newInstance(viewType: ContentViewType): SortDialogFragment {
            val fragment = SortDialogFragment()
            val bundle = Bundle()
            // The enum's string form is stored so initUiModel can turn it back with valueOf, and
            // the key must match the one read there.
            bundle.putString("view_type", viewType.toString())
            fragment.arguments = bundle

            return fragment
        }
    }

    private fun initUiModel() {
        arguments?.let { args ->
            val viewType = ContentViewType.valueOf(args.getString("view_type", ""))
            uiModel = SortModeUIModel(viewType)
            binding.setViewModel(uiModel)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (activity?.let { activity ->
            val inflater = activity.layoutInflater
            // The binding must exist before initUiModel runs, because initUiModel attaches the
            // model to it.
            binding = inflater.inflateBinding(LayoutIds.dialog_sortmode)

            initUiModel()

            // Because the confirm button has a null click listener, it only closes the dialog, and
            // closing then reaches onDismiss.
            AlertDialog.Builder(activity)
                .setView(binding.root)
                .setTitle(StringIds.sortTitle)
                .setPositiveButton(StringIds.confirm, null)
        } ?: AlertDialog.Builder(activity)).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(uiModel)
    }

    /**
     * Sets a callback OnDismiss event to notify the observer.
     * */
    fun setOnDismissListener(listener: ((SortModeUIModel) -> Unit)?) {
        onDismissListener = listener
    }
}
