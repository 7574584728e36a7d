package de.weldetia.dsbmobile.ui.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class SortModeDialog_ViewBinding implements Unbinder {
    public SortModeDialog_ViewBinding(SortModeDialog target, View source) {
        target.grpMode = Utils.b(source, R.id.dialog_sortmode_groupmode, "field 'grpMode'", RadioGroup.class);
        target.grpOrder = Utils.b(source, R.id.dialog_sortmode_grouporder, "field 'grpOrder'", RadioGroup.class);
        target.btnDate = Utils.b(source, R.id.dialog_sortmode_date, "field 'btnDate'", RadioButton.class);
        target.btnTitle = Utils.b(source, R.id.dialog_sortmode_title, "field 'btnTitle'", RadioButton.class);
        target.btnAsc = Utils.b(source, R.id.dialog_sortmode_asc, "field 'btnAsc'", RadioButton.class);
        target.btnDesc = Utils.b(source, R.id.dialog_sortmode_desc, "field 'btnDesc'", RadioButton.class);
    }

    /**
     * Empty, so the bound fields are never cleared here and keep their view references.
     */
    @Override
    public void unbind() {
    }
}
