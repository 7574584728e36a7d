package de.weldetia.dsbmobile.other.glide;

import ae.a0_2;
import ae.c0_2;
import ae.e0_2;
import ae.f0_2;
import ae.w_2;
import ae.x_2;
import ae.y_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import h2.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;

import oe.e_2;
import oe.j_2;
import oe.o_2;

/**
 * This allows us to listen to the progress of the connections Glide
 * is handling. To do so, this Module
 * has a {@link ProgressDispatcher} and a {@link ProgressListener}.
 * <p>
 * A listener can be registered with {@link #registerProgressListener(String, ProgressListener)}. It is
 * removed once its Url finished loading or with {@link #unregisterProgressListener(String)}.
 * <p>
 * The responses are wrapped by {@link #buildProgressResponse(x_2.a_2)} to report the
 * progress.
 */
public class ProgressAppGlideModule extends r2.a_2 {

    /**
     * Registers a listener at this app to get notified on progress changes.
     *
     * @param url      Url that is currently used by the Image.
     * @param listener Class reference.
     */
    public static void registerProgressListener(String url, ProgressListener listener) {
        // The key must equal the request URL's toString() exactly, since progress is looked up by
        // that string. Registering the same URL again replaces the earlier listener.
        ProgressDispatcher.putListener(url, listener);
    }

    /**
     * Removes a listener, in case one wants to manually destroy it.
     *
     * @param url Url whose listener should be stopped.
     */
    public static void unregisterProgressListener(String url) {
        // Also drops the stored progress step, so a later load of the same URL starts fresh.
        ProgressDispatcher.removeListener(url);
    }

    @Override
    public void a(Context context, Glide glide, Registry registry) {
        super.a(context, glide, registry);

        a0_2 client =
                new a0_2.a_2().a(ProgressAppGlideModule::buildProgressResponse).b();
        // Every load of this model type now goes through client, so every response body is wrapped
        // for progress.
        registry.r(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private static e0_2 buildProgressResponse(x_2.a_2 chain) throws IOException {
        c0_2 request = chain.d();
        e0_2 response = chain.a(request);
        // A new dispatcher per response, but listeners and progress steps are static and shared;
        // only the Handler is per instance.
        ProgressDispatcher progressDispatcher = new ProgressDispatcher();
        // Only the body is swapped; status and headers come from the original response.
        return response.X().b(
                new ProgressResponseBody(request.j(), response.a(), progressDispatcher)).c();
    }


    /**
     * Callback interface for the ProgressDispatcher.
     */
    private interface ProgressCallback {
        void onProgress(w_2 url, long bytesRead, long expectedLength);
    }

    /**
     * Callback to be used to receive progress of registered Urls.
     *
     * @see ProgressDispatcher
     */
    public interface ProgressListener {
        /**
         * This callback gets called when there is a change of the loading for a registered Url.
         *
         * @param bytesRead managed byte count
         * @param expectedLength expected byte count that has to be managed
         */
        void onProgress(long bytesRead, long expectedLength);

        /**
         * Allows to set the granularity of updates. A value
         * of 1% means, that the listener is only notified if there is at least
         * on 1% difference
         *
         * @return defines the percentages of needed changes to get notified
         */
        float getGranularityPercent();
    }

    /**
     * Separate class to handle all the progress dispatching from
     * the GlideModule.
     */
    private static class ProgressDispatcher implements ProgressCallback {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Keys are held weakly: an entry can be dropped once no other strong reference to that
         * exact String object remains.
         */
        private static final WeakHashMap<String, ProgressListener> listeners =
                new WeakHashMap<>();
        private static final WeakHashMap<String, Long> lastPercents = new WeakHashMap<>();

        static void putListener(String url, ProgressListener listener) {
            listeners.put(url, listener);
        }

        static void removeListener(String url) {
            listeners.remove(url);
            lastPercents.remove(url);
        }

        private static void notifyListener(ProgressListener listener, long bytesRead, long expectedLength) {
            listener.onProgress(bytesRead, expectedLength);
        }

        /*
         * Probably other implementation possible, but currently allows only
         * a granularity by percentage.
         */
        private boolean shouldNotify(String url, long bytesRead, long expectedLength, float granularityPercent) {
            // Zero granularity, the first read and completion always notify, so the listener sees
            // start and end. This also avoids dividing when bytesRead is 0.
            if (granularityPercent == 0.0f ||
                    bytesRead == 0 || expectedLength == bytesRead) {
                return true;
            }

            float percent = (100.0f * bytesRead / expectedLength);
            // Example with 1% granularity and 10000 expected bytes: 2500 read gives 25.0% and step
            // 25. 2550 gives 25.5% and still step 25, so it is suppressed; 2600 gives step 26 and
            // notifies.
            long currentProgress = (long) (percent / granularityPercent);
            Long lastProgress = lastPercents.get(url);

            // The first call for a URL has no stored step, so it always notifies.
            if (lastProgress != null && currentProgress == lastProgress) {
                return false;
            }

            lastPercents.put(url, currentProgress);
            return true;
        }

        @Override
        public void onProgress(w_2 url, long bytesRead, long expectedLength) {
            String key = url.toString();
            ProgressListener listener = listeners.get(key);

            if (listener == null) {
                return;
            }

            // At completion the listener is unregistered before notifying; the local reference
            // still receives this final call.
            if (expectedLength <= bytesRead) {
                removeListener(key);
            }

            if (shouldNotify(key, bytesRead, expectedLength, listener.getGranularityPercent())) {
                // Posted to the main thread so listeners can touch views; the call runs after this
                // read returns.
                handler.post(() -> notifyListener(listener, bytesRead, expectedLength));
            }
        }
    }


    /**
     * Holds and wraps another {@link f0_2} and uses the
     * {@link ProgressCallback} to dispatch any progress made by the
     * reading of {@link #y()}. All other calls are delegated
     * to the wrapped f0_2.
     */
    private static class ProgressResponseBody extends f0_2 {
        private final w_2 url;
        private final f0_2 responseBody;
        private final ProgressCallback listener;
        private oe.g_2 source;

        ProgressResponseBody(w_2 url, f0_2 responseBody, ProgressCallback listener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = listener;
        }

        private oe.a0_2 wrapSource(oe.a0_2 source) {
            return new j_2(source) {
                long totalBytesRead = 0L;

                @Override
                public long Y(e_2 sink, long byteCount) throws IOException {
                    long bytesRead = super.Y(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    long expectedLength = responseBody.g();
                    // At end of stream the total is set to the expected length, so the last report
                    // equals it and triggers completion handling.
                    totalBytesRead = bytesRead == -1 ? expectedLength :
                            totalBytesRead + bytesRead;
                    // Called on the thread reading the body, once per read, including the final
                    // one at end of stream.
                    listener.onProgress(url, totalBytesRead, expectedLength);
                    return bytesRead;
                }
            };
        }

        @Override
        public long g() {
            return responseBody.g();
        }

        @Override
        public y_2 h() {
            return responseBody.h();
        }

        @Override
        public oe.g_2 y() {
            // Created once and reused, so bytes are counted through a single wrapped source.
            if (source == null) {
                source = o_2.b(wrapSource(responseBody.y()));
            }
            return source;
        }
    }
}
