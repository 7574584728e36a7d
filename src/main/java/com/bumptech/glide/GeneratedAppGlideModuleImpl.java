/*
 * Connects Glide's configuration to ProgressAppGlideModule. Glide builds this class with a Context
 * and then calls the three overrides. Option setup and the manifest-parsing choice go straight to
 * the app module. Component registration runs in a fixed order: the OkHttp library module first,
 * then the app module.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;

import de.weldetia.dsbmobile.other.glide.ProgressAppGlideModule;

/**
 * The class Glide's annotation processor generates for the app's AppGlideModule (no processor runs
 * in this build). Glide looks it up by this name and runs the library modules, then the app module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * One instance, created in the constructor and shared by all three overrides.
   */
  private final ProgressAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ProgressAppGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // The app module registers after OkHttp, so it works on the registry as OkHttp left it.
    new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }
}
