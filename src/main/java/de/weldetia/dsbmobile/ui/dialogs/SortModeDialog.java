/*
 * Lets the user choose how one content view type is sorted: by date or title, ascending or
 * descending. newInstance packs the caller's callback and the view type name into a bundle.
 * onCreateDialog inflates the layout and calls setupView, which binds the views, reads those
 * arguments back, checks the radio buttons from the stored SettingsManager values and only then
 * attaches the change listeners. Each selection is written to SettingsManager as soon as it is
 * made, and onCancel tells the callback so the caller can re-sort.
 */
package de.weldetia.dsbmobile.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.lib.base.data.SettingsManager;
import core.lib.base.interfaces.listener.SortChangedListener;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.SortMode;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;

/**
 * Dialog zum Anzeigen der Sortieroptionen.
 */
public class SortModeDialog extends DialogFragment {

    @BindView(R.id.dialog_sortmode_groupmode)
    protected RadioGroup grpMode;
    @BindView(R.id.dialog_sortmode_grouporder)
    protected RadioGroup grpOrder;

    @BindView(R.id.dialog_sortmode_date)
    protected RadioButton btnDate;
    @BindView(R.id.dialog_sortmode_title)
    protected RadioButton btnTitle;
    @BindView(R.id.dialog_sortmode_asc)
    protected RadioButton btnAsc;
    @BindView(R.id.dialog_sortmode_desc)
    protected RadioButton btnDesc;

    /**
     * Raw enum constant name from the arguments; it goes through ContentViewType.valueOf, so a
     * string that matches no constant makes setupView throw.
     */
    private String viewTypeName;
    /**
     * Key for every SettingsManager read and write this dialog makes; it stays null when there are
     * no arguments.
     */
    private ContentViewType contentViewType;
    /**
     * Comes back out of the argument bundle, where newInstance stores it with putSerializable; it
     * is only invoked in onCancel.
     */
    private SortChangedListener listener;

    /**
     * ContentFragment passes viewType.toString() here, which must match a ContentViewType constant
     * for the valueOf call in setupView to succeed.
     */
    public static SortModeDialog newInstance(SortChangedListener callback, String viewType) {
        Bundle args = new Bundle();
        SortModeDialog frag = new SortModeDialog();
        args.putSerializable("listener", callback);
        args.putSerializable("viewType", viewType);
        frag.m(args);
        return frag;
    }

    private void setupView(View view) {
        // Binding comes first because every later step touches the radio buttons or groups.
        ButterKnife.bind(this, view);
        if (n() != null) {
            listener = (SortChangedListener) n().getSerializable("listener");
            viewTypeName = n().getString("viewType");
            contentViewType = ContentViewType.valueOf(viewTypeName);
        }
        // Buttons are checked before any listener exists, so restoring the saved choice does not
        // write it straight back to SettingsManager.
        checkSortModeButton();
        checkSortOrderButton();
        setupListeners();
    }

    private void setupListeners() {
        // There is no separate apply step: the last button checked in each group is already saved
        // when the dialog closes, and ids outside the two cases are ignored.
        grpMode.setOnCheckedChangeListener((radioGroup, selectedButton) -> {
            switch (selectedButton) {
                case R.id.dialog_sortmode_date:
                    SettingsManager.getInstance().setSortMode(contentViewType, SortMode.DATE.getValue());
                    break;
                case R.id.dialog_sortmode_title:
                    SettingsManager.getInstance().setSortMode(contentViewType, SortMode.TITLE.getValue());
                    break;
            }
        });
        grpOrder.setOnCheckedChangeListener((radioGroup, selectedButton) -> {
            switch (selectedButton) {
                case R.id.dialog_sortmode_asc:
                    SettingsManager.getInstance().setSortOrder(contentViewType, SortOrder.ASCENDING.getValue());
                    break;
                case R.id.dialog_sortmode_desc:
                    SettingsManager.getInstance().setSortOrder(contentViewType, SortOrder.DESCENDING.getValue());
                    break;
            }
        });
    }

    private void checkSortModeButton() {
        // Only DATE and TITLE check a button; any other stored mode leaves both mode buttons
        // unchecked.
        SortMode sortMode = SettingsManager.getInstance().getSortMode(contentViewType);
        switch (sortMode) {
            case DATE:
                btnDate.setChecked(true);
                break;
            case TITLE:
                btnTitle.setChecked(true);
                break;
        }
    }

    private void checkSortOrderButton() {
        SortOrder order = SettingsManager.getInstance().getSortOrder(contentViewType);
        // A null stored order leaves both order buttons unchecked rather than guessing a default.
        if (order != null) {
            switch (order) {
                case ASCENDING:
                    btnAsc.setChecked(true);
                    break;
                case DESCENDING:
                    btnDesc.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog supplies the container via setView.
        View view = h().getLayoutInflater().inflate(R.layout.dialog_sortmode, null);
        setupView(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(h());
        builder.setView(view)
               .setTitle(R.string.sort)
               .setPositiveButton("OK", (dialog, id) -> u0().cancel());
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The callback runs only in this method, after the radio listeners have already saved the
        // new choice, so the listener reads settings that are current.
        super.onCancel(dialog);
        listener.onSortChanged();
    }
}
