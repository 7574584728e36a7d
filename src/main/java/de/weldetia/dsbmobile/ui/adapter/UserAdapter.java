/*
 * Shows stored users as rows and turns row taps into login requests through a LoginListener. The
 * public constructor that is used picks the mode. With the e_2 activity, rows use a compact layout
 * with white text, the popup menu is hidden and the logged-in user is highlighted. With the
 * UserManagerFragment, rows use the full layout and a login/edit/delete popup. Each ViewHolder
 * reads the adapter's shared selection state and handlers when it is bound and when it is clicked,
 * so bind must run before any click.
 */
package de.weldetia.dsbmobile.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.e_2;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import core.shared.app.data.LoginSession;
import core.shared.app.data.local.users.UserStore;
import core.shared.app.events.listeners.LoginListener;

import java.util.ArrayList;
import java.util.List;

	public class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder>
	{
		/**
		 * Held by reference, not copied; updateUsers swaps it and redraws every row.
		 */
		private List<User>			users;
		private boolean				   selectionMode		= false;
		/**
		 * Users picked while selectionMode is on; bind drops a row's user from it whenever
		 * selection mode is off.
		 */
		private List<User>			selectedUsers		= new ArrayList<>();
		private LoginListener		loginHandler;
		/**
		 * Each public constructor sets only one of fragment and activity. The test activity !=
		 * null decides each row's mode.
		 */
		private UserManagerFragment	fragment;
		private e_2		activity;


		private UserAdapter(List<User> users, LoginListener loginHandler)
		{
			// Action mode callback for deleting the selected users
			new ActionMode.Callback()
			{
			    @Override
			    public boolean b(ActionMode mode, Menu menu)
			    {
			    selectionMode = true;
			    menu.add("Delete");
			    return true;
			    }

			    @Override
			    public boolean a(ActionMode mode, Menu menu)
			    {
			    return false;
			    }

			    @Override
			    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
			    {
			        // Deletes each selected user from the UserStore; users itself is not touched
			        // here.
			        for (User usr :
			                selectedUsers) {
			            deleteUser(usr);
			        }
			        mode.a();
			        return true;
			    }

			    @Override
			    public void onDestroyActionMode(ActionMode mode)
			    {
			        // Leaving selection mode empties the selection and redraws all rows, so none
			        // keeps a stale selected state.
			        selectionMode = false;
			        selectedUsers.clear();
			        notifyDataSetChanged();
			    }
			};
			this.users = users;
			this.loginHandler = loginHandler;
		}

		public UserAdapter(List<User> users, LoginListener loginHandler, e_2 activity)
		{
			this(users, loginHandler);
			this.activity = activity;
		}

		public UserAdapter(List<User> users, LoginListener loginHandler, UserManagerFragment fragment)
		{
			this(users, loginHandler);
			this.fragment = fragment;
		}

		private void deleteUser(User user)
		{
			UserStore.getInstance().delete(user);
		}

		@Override
		public int getItemCount()
		{
			return users.size();
		}

        @Override
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            holder.bind(users.get(position));
        }

        public void updateUsers(List<User> users)
		{
			this.users = users;
			this.notifyDataSetChanged();
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			// The compact layout is used only when the adapter was built with an activity.
			View view = LayoutInflater.from(parent.getContext()).inflate(activity != null ? R.layout.item_user_small : R.layout.item_user, parent, false);
			return new ViewHolder(view);
		}

		class ViewHolder extends RecyclerView.ViewHolder
		{
			@BindView(R.id.user_row_img) ImageView		image;
			@BindView(R.id.user_row_id) TextView		idTv;
			@BindView(R.id.user_row_uname) TextView		usernameTv;
			@BindView(R.id.user_row_layout) ViewGroup  layout;
			@BindView(R.id.user_row_selection) ImageView selectedIndicator;
			@BindView(R.id.user_row_menu) ImageView   menu;

			/**
			 * Set only by bind and bindTexts and read by the click handlers, so they refer to the
			 * last bound user.
			 */
			private User   user;
			private String idText;

			ViewHolder(View itemView)
			{
				super(itemView);
				ButterKnife.bind(this, itemView);
			}

			private void onRowClick()
			{
				if (selectionMode) {
					toggleSelection();
				} else {
					// The id goes out as the text from bindTexts parsed back to a long, e.g.
					// getId() 42 gives "42" and then 42L.
					loginHandler.onLogin(Long.parseLong(idText), user.getPassword(), user.getUsername());
				}
			}

			private void removeFromSelection()
			{
				selectedUsers.remove(user);
			}

			private void toggleSelection()
			{

				// A user already selected is removed, otherwise added; rows are not redrawn here.
				if (selectedUsers.contains(user)) {
					removeFromSelection();
				} else {
					selectedUsers.add(user);
				}

			}

			private void bindTexts()
			{
				if (activity != null) {
					idTv.setTextColor(Color.WHITE);
					usernameTv.setTextColor(Color.WHITE);
				}
				idText = String.valueOf(user.getId());
				String username = user.getUsername();
				// Falls back to the id when the username is null or empty, so a user with id 7 and
				// no name shows "7" in both text views.
				if (username == null || username.isEmpty()) {
					username = String.valueOf(user.getId());
				}
				idTv.setText(idText);
				usernameTv.setText(username);
			}

			private void bindSelection()
			{
				if (activity != null) {
					// Highlights the row whose user id matches the current LoginSession user;
					// fragment rows never set this.
					boolean selected = user.equalsId(LoginSession.getInstance().getUserId());
					layout.setSelected(selected);
					selectedIndicator.setSelected(selected);
				}
			}

			private void bindClick()
			{
				// Whether a tap toggles selection or logs in is decided by selectionMode at click
				// time, not at bind time.
				layout.setOnClickListener(v -> onRowClick());
				e_2 activity = UserAdapter.this.activity;
			}

			private void bindMenu()
			{
				if (activity != null) {
					menu.setVisibility(View.GONE);
				} else {
					menu.setOnClickListener(v -> {
						PopupMenu menu = new PopupMenu(v.getContext(), v);
						menu.getMenuInflater().inflate(R.menu.menu_actions_edit, menu.getMenu());
						menu.setOnMenuItemClickListener(item -> {
							// Login repeats the row-tap login, edit hands the user id to the
							// fragment (only if one was given), and delete removes the user from
							// the UserStore.
							switch (item.getItemId()) {
								case R.id.menu_action_login:
									loginHandler.onLogin(Long.parseLong(idText), user.getPassword(), user.getUsername());
									break;
								case R.id.menu_action_edit:
									if (fragment != null) {
										fragment.editUser(user.getId());
									}
									break;
								case R.id.menu_action_delete:
									deleteUser(user);
									break;
							}
							return false;
						});
						menu.show();
					});
				}
			}


			/**
			 * The user must be set first because every later step reads it, and bindTexts must run
			 * before any click because the login paths parse idText. Removing from the selection
			 * does nothing if the user was not selected.
			 */
			void bind(User u)
			{
				this.user = u;
				bindTexts();
				bindMenu();
				if (!selectionMode) {
					removeFromSelection();
				}
				bindSelection();
				bindClick();
			}
		}

	}
