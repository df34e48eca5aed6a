/*
 * Empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.privedor.mukesholdsongs.Presenters.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
