package media;

import de.weldetia.dsbmobile.ui.fragments.UserEditFragment;

import repository.UserRepository;

public final class UserEditFragmentUtils {
   public static void setViewModel(UserEditFragment fragment, UserRepository viewModel) {
      // Stores the repository in the fragment's viewModelFactory field as given.
      fragment.viewModelFactory = viewModel;
   }
}
