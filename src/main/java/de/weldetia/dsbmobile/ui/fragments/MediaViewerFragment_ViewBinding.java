/*
 * Wires clicks for MediaViewerFragment: the media_image view must exist in the inflated layout,
 * and each debounced click on it calls onImageClick. unbind is empty, so the listener stays
 * attached.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class MediaViewerFragment_ViewBinding
  implements Unbinder
{
  public MediaViewerFragment_ViewBinding(final MediaViewerFragment fragment, View paramView)
  {
    Utils.findRequiredView(paramView, R.id.media_image, "method 'onImageClick'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        fragment.onImageClick();
      }
    });
  }
  
  public void unbind() {}
}
