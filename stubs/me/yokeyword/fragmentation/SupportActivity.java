/*
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), which is not served.
 * It keeps the one thing the app's activities use: the back key goes to onBackPressedSupport,
 * whose default pops the fragment back stack or finishes, as AppCompatActivity does.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Called for the back key. Subclasses that override it call super to go back.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
