/*
 * Shows the main_menu layout; onOpenEditor, called with the clicked view, starts
 * ImageEditorActivity with an explicit intent.
 */
package com.ixlarel.funfaceapp.funfaceapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldev.funface.FaceCahnger.R;

public class MainMenuActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
	}

	public void onOpenEditor(View v) {
		startActivity(new Intent(this, ImageEditorActivity.class));
	}
}
