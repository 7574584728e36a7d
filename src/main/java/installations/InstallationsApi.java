/*
 * Declares getId and getToken, each returning an i_2 of its result.
 */
package installations;

import o6.i_2;

public interface InstallationsApi {

    i_2<String> getId();

    i_2<com.google.firebase.installations.g_2> getToken(boolean forceRefresh);
}
