/*
 * Binds a scrolling about screen made of three linear sections that hold seven included
 * icon-and-label rows, plus an image and two text views. The constructor maps the inflated views
 * into a 14-slot array and hands most of them to the LinearListBinding parent. It then registers
 * each included row as a contained binding and invalidates everything. Dirty state is a bit mask
 * guarded by the instance lock: bit 64 means a full rebind, and bits 1 to 32 record changes on the
 * six local fields. On rebind, static icons, labels and one badge color are pushed into the rows
 * only when bit 64 is set, and every child row then runs its own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import de.weldetia.dsbmobile.R;

public class AboutBinding extends LinearListBinding {

    /**
     * Says which slots of the mapped array come from included row layouts; it is filled in the
     * static block and read by mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the view ids of the plain image and text views to their slots, 11 to 13.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Slot 0 of the mapped array, the root of the layout; its tag is cleared in the constructor.
     */
    @NonNull
    private final ScrollView scrollView;
    /**
     * Slot 4, the single row included into the first section, kept here rather than passed to the
     * parent.
     */
    @NonNull
    private final IconLabelBinding rowSeventh;
    /**
     * Starts with all bits set, but the invalidateAll call at the end of the constructor replaces
     * it with 64.
     */
    private long dirtyFlags = -1L;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the array of found views; the private constructor reads slots 0 to 13
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, which matches the ids 0 to 5 routed in onFieldChange;
        // the views in slots 1 to 3 are the section containers that host the included rows.
        super(bindingComponent, root, 6, (ImageView) bindings[11], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (IconLabelBinding) bindings[10], (IconLabelBinding) bindings[6], (IconLabelBinding) bindings[5], (IconLabelBinding) bindings[8], (IconLabelBinding) bindings[9], (IconLabelBinding) bindings[7], (TextView) bindings[12], (TextView) bindings[13]);
        // Removes the binding tags the layout left on these views now that they have been mapped.
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        // Each included row becomes a child binding, so a rebind requested by a row is routed up
        // to this binding.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setContainedBinding(this.fifthItem);
        setContainedBinding(this.sixthItem);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rowSeventh = (IconLabelBinding) bindings[4];
        setContainedBinding(this.rowSeventh);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Must come last because it touches every child row field, and all of them are assigned by
        // this point.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses assignment rather than OR, so a full invalidation replaces any partial bits with 64
        // alone.
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        // The children are invalidated too, so their own content is reapplied when
        // executeBindingsOn runs for each of them.
        rowSeventh.invalidateAll();
        thirdItem.invalidateAll();
        secondItem.invalidateAll();
        sixthItem.invalidateAll();
        fourthItem.invalidateAll();
        fifthItem.invalidateAll();
        firstItem.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask is read under the lock; the children are asked outside it,
        // and the first one with pending work ends the search.
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (rowSeventh.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (sixthItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each of the local field ids 0 to 5 has its own handler, and each handler sets a distinct
        // bit from 1 up to 32; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeRowFirst((IconLabelBinding) object, fieldId);
            case 1:
                return onChangeRowSecond((IconLabelBinding) object, fieldId);
            case 2:
                return onChangeRowThird((IconLabelBinding) object, fieldId);
            case 3:
                return onChangeRowFourth((IconLabelBinding) object, fieldId);
            case 4:
                return onChangeRowFifth((IconLabelBinding) object, fieldId);
            case 5:
                return onChangeRowSixth((IconLabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the row as a whole changed, and it sets bit 1; other field ids are ignored.
     * For example, field id 0 arriving on local field 2 sets bit 4 and returns true, which asks
     * for a rebind.
     */
    private boolean onChangeRowFirst(IconLabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowSecond(IconLabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowThird(IconLabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowFourth(IconLabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowFifth(IconLabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 is the last of the six row bits, so bit 64 stays free to mean a full invalidation.
     */
    private boolean onChangeRowSixth(IconLabelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the mask under the lock means changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Static row content is bound only on a full invalidation.
        if ((dirtyFlags & 64L) != 0) {
            // AppCompatResources loads each drawable through the root view's context, which also
            // covers vector drawables on older platform versions.
            this.firstItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.about_row_first_icon));
            this.firstItem.setLabel(this.getRoot().getResources().getString(R.string.about_row_first_label));
            this.secondItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.about_row_second_icon));
            this.secondItem.setLabel(this.getRoot().getResources().getString(R.string.about_row_second_label));
            this.thirdItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.about_row_third_icon));
            this.thirdItem.setLabel(this.getRoot().getResources().getString(R.string.about_row_third_label));
            this.fourthItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.about_row_fourth_icon));
            this.fourthItem.setLabel(this.getRoot().getResources().getString(R.string.about_row_fourth_label));
            this.fifthItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.about_row_fifth_icon));
            this.fifthItem.setLabel(this.getRoot().getResources().getString(R.string.about_row_fifth_label));
            this.sixthItem.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.about_row_sixth_icon));
            this.sixthItem.setLabel(this.getRoot().getResources().getString(R.string.about_row_sixth_label));
            // Only the seventh row gets a badge color, resolved with the library helper
            // getColorFromResource.
            this.rowSeventh.setBadge(getColorFromResource(this.getRoot(), R.color.about_row_seventh_badge));
            this.rowSeventh.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.about_row_seventh_icon));
            this.rowSeventh.setLabel(this.getRoot().getResources().getString(R.string.about_row_seventh_label));
        }
        // Runs after the static content is set, so each row binds the values just given to it. The
        // child rows run on every pass, even when the mask held only bits 1 to 32 and nothing
        // above was set.
        executeBindingsOn(this.rowSeventh);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.sixthItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.fifthItem);
        executeBindingsOn(this.firstItem);
    }

    static {
        // Row layouts included into the three sections, then the plain views with ids.
        String[] firstSectionLayouts = {"template_row_about"};
        // The size 14 matches the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(14);
        // The section in slot 1 receives one row, in slot 4; the sections in slots 2 and 3 each
        // receive three rows, in slots 5 to 7 and 8 to 10. For each section, the name array, slot
        // array and layout id array must line up index by index.
        AboutBinding.includes.setIncludes(1, firstSectionLayouts, new int[]{4}, new int[]{R.layout.template_row_about});
        String[] secondSectionLayouts = {"template_row_about", "template_row_about", "template_row_about"};
        int[] secondSectionIndexes = new int[]{5, 6, 7};
        int[] secondSectionLayoutIds = new int[3];
        secondSectionLayoutIds[0] = R.layout.template_row_about;
        secondSectionLayoutIds[1] = R.layout.template_row_about;
        secondSectionLayoutIds[2] = R.layout.template_row_about;
        AboutBinding.includes.setIncludes(2, secondSectionLayouts, secondSectionIndexes, secondSectionLayoutIds);
        String[] thirdSectionLayouts = {"template_row_about", "template_row_about", "template_row_about"};
        int[] thirdSectionIndexes = new int[]{8, 9, 10};
        int[] thirdSectionLayoutIds = new int[3];
        thirdSectionLayoutIds[0] = R.layout.template_row_about;
        thirdSectionLayoutIds[1] = R.layout.template_row_about;
        thirdSectionLayoutIds[2] = R.layout.template_row_about;
        AboutBinding.includes.setIncludes(3, thirdSectionLayouts, thirdSectionIndexes, thirdSectionLayoutIds);
        viewsWithIds = new SparseIntArray();
        // Slots 11 to 13 hold views found by id, placed after the ten slots used by the root, the
        // sections and the rows.
        AboutBinding.viewsWithIds.put(R.id.about_image, 11);
        AboutBinding.viewsWithIds.put(R.id.about_first_text, 12);
        AboutBinding.viewsWithIds.put(R.id.about_second_text, 13);
    }
}
