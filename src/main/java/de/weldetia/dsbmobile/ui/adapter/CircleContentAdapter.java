/*
 * Shows timetables as a sorted, selectable list. Each row has the title, a formatted date, a
 * coloured circle with a short name taken from the title, and an unread badge. Incoming timetables
 * are wrapped in TimetableItem objects, and updateItems passes the old and new item lists to
 * ListUpdater, whose result goes through applyChanges. Order comes from ContentComparator with the
 * PLANS view type. Tapping a row passes its item to the listener given at construction.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.core.app.data.ListUpdater;
import common.core.app.interfaces.listener.OnItemClickListener;
import common.core.app.models.ui.TimetableItem;
import common.core.app.utils.DateFormatter;
import common.core.app.utils.TitleUtils;
import common.core.ui.recycler.BaseViewHolder;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.ui.adapter.base.sorted.SelectableAdapter;

import java.util.ArrayList;
import java.util.List;

public class CircleContentAdapter extends SelectableAdapter<TimetableItem, CircleContentAdapter.PlanHolder> {

    private OnItemClickListener<TimetableItem> clickListener;

    public CircleContentAdapter(OnItemClickListener<TimetableItem> clickListener) {
        super();
        initSortedList(TimetableItem.class, new SortedList.BatchedCallback(new SortedListAdapterCallback<TimetableItem>(this) {
            // Returns true when both items wrap the same timetable by isSame, a looser test than
            // the equals used in b.
            @Override
            public boolean a(TimetableItem oldItem, TimetableItem newItem) {
                return oldItem.getTimetable().isSame(newItem.getTimetable());
            }

            @Override
            public boolean b(TimetableItem oldItem, TimetableItem newItem) {
                return oldItem.getTimetable().equals(newItem.getTimetable());
            }

            // Orders items by their timetables through ContentComparator, always with the PLANS
            // view type.
            @Override
            public int compare(TimetableItem o1, TimetableItem o2) {
                return ContentComparator.compare(o1.getTimetable(), o2.getTimetable(), ContentViewType.PLANS);
            }
        }));
        this.clickListener = clickListener;
    }

    @Override
    protected String getItemTitle(TimetableItem itemData) {
        return itemData.getTimetable().getTitle();
    }

    @Override
    public int b(int i) {
        return super.b(i);
    }

    @Override
    public PlanHolder b(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_plan, viewGroup, false);
        return new PlanHolder(itemView);
    }

    class PlanHolder extends BaseViewHolder<TimetableItem> {

        @BindView(R.id.plan_row_name) TextView title;
        @BindView(R.id.plan_row_date) TextView date;
        @BindView(R.id.plan_row_layout) ViewGroup layout;
        @BindView(R.id.plan_row_circle_text) TextView circleText;
        @BindView(R.id.plan_row_circle) View circleLayout;
        @BindView(R.id.plan_row_circle_notification) ImageView circleNotification;


        PlanHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        private void bindCircle(Timetable timetable) {
            String colorHex = TitleUtils.getColorHex(timetable.getTitle());
            // mutate gives this row's drawable its own state, so setting the colour does not
            // spread to other rows whose backgrounds come from the same resource.
            GradientDrawable gd = (GradientDrawable) circleLayout.getBackground().mutate();
            // parseColor throws if the hex string from TitleUtils cannot be parsed.
            gd.setColor(Color.parseColor(colorHex));
            circleLayout.setBackground(gd);
            String shorty = TitleUtils.getShortName(timetable.getTitle());
            circleText.setText(shorty);
            // The badge shows only when the timetable is unread for its id and date and plan
            // notifications are on. An unread plan with notifications disabled still gets GONE.
            circleNotification.setVisibility(App.getReadState().isRead(timetable.getId(), timetable.getDate()) ||
                    !App.getReadState().isNotificationEnabled(ContentViewType.PLANS) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void bind(TimetableItem data, boolean isPayloadChange) {
            title.setText(data.getTimetable().getTitle());
            date.setText(DateFormatter.format(data.getTimetable().getDate()));
            bindCircle(data.getTimetable());
            // The click is rebound on every bind, because holders are reused for other items and
            // the lambda captures this item.
            bindClick(data);
        }

        @Override
        public void onRecycled() {

        }

        private void bindClick(final TimetableItem item) {
            if (item != null) {
                layout.setOnClickListener(v -> clickListener.onItemClick(item));
            }
        }
    }

    public List<TimetableItem> wrapTimetables(List<Timetable> timetables) {
        List<TimetableItem> contentUIList = new ArrayList<>();
        // Null entries are skipped, so [t1, null, t2] yields two items. The list itself must be
        // non-null.
        for (Timetable timetable : timetables) {
            if (timetable != null) {
                contentUIList.add(new TimetableItem(timetable));
            }
        }
        return contentUIList;
    }

    public void updateItems(final List<Timetable> items) {
        // The current items are read before the new ones are wrapped, so both lists can go to
        // ListUpdater.
        List<TimetableItem> oldData = getItems();
        new ListUpdater<>(oldData, wrapTimetables(items), (oldItems, items1, changeInfo) -> {
            // The callback receives the old items first, but applyChanges takes the new list
            // first, hence the swapped order.
            applyChanges(items1, oldItems, changeInfo);
        }).run();
    }
}
