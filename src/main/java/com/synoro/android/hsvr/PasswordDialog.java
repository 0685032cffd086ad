package com.synoro.android.hsvr;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synoro.android.sclockfree.R;

/**
 * A simple dialog for entering a new password. Tell it who to
 * notify when a password has been entered.
 */
public class PasswordDialog extends Dialog implements View.OnClickListener {

    private PasswordCallback callback;
    /**
     * Static, so these always point at the views of the most recently created dialog.
     */
    static TextView errorText;
    static EditText pswdEditA;
    static EditText pswdEditB;
    private boolean cancelable;
    private int titleRes;

    /**
     * Create a password dialog.
     * 
     * @param context
     * The parent context. The dialog is themed using the context's theme.
     * @param titleRes
     * The string resource used as the dialog title.
     * @param cancelable
     * Whether the back key dismisses the dialog.
     * @param callback
     * The callback used to notify the caller of a new password.
     */

    public PasswordDialog(Context context,
            int titleRes, boolean cancelable,
            PasswordCallback callback) {
        super(context);
        this.callback = callback;
        this.cancelable = cancelable;
        this.titleRes = titleRes;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pswdDialogButtonOk) {
        	String pswd = pswdEditA.getText().toString();
            // OK is accepted only when both entries match and are non-empty; otherwise the dialog
            // stays open and nothing is reported.
            if (pswd.contentEquals(pswdEditB.getText().toString())
	            		&& pswd.length() > 0) {
	            // With no callback a valid entry just closes the dialog.
	            if (callback != null) callback.onPasswordEntered(pswd);
	            dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.hsvr_pswd_dialog);
        // The platform's back handling is turned off; onKeyDown applies the cancelable flag
        // instead.
        setCancelable(false);
        setTitle(titleRes);
        
        pswdEditA = findViewById(R.id.pswdDialogEditPwdA);
        pswdEditB = findViewById(R.id.pswdDialogEditPwdB);
        errorText = findViewById(R.id.pswdDialogTxtError);

        pswdEditA.addTextChangedListener(new FirstPasswordWatcher(this));
        pswdEditB.addTextChangedListener(new SecondPasswordWatcher(this));
        
        findViewById(R.id.pswdDialogButtonOk).setVisibility(View.VISIBLE);        
        findViewById(R.id.pswdDialogButtonOk).setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK:
	        	// Back dismisses only when cancelable; otherwise it is consumed and ignored.
	        	if (cancelable) {
		        	dismiss();
	        	}
	            break;
	
	        // Menu and search are consumed so they have no effect while the dialog is open.
	        case KeyEvent.KEYCODE_MENU:
	        case KeyEvent.KEYCODE_SEARCH:
	            break;
	
	        default:
	            handled = super.onKeyDown(keyCode, event);
	            break;
        }

        return handled;
    }
        
}
