/*
 * Base activity for the app's screens. It caches the GlobalData singleton on create and offers
 * helpers that hide or force-show the soft keyboard through InputMethodManager. finish and
 * onDestroy hide the keyboard before the framework call, so it is dismissed as the window goes
 * away. The remaining lifecycle overrides only delegate to the superclass.
 */
package com.pridenor.app104331.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pridenor.app104331.app.GlobalData;

public abstract class AppActivity extends Activity {

	protected GlobalData mGlobalData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
	    // Null unless getInstance(Context) ran earlier, as App.onCreate does.
	    mGlobalData = GlobalData.getInstance();
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	/**
	 * Does nothing when no view has focus or the focused view has no window token.
	 */
	public void hideKeyboard() {
		View v = getWindow().getCurrentFocus();
		if (v != null) {
			IBinder iBinder = v.getWindowToken();
			if (iBinder != null) {
				// Rewrites a focused EditText with a plain string copy of its current text before
				// hiding.
				if (v instanceof EditText) {
					((EditText) v).setText(((EditText) v).getText()
							.toString());
				}
				InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(iBinder,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	protected void showKeyboard() {
		View v = getWindow().getCurrentFocus();
		if (v != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(v,
					InputMethodManager.SHOW_FORCED);
		}
	}

	/**
	 * SHOW_FORCED keeps the keyboard up until it is explicitly hidden; a null view is ignored.
	 */
	protected void showKeyboard(View view) {
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(view,
					InputMethodManager.SHOW_FORCED);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void finish() {
		hideKeyboard();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		hideKeyboard();
		super.onDestroy();
	}


}
