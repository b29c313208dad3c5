package com.dk.safetyeye.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of MainActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
