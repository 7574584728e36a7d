/*
 * Maps Android layout resource ids to data binding classes, and maps tags and BR ids back to
 * names. A static SparseIntArray turns each of thirty R.layout ids into a private constant from 1
 * to 30. getDataBinder switches on that constant, checks the root view's tag against
 * "layout/<name>_0", and builds the binding class named in the matching case. getLayoutId goes the
 * other way: it turns such a tag back into a layout id by reflection on R.layout.
 * convertBrIdToString finds a BR field name by its value. collectDependencies returns the mappers
 * of two libraries next to this one.
 */
package de.weldetia.dsbmobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AppBarPagerBindingImpl;
import app.databinding.BarrierItemBindingImpl;
import app.databinding.ConstraintBarrierBinding;
import app.databinding.ContentPageBindingImpl;
import app.databinding.DetailBindingImpl;
import app.databinding.EditFormBinding;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.ImageCardBinding;
import app.databinding.ImageProgressBindingImpl;
import app.databinding.ImageRowBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginFormBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.NavigationDrawerBindingImpl;
import app.databinding.PhotoPageBinding;
import app.databinding.ProgressToolbarBindingImpl;
import app.databinding.RadioOptionsBinding;
import app.databinding.StatsBinding;
import app.databinding.TemplateRowAboutBinding;
import app.databinding.TextOnlyBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.ToggleItemBinding;
import app.databinding.UserListBinding;
import app.databinding.WebScreenBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.AboutBinding;
import app.databinding.CarouselBinding;
import app.databinding.ContentItemBinding;
import app.databinding.HomeFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * The internal ids run from 1 to 30 with no gaps or repeats. They must stay above 0, because
	 * SparseIntArray.get returns 0 for a key it lacks, and every lookup here treats 0 as not
	 * mapped.
	 */
	private static final int LAYOUT_ACTIVITYABOUT = 1;

	private static final int LAYOUT_ACTIVITYMAIN = 2;

	private static final int LAYOUT_ACTIVITYNAVIGATION = 3;

	private static final int LAYOUT_DIALOGSORTMODE = 4;

	private static final int LAYOUT_FRAGMENTABOUT = 5;

	private static final int LAYOUT_FRAGMENTADDFILTER = 6;

	private static final int LAYOUT_FRAGMENTBASERECYCLER = 7;

	private static final int LAYOUT_FRAGMENTFILTERS = 8;

	private static final int LAYOUT_FRAGMENTHOME = 9;

	private static final int LAYOUT_FRAGMENTLOGIN = 10;

	private static final int LAYOUT_FRAGMENTPAGEIMAGE = 11;

	private static final int LAYOUT_FRAGMENTUSEREDIT = 12;

	private static final int LAYOUT_FRAGMENTUSERMANAGER = 13;

	private static final int LAYOUT_FRAGMENTVIEWPAGERMEDIA = 14;

	private static final int LAYOUT_ITEMFEED = 15;

	private static final int LAYOUT_ITEMFEEDIMAGE = 16;

	private static final int LAYOUT_ITEMFEEDUNSUPPORTED = 17;

	private static final int LAYOUT_ITEMFEEDVIDEO = 18;

	private static final int LAYOUT_ITEMFILTER = 19;

	private static final int LAYOUT_ITEMFILTERCHECK = 20;

	private static final int LAYOUT_ITEMFILTERSINFO = 21;

	private static final int LAYOUT_ITEMFOLDER = 22;

	private static final int LAYOUT_ITEMHEADER = 23;

	private static final int LAYOUT_ITEMLISTPOSTER = 24;

	private static final int LAYOUT_ITEMNEWS = 25;

	private static final int LAYOUT_ITEMROWLIST = 26;

	private static final int LAYOUT_ITEMROWPREVIEW = 27;

	private static final int LAYOUT_ITEMUSER = 28;

	private static final int LAYOUT_ITEMUSERSMALL = 29;

	/**
	 * Adding a layout takes three things: a new constant, a put in the static block and a case in
	 * getDataBinder(View). Without the put, getDataBinder returns null because the lookup gives 0.
	 * Without the case, the switch matches nothing and the method also returns null.
	 */
	private static final int LAYOUT_TEMPLATEROWABOUT = 30;

	// maps layout resource ids to the internal ids used in getDataBinder
	private static final SparseIntArray layoutIds = new SparseIntArray(30);

	static {
		// Each put pairs one layout with one constant. Putting a key a second time would overwrite
		// its earlier pair, so each layout must appear only once.
		layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
		layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
		layoutIds.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
		layoutIds.put(R.layout.dialog_sortmode, LAYOUT_DIALOGSORTMODE);
		layoutIds.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
		layoutIds.put(R.layout.fragment_add_filter, LAYOUT_FRAGMENTADDFILTER);
		layoutIds.put(R.layout.fragment_base_recycler, LAYOUT_FRAGMENTBASERECYCLER);
		layoutIds.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
		layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
		layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
		layoutIds.put(R.layout.fragment_page_image, LAYOUT_FRAGMENTPAGEIMAGE);
		layoutIds.put(R.layout.fragment_useredit, LAYOUT_FRAGMENTUSEREDIT);
		layoutIds.put(R.layout.fragment_usermanager, LAYOUT_FRAGMENTUSERMANAGER);
		layoutIds.put(R.layout.fragment_viewpager_media, LAYOUT_FRAGMENTVIEWPAGERMEDIA);
		layoutIds.put(R.layout.item_feed, LAYOUT_ITEMFEED);
		layoutIds.put(R.layout.item_feed_image, LAYOUT_ITEMFEEDIMAGE);
		layoutIds.put(R.layout.item_feed_unsupported, LAYOUT_ITEMFEEDUNSUPPORTED);
		layoutIds.put(R.layout.item_feed_video, LAYOUT_ITEMFEEDVIDEO);
		layoutIds.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
		layoutIds.put(R.layout.item_filter_check, LAYOUT_ITEMFILTERCHECK);
		layoutIds.put(R.layout.item_filters_info, LAYOUT_ITEMFILTERSINFO);
		layoutIds.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
		layoutIds.put(R.layout.item_header, LAYOUT_ITEMHEADER);
		layoutIds.put(R.layout.item_list_poster, LAYOUT_ITEMLISTPOSTER);
		layoutIds.put(R.layout.item_news, LAYOUT_ITEMNEWS);
		layoutIds.put(R.layout.item_row_list, LAYOUT_ITEMROWLIST);
		layoutIds.put(R.layout.item_row_preview, LAYOUT_ITEMROWPREVIEW);
		layoutIds.put(R.layout.item_user, LAYOUT_ITEMUSER);
		layoutIds.put(R.layout.item_user_small, LAYOUT_ITEMUSERSMALL);
		layoutIds.put(R.layout.template_row_about, LAYOUT_TEMPLATEROWABOUT);
	}

	@Override
	public int getLayoutId(String tag) {
		// The reverse of the tag check in getDataBinder: "layout/<name>_0" gives R.layout.<name>
		// when that layout is one of the mapped ones, else 0.
		if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
			// Any tag of another shape gives 0 at once. A tag that passes both checks is at least
			// nine characters long, since the '/' that ends the prefix cannot be the '_' of the
			// suffix, so the substring below stays in range.
			return 0;
		}
		try {
			// Removes the 7-character "layout/" prefix and the 2-character "_0" suffix. For
			// example, "layout/item_user_0" gives "item_user", and that public static R.layout
			// field holds the id. A name with no such field, such as the empty name cut from
			// "layout/_0", throws NoSuchFieldException and ends in 0.
			int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
			// A field that exists but is not in layoutIds gets 0 from SparseIntArray.get. So
			// layouts outside the thirty mapped here also give 0, even though R.layout has an id
			// for them.
			return layoutIds.get(layoutId) > 0 ? layoutId : 0;
		} catch (ReflectiveOperationException e) {
			return 0;
		}
	}

	/**
	 * Scans every public field of BR and returns the name of the first field whose value equals
	 * localId. For example, 0 gives "_all" and 18 gives "name". An id that no field holds gives
	 * null once the loop ends.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		// BR's field names are the bindable property names, and their values the ids.
		for (java.lang.reflect.Field field : BR.class.getFields()) {
			try {
				if (field.getInt(null) == localId) {
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				// An inaccessible field ends the whole search with null rather than moving on to
				// the next field.
				return null;
			}
		}
		return null;
	}

	/**
	 * Builds a new list on each call: first the base adapters mapper of the data binding library,
	 * then the mapper of the sortedlistbaseadapter package, in the order they are added.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new de.weldetia.sortedlistbaseadapter.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Returns null when layoutId is not one of the thirty mapped layouts. For example,
	 * R.layout.item_user looks up to 28, LAYOUT_ITEMUSER, and with the tag "layout/item_user_0"
	 * yields a BarrierItemBindingImpl.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			// Only the root view's tag is read. For a mapped layout, a root with no tag throws
			// RuntimeException before the switch runs.
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case compares the tag with equals against the single string for its layout, so
			// the tag must be a String equal to it. Any other value, including a suffix other than
			// _0, throws IllegalArgumentException naming the layout and the tag received. The
			// class built for each layout is the one written in its case, for example
			// ProgressToolbarBindingImpl for activity_about, so check the case itself rather than
			// the layout name.
			switch (localizedLayoutId) {
				case  LAYOUT_ACTIVITYABOUT: {
					if ("layout/activity_about_0".equals(tag)) {
						return new ProgressToolbarBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYMAIN: {
					if ("layout/activity_main_0".equals(tag)) {
						return new MainActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYNAVIGATION: {
					if ("layout/activity_navigation_0".equals(tag)) {
						return new NavigationDrawerBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGSORTMODE: {
					if ("layout/dialog_sortmode_0".equals(tag)) {
						return new RadioOptionsBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for dialog_sortmode is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTABOUT: {
					if ("layout/fragment_about_0".equals(tag)) {
						return new AboutBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTADDFILTER: {
					if ("layout/fragment_add_filter_0".equals(tag)) {
						return new EditFormBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_add_filter is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTBASERECYCLER: {
					if ("layout/fragment_base_recycler_0".equals(tag)) {
						return new HomeFragmentBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_base_recycler is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTFILTERS: {
					if ("layout/fragment_filters_0".equals(tag)) {
						return new ListScreenBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTHOME: {
					if ("layout/fragment_home_0".equals(tag)) {
						return new WebScreenBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTLOGIN: {
					if ("layout/fragment_login_0".equals(tag)) {
						return new LoginBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTPAGEIMAGE: {
					if ("layout/fragment_page_image_0".equals(tag)) {
						return new PhotoPageBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_page_image is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTUSEREDIT: {
					if ("layout/fragment_useredit_0".equals(tag)) {
						return new LoginFormBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_useredit is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTUSERMANAGER: {
					if ("layout/fragment_usermanager_0".equals(tag)) {
						return new UserListBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_usermanager is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTVIEWPAGERMEDIA: {
					if ("layout/fragment_viewpager_media_0".equals(tag)) {
						return new AppBarPagerBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_viewpager_media is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEED: {
					if ("layout/item_feed_0".equals(tag)) {
						return new WebViewBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDIMAGE: {
					if ("layout/item_feed_image_0".equals(tag)) {
						return new ImageProgressBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_image is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDUNSUPPORTED: {
					if ("layout/item_feed_unsupported_0".equals(tag)) {
						return new ImageCardBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_unsupported is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFEEDVIDEO: {
					if ("layout/item_feed_video_0".equals(tag)) {
						return new ImageRowBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_feed_video is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFILTER: {
					if ("layout/item_filter_0".equals(tag)) {
						return new TextOnlyBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFILTERCHECK: {
					if ("layout/item_filter_check_0".equals(tag)) {
						return new ToggleItemBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_filter_check is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFILTERSINFO: {
					if ("layout/item_filters_info_0".equals(tag)) {
						return new EmptyStateBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_filters_info is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMFOLDER: {
					if ("layout/item_folder_0".equals(tag)) {
						return new DetailBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMHEADER: {
					if ("layout/item_header_0".equals(tag)) {
						return new TitleBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMLISTPOSTER: {
					if ("layout/item_list_poster_0".equals(tag)) {
						return new CarouselBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_list_poster is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMNEWS: {
					if ("layout/item_news_0".equals(tag)) {
						return new StatsBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMROWLIST: {
					if ("layout/item_row_list_0".equals(tag)) {
						return new ContentItemBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_row_list is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMROWPREVIEW: {
					if ("layout/item_row_preview_0".equals(tag)) {
						return new ContentPageBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_row_preview is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMUSER: {
					if ("layout/item_user_0".equals(tag)) {
						return new BarrierItemBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMUSERSMALL: {
					if ("layout/item_user_small_0".equals(tag)) {
						return new ConstraintBarrierBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for item_user_small is invalid. Received: " + tag);
				}
				case  LAYOUT_TEMPLATEROWABOUT: {
					if ("layout/template_row_about_0".equals(tag)) {
						return new TemplateRowAboutBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for template_row_about is invalid. Received: " + tag);
				}
			}
		}
		// Reached only when layoutId is missing from layoutIds. Every case either returns or
		// throws, and the switch covers all thirty constants that the lookup can give.
		return null;
	}

	/**
	 * Takes the root views of one layout; a null or empty array gives null before any lookup.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		if(views == null || views.length == 0) {
		    return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first view's tag is checked, and only when the layout is mapped. An
			// untagged first view throws RuntimeException.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// Every path that does not throw ends here with null, whether or not layoutId is mapped.
		// So no layout in this mapper yields a binding from a view array.
		return null;
	}
}
