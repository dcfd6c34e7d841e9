/*
 * Base activity that gives its subclasses a shared options menu, inflated from home_page.
 * Selecting an item either starts an activity directly and returns, or prepares an intent that one
 * shared startActivity call at the end launches. Rate opens the store listing, feedback and share
 * go through choosers, the favourites item opens FavouriteVideos and more-apps opens the
 * developer's store page. Any other id goes to the base class.
 */
package com.daltelio.desivideos.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.daltelio.desivideos.Activity.FavouriteVideos;
import com.daltelio.desivideos.R;
import com.daltelio.desivideos.data.AppConfig;

public class HomeActivity extends AppCompatActivity {

    AppConfig appConfig;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_page, menu);
        // appConfig is only created here, so it stays null until the menu is first built.
        appConfig = new AppConfig();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();

        if (id == R.id.action_rate) {

            // The market scheme opens the store app; when no app handles it, startActivity throws
            // ActivityNotFoundException and the store web page opens instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }

            return true;
        } else if (id == R.id.action_feedback) {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/email");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            email.putExtra(Intent.EXTRA_SUBJECT,
                    "Feedback for " + "Hot Sexy Videos");
            email.putExtra(Intent.EXTRA_TEXT, "Dear..\n\n");
            intent = (Intent.createChooser(email, "Send Feedback:"));
        } else if (id == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "Best Hot Sexy Videos App Download Now: https://play.google.com/store/apps/details?id=" + getPackageName());
            intent = (Intent.createChooser(shareIntent, "Hot Sexy Videos"));
        } else if (id == R.id.action_fav) {

            // After starting the favourites screen, it returns the base class result rather than
            // true.
            startActivity(new Intent(getApplicationContext(), FavouriteVideos.class));
            return super.onOptionsItemSelected(item);
        }
        else if (id == R.id.action_more_apps){
            intent = (new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example+Developer")));
        }else {
            return super.onOptionsItemSelected(item);
        }

        // intent is assigned only in the feedback, share and more-apps branches; every other
        // branch returns earlier, so this call is reached only with an assigned intent.
        startActivity(intent);
        return true;
    }
}
