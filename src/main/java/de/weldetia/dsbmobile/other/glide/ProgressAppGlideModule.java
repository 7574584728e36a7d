package de.weldetia.dsbmobile.other.glide;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

/**
 * This allows us to listen to the progress of the connections Glide
 * is handling. To do so, this Module
 * has a {@link ProgressDispatcher} and a {@link ProgressListener}.
 * <p>
 * A listener can be registered with {@link #registerProgressListener(String, ProgressListener)}. It is
 * removed once its Url finished loading or with {@link #unregisterProgressListener(String)}.
 * <p>
 * The responses are wrapped by {@link #buildProgressResponse(Interceptor.Chain)} to report the
 * progress.
 */
public class ProgressAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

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
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        OkHttpClient client =
                new OkHttpClient.Builder().addInterceptor(ProgressAppGlideModule::buildProgressResponse).build();
        // Every load of this model type now goes through client, so every response body is wrapped
        // for progress.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private static Response buildProgressResponse(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A new dispatcher per response, but listeners and progress steps are static and shared;
        // only the Handler is per instance.
        ProgressDispatcher progressDispatcher = new ProgressDispatcher();
        // Only the body is swapped; status and headers come from the original response.
        return response.newBuilder().body(
                new ProgressResponseBody(request.url(), response.body(), progressDispatcher)).build();
    }


    /**
     * Callback interface for the ProgressDispatcher.
     */
    private interface ProgressCallback {
        void onProgress(HttpUrl url, long bytesRead, long expectedLength);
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
        private static final Map<String, ProgressListener> listeners =
                Collections.synchronizedMap(new WeakHashMap<>());
        private static final Map<String, Long> lastPercents = Collections.synchronizedMap(new WeakHashMap<>());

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
        public void onProgress(HttpUrl url, long bytesRead, long expectedLength) {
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
     * Holds and wraps another {@link ResponseBody} and uses the
     * {@link ProgressCallback} to dispatch any progress made by the
     * reading of {@link #source()}. All other calls are delegated
     * to the wrapped ResponseBody.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final HttpUrl url;
        private final ResponseBody responseBody;
        private final ProgressCallback listener;
        private okio.BufferedSource source;

        ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ProgressCallback listener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = listener;
        }

        private okio.Source wrapSource(okio.Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    long expectedLength = responseBody.contentLength();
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
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public okio.BufferedSource source() {
            // Created once and reused, so bytes are counted through a single wrapped source.
            if (source == null) {
                source = Okio.buffer(wrapSource(responseBody.source()));
            }
            return source;
        }
    }
}
