/*
 * Base activity that gives subclasses shared toolbar setup and a header text. setupToolbar must
 * run after the subclass's content view contains R.id.toolbar and before setHeaderText, because
 * setHeaderText finds the header view inside that toolbar. onCreate stores the instance in
 * activity.
 */
package com.system.user_interface;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.appattitude.systeminformation.R;

public class BaseActivity extends AppCompatActivity {


	private TextView headerText;
	public BaseActivity activity;

	public void setHeaderText(String text) {
		// The header view is looked up on every call, and toolbar stays null until setupToolbar
		// assigns it.
		headerText = toolbar.findViewById(R.id.txt_header);
		// A null text hides the header with GONE, so it takes up no layout space.
		if (text != null) {
			headerText.setVisibility(View.VISIBLE);
			headerText.setText(text);
		} else {
			headerText.setVisibility(View.GONE);
		}
	}

	private Toolbar toolbar;

	public void setupToolbar() {
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setTitle("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = this;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
