/*
 * Keeps the login screen and a LoginActivity.LoginViewModel in sync in both directions.
 * setViewModel stores the model, registers for its property changes and marks bit 0x1;
 * onChangeViewModel turns each changed property into its own bit. executeBindings takes a snapshot
 * of the bits, clears them and updates only the views whose masks match. Text typed into the
 * e-mail and password fields flows back through two InverseBindingListener fields that call the
 * model's setters. Bit 0x800 is the full-rebind bit set by invalidateAll and is part of every
 * mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.weldetia.dsbmobile.ui.activities.LoginActivity;

import de.weldetia.dsbmobile.BR;
import de.weldetia.dsbmobile.R;

public class LoginBindingImpl extends LoginBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar, logo and the two input layouts are found by id; slots 0 to 6 are
        // the tagged views that get bound values, slot 0 being the root container.
        sViewsWithIds.put(R.id.loginProgressBar, 7);
        sViewsWithIds.put(R.id.loginLogo, 8);
        sViewsWithIds.put(R.id.loginEmailLayout, 9);
        sViewsWithIds.put(R.id.loginPasswordLayout, 10);
    }
    // writes the edited e-mail back into the view model
    private androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the e-mail text changes once the watcher is attached; the text is read
            // back from the view, and with no model set the edit stays only in the view.
            java.lang.String email = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            LoginActivity.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(email);
            }
        }
    };
    // writes the edited password back into the view model
    private androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the e-mail listener, but for the password field and setPassword.
            java.lang.String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            LoginActivity.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(password);
            }
        }
    };

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: seven tagged views plus four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model under local field id 0; the root container in slot 0
        // is passed on as progressContainer.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.loginButton.setTag(null);
        this.passwordToggle.setTag(null);
        this.registerButton.setTag(null);
        this.formLayout.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and since every mask in executeBindings
                // contains 0x800, the next pass refreshes every view and attaches the text
                // watchers.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false.
        if (BR.model == variableId) {
            setViewModel((de.weldetia.dsbmobile.ui.activities.LoginActivity.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(de.weldetia.dsbmobile.ui.activities.LoginActivity.LoginViewModel ViewModel) {
        // Registration comes first so property changes of the new model mark this binding dirty,
        // and the old model's listener is dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result asks the framework for a rebind; local fields other than 0 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((de.weldetia.dsbmobile.ui.activities.LoginActivity.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(de.weldetia.dsbmobile.ui.activities.LoginActivity.LoginViewModel ViewModel, int fieldId) {
        // fieldId 0 means that every property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.onContainerClickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.identifier) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loginEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inProgress) {
            // inProgress sets 0x208, the loginEnabled bit 0x8 plus the infoEnabled bit 0x200, so
            // one change re-evaluates both the enabled state of the four inputs and that of the
            // password toggle.
            synchronized(this) {
                    mDirtyFlags |= 0x208L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.onLoginClickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.onDemoClickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.demoButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.onInfoClickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.infoEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change that comes in while views are updated
            // sets new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every value in this pass comes from the same instance.
        LoginActivity.LoginViewModel viewModel = mViewModel;
        boolean passwordToggleEnabled = false;
        View.OnClickListener registerListener;
        int publicLoginVisibility;
        boolean viewModelEnabled;
        View.OnClickListener helpListener;
        java.lang.String viewModelEmail;
        View.OnClickListener passwordToggleListener;
        View.OnClickListener publicLoginListener;
        java.lang.String viewModelPassword;

        // Each value is fetched only when its mask matches and a model is present; otherwise it
        // falls back to null, false or 0, which the views then receive.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Mask 0x821 is full rebind, model change or the onLoginClickListener bit 0x20; the
            // result is applied to the register button.
            registerListener = (dirtyFlags & 0x821L) != 0 && viewModel != null ? viewModel.getRegisterListener() : null;
            // Mask 0x881 adds the demoButtonVisibility bit 0x80 and drives the login button's
            // visibility.
            publicLoginVisibility = (dirtyFlags & 0x881L) != 0 && viewModel != null ? viewModel.getPublicLoginVisibility() : 0;
            if ((dirtyFlags & 0x809L) != 0 && viewModel != null) {
                viewModelEnabled = viewModel.getEnabled();
            }
            else {
                viewModelEnabled = false;
            }
            // Mask 0xa01 adds the infoEnabled bit 0x200 and feeds the password toggle's enabled
            // state.
            if ((dirtyFlags & 0xa01L) != 0 && viewModel != null) {
                passwordToggleEnabled = viewModel.isPasswordToggleEnabled();
            }
            if ((dirtyFlags & 0x805L) != 0 && viewModel != null) {
                viewModelEmail = viewModel.getEmail();
            }
            else {
                viewModelEmail = null;
            }
            if ((dirtyFlags & 0xc01L) != 0 && viewModel != null) {
                viewModel.isPasswordVisible();
            }
            if ((dirtyFlags & 0x901L) != 0 && viewModel != null) {
                passwordToggleListener = viewModel.getPasswordToggleListener();
            }
            else {
                passwordToggleListener = null;
            }
            if ((dirtyFlags & 0x841L) != 0 && viewModel != null) {
                publicLoginListener = viewModel.getPublicLoginListener();
            }
            else {
                publicLoginListener = null;
            }
            if ((dirtyFlags & 0x811L) != 0 && viewModel != null) {
                viewModelPassword = viewModel.getPassword();
            }
            else {
                viewModelPassword = null;
            }
            // Mask 0x803 adds the onContainerClickListener bit 0x2; the listener is put on the
            // form layout.
            if ((dirtyFlags & 0x803L) != 0 && viewModel != null) {
                helpListener = viewModel.getHelpListener();
            }
            else {
                helpListener = null;
            }
        }
        else {
            // Reached when none of the low twelve bits is set; then no mask below matches and no
            // view is touched, so these defaults are never applied.
            helpListener = null;
            registerListener = null;
            publicLoginVisibility = 0;
            passwordToggleEnabled = false;
            viewModelEmail = null;
            passwordToggleListener = null;
            viewModelEnabled = false;
            publicLoginListener = null;
            viewModelPassword = null;
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.loginButton.setOnClickListener(publicLoginListener);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.loginButton.setVisibility(publicLoginVisibility);
        }
        // Example: after only inProgress changed, dirtyFlags is 0x208; 0x208 & 0x809 is 0x8, so
        // all four inputs take the model's enabled value, and 0x208 & 0xa01 is 0x200, so the
        // toggle is refreshed below too.
        if ((dirtyFlags & 0x809L) != 0) {
            this.loginButton.setEnabled(viewModelEnabled);
            this.registerButton.setEnabled(viewModelEnabled);
            this.emailInput.setEnabled(viewModelEnabled);
            this.passwordInput.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.passwordToggle.setOnClickListener(passwordToggleListener);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.passwordToggle.setEnabled(passwordToggleEnabled);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.registerButton.setOnClickListener(registerListener);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            this.formLayout.setOnClickListener(helpListener);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        // Only the full-rebind bit attaches the watchers, so a plain model or property change
        // leaves the existing watchers in place.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
    }
    // one bit per binding that still has to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
