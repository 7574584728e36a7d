/*
 * Checkbox built on r_2. Its theme-colour mode hands c_2.c a four-row ColorStateList computed from
 * three values read through v6.a_2.c and combined through v6.a_2.f. The mode comes from styled
 * attributes read once in the constructor, is applied on attach, and can be switched at any time
 * through setUseMaterialThemeColors. The list is built on first use and kept in tintList.
 */
package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.r_2;
import androidx.core.widget.c_2;

import p6.b_2;
import p6.k_2;
import p6.l_2;

public class MaterialCheckBox extends r_2 {

    /**
     * Used both when h7.a_2.c prepares the context and when the styled attributes are read, so
     * both steps see the same default style.
     */
    private static final int DEF_STYLE_RES = k_2.t;

    /**
     * Row order is fixed: the tint list fills colors by these indices, and ColorStateList uses the
     * first row that matches, so reordering rows changes which color a state gets.
     */
    private static final int[][] ENABLED_CHECKED_STATES = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, // 0
            new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked}, // 1
            new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked}, // 2
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}, // 3
    };

    private ColorStateList tintList;
    /**
     * Set from l_2.F3 in the constructor and by setUseMaterialThemeColors; read only in
     * onAttachedToWindow.
     */
    private boolean materialThemeColorsEnabled;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, b_2.B);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached in tintList; later calls reuse it even if the theme attributes
        // change.
        if (tintList == null) {
            int colorControlActivated = v6.a_2.c(this, b_2.i);
            int colorOnSurface = v6.a_2.c(this, b_2.k);
            int colorSurface = v6.a_2.c(this, b_2.n);

            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];

            // Only the last argument differs by state: 1 for enabled checked, 0.54 for enabled
            // unchecked, 0.38 for both disabled rows.
            colors[0] = v6.a_2.f(colorSurface, colorControlActivated, 1f);
            colors[1] = v6.a_2.f(colorSurface, colorOnSurface, 0.54f);
            colors[2] = v6.a_2.f(colorSurface, colorOnSurface, 0.38f);
            // Rows 2 and 3 get the same colour, so the disabled rows tint alike whether checked or
            // not.
            colors[3] = v6.a_2.f(colorSurface, colorOnSurface, 0.38f);

            tintList = new ColorStateList(states, colors);
        }
        return tintList;
    }

    public MaterialCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(
                h7.a_2.c(context, attrs, defStyleAttr, DEF_STYLE_RES),
                attrs,
                defStyleAttr);

        // context2 comes from getContext() after super, so attributes are read against the view's
        // own context rather than the argument.
        Context context2 = getContext();
        TypedArray a =
                com.google.android.material.internal.r_2.h(
                        context2, attrs, l_2.D3, defStyleAttr, DEF_STYLE_RES);
        // When l_2.E3 has a value, what c7.c_2.a makes of it is passed to c_2.c right away, before
        // the flag is read.
        if (a.hasValue(l_2.E3)) {
            c_2.c(this, c7.c_2.a(context2, a, l_2.E3));
        }
        // Only stored here; onAttachedToWindow applies it, and only when c_2.b(this) returns null
        // at that time.
        materialThemeColorsEnabled = a.getBoolean(l_2.F3, false);
        // Every attribute must be read before this recycle; the TypedArray cannot be used
        // afterwards.
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only apply the theme colors if no button tint list is set
        if (materialThemeColorsEnabled && c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /** Sets whether the CheckBox will use the Material theme colors. */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        // The flag is stored for both values, so after false a later onAttachedToWindow applies
        // nothing.
        this.materialThemeColorsEnabled = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            c_2.c(this, getMaterialThemeColorsTintList());
        } else {
            // Passes null to c_2.c; the cached tintList is kept for a later call with true.
            c_2.c(this, null);
        }
    }
}
