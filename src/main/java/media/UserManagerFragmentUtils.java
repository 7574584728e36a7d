package media;

import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import repository.UserRepository;

public final class UserManagerFragmentUtils {
   public static void setViewModel(UserManagerFragment fragment, UserRepository viewModel) {
      // Stores the repository in the fragment's viewModelFactory field as given.
      fragment.viewModelFactory = viewModel;
   }
}
