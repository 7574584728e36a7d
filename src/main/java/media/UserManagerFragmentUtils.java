package media;

import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import repository.UserRepository;

public final class UserManagerFragmentUtils {
   public static void setViewModel(UserManagerFragment fragment, UserRepository viewModel) {
      // Writes the repository straight into the fragment's viewModel field, unchecked.
      fragment.viewModel = viewModel;
   }
}
