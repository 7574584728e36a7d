package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Loads resources from the class path.
 */
public final class ResourceLoader {

	/**
	 * Loads a resource by its path
	 *
	 * @param path resource path
	 * @return a new InputStream for the requested resource, or null if there is no such resource
	 */
	public final InputStream openResource(String path) {
		try {
			ResourceLoader tmp = ResourceLoader.this;
			ClassLoader loader = tmp.getClass().getClassLoader();
			// A null loader means the bootstrap loader, so fall back to the system loader.
			if (loader == null) {
				return ClassLoader.getSystemResourceAsStream(path);
			}
			URL resource = loader.getResource(path);

			if (resource == null) {
				return null;
			}

			URLConnection connection = resource.openConnection();
			// bypass cached connections so every call gets a fresh stream
			connection.setUseCaches(false);
			return connection.getInputStream();
		} catch (IOException e) {
			// The original IOException propagates unwrapped even though this method declares no
			// checked exceptions.
			throw sneakyThrow(e);
		}
	}

	/**
	 * Rethrows the given exception unchanged without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The erased cast is never checked, so this never returns normally.
		throw (T) thrown;
	}
}
