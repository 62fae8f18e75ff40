// Shim for permissionx (served 1.7.1 keeps RationaleDialog in the dialog package): the old request.RationaleDialog name the app's dialog extends.
package com.permissionx.guolindev.request;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class RationaleDialog extends com.permissionx.guolindev.dialog.RationaleDialog {

    public RationaleDialog(@NonNull Context context) {
        super(context);
    }
}
