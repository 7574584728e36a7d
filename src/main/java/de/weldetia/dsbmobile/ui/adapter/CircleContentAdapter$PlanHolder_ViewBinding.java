/*
 * Looks up each view of a plan row by id inside the row's root and assigns it to the PlanHolder
 * fields. A missing id fails with the quoted field name.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class CircleContentAdapter$PlanHolder_ViewBinding implements Unbinder {

    public CircleContentAdapter$PlanHolder_ViewBinding(CircleContentAdapter.PlanHolder planHolder, View view) {
        planHolder.title = Utils.findRequiredViewAsType(view, R.id.plan_row_name, "field 'title'", TextView.class);
        planHolder.date = Utils.findRequiredViewAsType(view, R.id.plan_row_date, "field 'date'", TextView.class);
        planHolder.layout = Utils.findRequiredViewAsType(view, R.id.plan_row_layout, "field 'layout'", ViewGroup.class);
        planHolder.circleText = Utils.findRequiredViewAsType(view, R.id.plan_row_circle_text, "field 'circleText'", TextView.class);
        // circleLayout is held as a plain View, so it uses the untyped lookup. Only its background
        // is changed later, so no cast is needed.
        planHolder.circleLayout = Utils.findRequiredView(view, R.id.plan_row_circle, "field 'circleLayout'");
        planHolder.circleNotification = Utils.findRequiredViewAsType(view, R.id.plan_row_circle_notification, "field 'circleNotification'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
