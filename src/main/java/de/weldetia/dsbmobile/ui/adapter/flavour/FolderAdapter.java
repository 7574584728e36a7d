/*
 * Shows a tree of Content as a sorted, filterable list with folder navigation. Folder rows get a
 * coloured circle with initials or a logo. Other items get a poster row that holds its own
 * horizontal list. Items live in SelectableAdapter's sortedList, ordered by ContentComparator and
 * replaced through replaceAll. openFolder and goBack walk the tree with folderStack and remember
 * the top level in rootContents, while filter swaps the shown items for matches from a flattened
 * copy of the tree and restores them when the query is cleared.
 */
package de.weldetia.dsbmobile.ui.adapter.flavour;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.other.glide.GlideImageLoader;
import de.weldetia.dsbmobile.ui.adapter.ContentComparator;
import de.weldetia.dsbmobile.ui.adapter.FeedItemAdapter;
import de.weldetia.dsbmobile.ui.adapter.sorted.base.SelectableAdapter;

import core.shared.app.events.listeners.ContentClickListener;
import core.shared.app.models.items.ContentItem;
import core.shared.app.utils.DateFormatter;
import core.shared.app.utils.TitleUtils;
import core.shared.ui.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;

public class FolderAdapter extends SelectableAdapter<ContentItem, BaseViewHolder<ContentItem>>
{
	/**
	 * Top-level contents saved when the first folder is opened; goBack restores them when it
	 * leaves the last open folder.
	 */
	private List<Content> rootContents  = new ArrayList<>();
	/**
	 * Folders opened from the top level, innermost on top; empty means the top level is shown.
	 */
	private Stack<Content> folderStack   = new Stack<>();
	/**
	 * Search pool: the items shown when the search began, with every folder's descendants inlined.
	 * It is null outside a search.
	 */
	private List<ContentItem>		   flatItems;
	private boolean		   showDate;
	private ContentClickListener clickListener;


	public FolderAdapter(final ContentViewType viewType, boolean showDate, ContentClickListener clickListener)
	{
		super();
		this.showDate = showDate;
		// BatchedCallback gathers consecutive inserts or removes from a bulk update such as
		// replaceAll and passes them to the adapter as range events.
		SortedList.BatchedCallback<ContentItem> contentComparator = new SortedList.BatchedCallback<>(new SortedListAdapterCallback<ContentItem>(this)
		{
			@Override
			public boolean a(ContentItem oldItem, ContentItem newItem)
			{
				return oldItem.getContent().isSame(newItem.getContent());
			}

			@Override
			public boolean b(ContentItem oldItem, ContentItem newItem)
			{
				return oldItem.equals(newItem);
			}

			@Override
			public int compare(ContentItem o1, ContentItem o2)
			{
				// The order depends on the view type and on whether a search is running, so the
				// same items may sort differently among search results.
				return ContentComparator.compare(o1, o2, viewType, isSearching());
			}
		});
		setupSortedList(ContentItem.class, contentComparator);
		this.clickListener = clickListener;
	}

	private List<Content> toContents(List<ContentItem> contentItems)
	{
		List<Content> contents = new ArrayList<>();
		for (ContentItem contentItem : contentItems) {
			contents.add(contentItem.getContent());
		}
		return contents;
	}

	/**
	 * Depth first: a Dir is followed by all of its descendants. E.g. dir D holding spot S gives
	 * [D, S]. Types other than Dir and Spot are dropped.
	 */
	private List<ContentItem> flatten(Collection<ContentItem> contentItems)
	{
		List<ContentItem> folded = new ArrayList<>();
		for (ContentItem contentItem : contentItems) {
			switch (contentItem.getContent().typeOfContent()) {
				case Dir:
					folded.add(contentItem);
					// Children are wrapped in new ContentItem objects before recursing. E.g. D
					// holding E holding S gives [D, E, S].
					folded.addAll(flatten(wrapContents(contentItem.getContent().getChilds())));
					break;
				case Spot:
					folded.add(contentItem);
					break;
			}
		}
		return folded;
	}

	private List<ContentItem> wrapContents(List<Content> contents)
	{
		List<ContentItem> contentItems = new ArrayList<>();
		for (Content content : contents) {
			contentItems.add(new ContentItem(content));
		}
		return contentItems;
	}

	@Override
	protected String getTitle(ContentItem s)
	{
		return s.getContent().getTitle();
	}

	@Override
	protected String getId(ContentItem s)
	{
		return s.getContent().getId();
	}

	@Override
	public int getItemViewType(int position)
	{
		// The view type is the layout id itself: non-folder items get the poster layout and
		// folders the folder layout. An empty or null list falls back to the folder layout.
		return sortedList != null && sortedList.size() > 0 && !sortedList.a(position).getContent().isFolder() ? R.layout.item_list_poster : R.layout.item_folder;
	}

	@Override
	public BaseViewHolder<ContentItem> onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Inflates the layout id passed as viewType, then picks the holder that matches it.
		View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
		if (viewType == R.layout.item_list_poster) {
			return new FolderItemsViewHolder(v);
		}
		return new FolderViewHolder(v);
	}

	public void setContents(List<Content> contents)
	{
		replaceAll(wrapContents(contents));
	}

	public void openFolder(Content item)
	{
		// Only the first open saves the top level, so opening A and then B inside it keeps the
		// real top level rather than A's children.
		if (folderStack.size() == 0) {
			rootContents = new ArrayList<>(toContents(getItems()));
		}
		folderStack.push(item);
		setContents(item.getChilds());
	}

	@Override
	public boolean filter(String query)
	{
		// An empty query during a search restores the saved items and ends the search, a non-empty
		// query filters, and an empty query outside a search changes nothing.
		if (query.isEmpty() && isSearching()) {
			setSearching(false);
			replaceAll(getBackupItems());
			setBackupItems(null);
			flatItems = null;
		} else if (!query.isEmpty()) {
			// The backup and the flattened pool are built once, at the first non-empty query, so
			// later keystrokes filter the same pool and not the previous results.
			if (!isSearching()) {
				setBackupItems(getItems());
				flatItems = flatten(getBackupItems());
				setSearching(true);
			}
			// Case-insensitive substring match over all flattened titles, e.g. "mat" keeps a
			// "Mathe" spot from inside a subfolder.
			String q = query.toLowerCase();
			List<ContentItem> sorted = new ArrayList<>();
			for (ContentItem item : flatItems) {
				if (getTitle(item).toLowerCase().contains(q)) sorted.add(item);
			}
			replaceAll(sorted);
		}
		return isSearching();
	}

	public Stack<Content> getFolderStack()
	{
		// Returns the live stack, not a copy, so a caller that pushes or pops changes what goBack
		// does.
		return folderStack;
	}

	public void goBack()
	{
		// After opening A and then B the stack is [A, B]. The first goBack pops B and shows A's
		// children. The second finds one entry, restores rootContents and clears the stack. With
		// an empty stack nothing happens.
		if (folderStack.size() == 1) {
			setContents(rootContents);
			folderStack.clear();
		} else if (folderStack.size() > 1) {
			folderStack.pop();
			setContents(folderStack.peek().getChilds());
		}
	}

	class FolderViewHolder extends BaseViewHolder<ContentItem>
	{
		@BindView(R.id.folder_row_name) TextView    title;
		@BindView(R.id.folder_row_date) TextView    date;
		@BindView(R.id.folder_row_layout) ViewGroup layout;
		@BindView(R.id.folder_row_circle_text) TextView		circleText;
		@BindView(R.id.folder_row_circle) View circleLayout;
		@BindView(R.id.folder_row_circle_image) ImageView	circleLayoutImage;
		@BindView(R.id.plan_row_circle_notification) ImageView circleNotification;

		public FolderViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}


		@Override
		public void unbind()
		{

		}

		@Override
		public void bind(ContentItem c, boolean selected)
		{
			// A null item leaves the row as it was last bound.
			if (c != null) {
				Content content = c.getContent();
				String title = content.getTitle();
				this.title.setText(title);
				String dateStr = DateFormatter.format(content.getDate());
				date.setText(dateStr);
				date.setVisibility(showDate ? View.VISIBLE : View.GONE);
				// The default circle colour is kept only when the title is null; otherwise
				// TitleUtils derives the colour from the title.
				String hexColorStr = "#90177313";
				if (title != null) {
					hexColorStr = TitleUtils.toColor(title);
				}
				String logo = content.getPreview();
				// mutate() gives this row its own drawable, so setting the colour does not change
				// the shared color_circle drawable of other rows.
				GradientDrawable drawable = (GradientDrawable) AppCompatResources.getDrawable(circleLayout.getContext(), R.drawable.color_circle).mutate();
				drawable.setColor(Color.parseColor(hexColorStr));
				circleLayout.setBackground(drawable);
				// Without a logo, the circle shows the title's initials and the image is cleared,
				// which also drops a logo left from a recycled row. With a logo, the text is
				// cleared and the logo is loaded at high priority.
				if (logo == null || logo.isEmpty()) {
					String initials = TitleUtils.toInitials(title);
					circleText.setText(initials);
					circleLayoutImage.setImageDrawable(null);
				} else {
					circleText.setText(null);
					RequestOptions rOptions = (RequestOptions) new RequestOptions().d().c().diskCacheStrategy(DiskCacheStrategy.b).a(R.drawable.ic_image_black_24dp).priority(Priority.HIGH);
					new GlideImageLoader(circleLayoutImage, null).load(logo, rOptions, null);
				}

				layout.setOnClickListener(v -> clickListener.onContentClick(c.getContent()));

				// The badge shows only for unseen content while folder notifications are enabled.
				circleNotification.setVisibility(App.getInstance().isSeen(content) || !App.getInstance().isNotificationEnabled(ContentViewType.FOLDER) ? View.GONE : View.VISIBLE);
			}

		}
	}

	class FolderItemsViewHolder extends BaseViewHolder<ContentItem>
	{
		@BindView(R.id.poster_rv) RecyclerView horizontalRV;
		@BindView(R.id.posters_layout) ViewGroup	layout;
		@BindView(R.id.poster_list_title) TextView  postersTitle;
		@BindView(R.id.poster_list_date) TextView   postersDate;
		@BindView(R.id.plan_row_circle_notification) View  notificationBadge;

		FolderItemsViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
			setupLayoutManager(itemView.getContext());
		}

		private void setupLayoutManager(Context context)
		{
			// A GridLayoutManager with a single span serves as the nested list's
			// LinearLayoutManager.
			LinearLayoutManager layoutManager = new GridLayoutManager(context, 1);
			layoutManager.k(LinearLayoutManager.HORIZONTAL);
			horizontalRV.setLayoutManager(layoutManager);
		}

		@Override
		public void unbind()
		{

		}

		@Override
		public void bind(ContentItem s, boolean selected)
		{
			Content content = s.getContent();
			postersTitle.setText(content.getTitle());
			String dateStr = DateFormatter.format(content.getDate());
			postersDate.setText(dateStr);
			postersDate.setVisibility(showDate ? View.VISIBLE : View.GONE);
			// Each bind builds a new FeedItemAdapter for the nested list. Its callback marks the
			// content seen by id and date, then hands s to updateItem.
			FeedItemAdapter adapter = new FeedItemAdapter(content, () -> {
				App.getInstance()
				   .markSeen(content.getId(), content.getDate());
				updateItem(s);
			});
			horizontalRV.setAdapter(adapter);
			// Unlike the folder rows, this badge ignores the notification setting and depends only
			// on the seen state.
			notificationBadge.setVisibility(App.getInstance().isSeen(content) ? View.GONE : View.VISIBLE);
		}

	}
}
