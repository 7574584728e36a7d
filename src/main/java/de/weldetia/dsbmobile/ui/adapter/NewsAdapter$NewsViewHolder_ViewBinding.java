/*
 * Fills the four TextView fields of NewsAdapter.NewsViewHolder (the date header, title, text and
 * time) from the news row layout when ButterKnife.bind runs for that holder.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class NewsAdapter$NewsViewHolder_ViewBinding
        implements Unbinder
{
    /**
     * Each statement resolves one id under view and writes it into the field named in its string,
     * and the target is not kept.
     */
    public NewsAdapter$NewsViewHolder_ViewBinding(  NewsAdapter.NewsViewHolder target,
                                                  View view)
    {
        target.group_date = Utils.b(view, R.id.group_date, "field 'group_date'", TextView.class);
        target.title = Utils.b(view, R.id.news_title, "field 'title'", TextView.class);
        target.text = Utils.b(view, R.id.news_text, "field 'text'", TextView.class);
        target.time = Utils.b(view, R.id.news_time, "field 'time'", TextView.class);
    }

    /**
     * This is empty, since the constructor kept no reference.
     */
    @Override
    public void unbind()
    {
    }
}
