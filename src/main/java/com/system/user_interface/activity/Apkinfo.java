/*
 * Activity that only runs the superclass onCreate and sets no content view.
 */
package com.system.user_interface.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Apkinfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
