package media;

import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import repository.UserRepository;

public final class UserManagerFragmentUtils {
   public static void injectUserRepository(UserManagerFragment fragment, UserRepository userRepository) {
      // Stores the repository in the fragment's userRepository field as given.
      fragment.userRepository = userRepository;
   }
}
