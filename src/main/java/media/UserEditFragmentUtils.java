package media;

import de.weldetia.dsbmobile.ui.fragments.UserEditFragment;

import repository.UserRepository;

public final class UserEditFragmentUtils {
   public static void injectUserRepository(UserEditFragment fragment, UserRepository userRepository) {
      // Stores the repository in the fragment's userRepository field as given.
      fragment.userRepository = userRepository;
   }
}
