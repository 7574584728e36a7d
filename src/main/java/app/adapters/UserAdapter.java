/*
 * Lists stored users and lets the owner open one, edit or delete it, or delete several through a
 * selection action mode. The mode value picks the row. 0 gives a compact white-text row without a
 * menu that highlights the user currently stored in SettingsStore. Any other value gives the full
 * row with a popup menu. Opening goes through UserClickListener, edits go to the
 * UserManagerFragment when one was passed, and deletions go to UserRepository.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import app.databinding.BarrierItemBinding;
import app.databinding.BarrierRowBinding;
import app.dao.UserRepository;
import app.listeners.UserClickListener;
import de.weldetia.dsbmobile.R;
import app.settings.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list of users; users can be chosen, selected and deleted.
 */

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {

    private final UserClickListener listener;
    /**
     * 0 selects the compact layout and behaviour; the constructor that takes a fragment always
     * uses 1.
     */
    private final int mode;
    /**
     * True between onCreateActionMode and onDestroyActionMode; while true, row clicks toggle
     * selection instead of opening a user.
     */
    private boolean inSelection = false;
    private UserManagerFragment fragment;
    private List<User> users;
    private ActionMode.Callback actionCallback = new ActionMode.Callback() {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Delete is the only item the mode adds, so any click here deletes every selected user
            // through the repository and then ends the mode.
            for (User user : selectedUsers) {
                UserAdapter.this.deleteUser(user);
            }
            mode.finish();
            return true;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            inSelection = true;
            menu.add("Delete");
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            inSelection = false;
            // Clearing the selection and refreshing every row returns all rows to their normal
            // state.
            selectedUsers.clear();
            notifyDataSetChanged();
        }
    };
    /**
     * Users marked while selecting; contains and remove match them through User's equals.
     */
    private final List<User> selectedUsers = new ArrayList<>();


    public UserAdapter(List<User> users,
                       int mode,
                       UserClickListener listener
    ) {
        this.users = users;
        this.listener = listener;
        this.mode = mode;
    }

    public UserAdapter(
            List<User> items, UserClickListener listener, UserManagerFragment userManagerFragment
    ) {
        // Gives full rows with menus; the fragment receives edit requests.
        this(items, 1, listener);
        fragment = userManagerFragment;
    }

    private void deleteUser(@NonNull User user) {
        UserRepository.getInstance().removeUser(user);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts bind to the same holder through its two constructors.
        if (mode == 0) {
            return new UserHolder(
                    (BarrierRowBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.item_user_small, parent, false
                    )
            );
        } else {
            return new UserHolder(
                    (BarrierItemBinding) DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.item_user, parent, false
                    )
            );
        }
    }

    public void setUsers(@NonNull List<User> items
    ) {
        users = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }


    class UserHolder extends RecyclerView.ViewHolder {
        private String userIdText;
        private User user;

        TextView nameView;

        TextView idView;

        ViewGroup container;

        ImageView avatar;

        ImageView menuButton;

        UserHolder(@NonNull BarrierItemBinding b) {
            super(b.getRoot());
            nameView = b.labelText;
            idView = b.valueText;
            container = b.container;
            avatar = b.selectionIcon;
            menuButton = b.actionIcon;
        }

        UserHolder(@NonNull BarrierRowBinding b) {
            super(b.getRoot());
            nameView = b.labelText;
            idView = b.valueText;
            container = b.container;
            avatar = b.selectionIcon;
            menuButton = b.actionIcon;
        }

        /**
         * Outside selection the stored id text is parsed back into a number: for id 42 the text is
         * "42", and the listener gets 42L along with the password and username.
         */
        private void onItemClick() {
            if (inSelection) {
                toggleSelection();
            } else {
                listener.onUserClick(
                        Long.parseLong(userIdText),
                        user.getPassword(),
                        user.getUsername()
                );
            }
        }

        private void removeSelection() {
            selectedUsers.remove(user);
        }

        private void onClick(@NonNull View view) {
            onItemClick();
        }

        /**
         * Open repeats the click action, Edit is forwarded only when a fragment was given, and
         * Delete removes the user at once without selection mode; false is returned for every
         * item.
         */
        private boolean onMenuItem(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionOpen) {
                listener.onUserClick(
                        Long.parseLong(userIdText),
                        user.getPassword(),
                        user.getUsername()
                );
            } else if (menuItem.getItemId() == R.id.actionEdit) {
                if (fragment != null)
                    fragment.onUserSelected(user.getId());
            } else if (menuItem.getItemId() == R.id.actionDelete) {
                UserAdapter.this.deleteUser(user);
            }

            return false;
        }

        private void showMenu(@NonNull View view) {
            PopupMenu menu = new PopupMenu(view.getContext(), view);
            menu.getMenuInflater().inflate(R.menu.user_actions,
                    menu.getMenu());

            menu.setOnMenuItemClickListener(item -> UserHolder.this.onMenuItem(item));
            menu.show();
        }

        /**
         * Flips this user's membership in the set that the action mode deletes on confirm.
         */
        private void toggleSelection() {
            if (selectedUsers.contains(user)) {
                removeSelection();
            }
            else {
                selectedUsers.add(user);
            }
        }

        /**
         * Compact rows need white text; the name falls back to the id, so a user with id 7 and an
         * empty username shows "7" in both views.
         */
        private void bindTexts() {
            if (mode == 0) {
                nameView.setTextColor(Color.WHITE);
                idView.setTextColor(Color.WHITE);
            }

            userIdText = String.valueOf(user.getId());
            String nameText = user.getUsername();

            if (nameText == null || nameText.isEmpty()) {
                nameText = String.valueOf(user.getId());
            }

            nameView.setText(nameText);
            idView.setText(userIdText);
        }

        /**
         * Only compact rows mark the user whose id matches the one stored in SettingsStore.
         */
        private void bindSelection() {
            if (mode == 0) {
                User selectedUser =
                        SettingsStore.getInstance().getUser();

                boolean isSelected = false;
                if (selectedUser != null && user.equalsId(selectedUser)) {
                    isSelected = true;
                }

                container.setSelected(isSelected);
                avatar.setSelected(isSelected);
            }
        }

        private void bindClicks() {
            container.setOnClickListener(v -> UserHolder.this.onClick(v));
        }

        private void bindMenu() {
            // Compact rows hide the menu button and return before setting its listener.
            if (mode == 0) {
                menuButton.setVisibility(View.GONE);
                return;
            }
            menuButton.setOnClickListener(view -> showMenu(view));
        }

        void bind(User user) {
            // user must be set first, since every following step reads it.
            this.user = user;

            bindTexts();
            bindMenu();

            // Outside selection mode any leftover mark for this user is dropped.
            if (!inSelection) {
                removeSelection();
            }

            bindSelection();
            bindClicks();
        }
    }
}
