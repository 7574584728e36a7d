/*
 * A binding mapper for a module with no layouts of its own: it resolves no layout tags, builds no
 * bindings, and defers to the androidx base-adapters mapper it lists as its dependency. Its one
 * real lookup turns a BR id back into a field name by reflection.
 */
package de.weldetia.sortedlistbaseadapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty and never written to, so get returns its default of 0 for any key, and neither tag check
   * below can throw.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(0);

  @Override
  public int getLayoutId(String tag) {
    // This module maps no layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads every public field of BR as a static int and returns the first name whose value equals
    // localId. An id with no matching field, such as 40, gives null.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (layoutIdMap.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array skips the tag check instead of failing on views[0].
    if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
