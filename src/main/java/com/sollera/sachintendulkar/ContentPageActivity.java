/*
 * Shows the biography text and background image read from the database, with a button to share the
 * text. onCreate sets up the toolbar and the share button, takes the adapter from MainActivity's
 * static field, then calls displayContentPage. That method reads rows through showDisplayContent,
 * which also stores the key and the image name in fields as a side effect. So currentImage is only
 * valid after that call. shareIt sends sharedBodyText, which displayContentPage fills.
 */
package com.sollera.sachintendulkar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import java.util.Vector;

public class ContentPageActivity extends AppCompatActivity implements AppStringConstant {

    private AdView mAdView;
    String currentImage = null;
    private String sharedBodyText = "";
    String currentKey = null;
    Cursor c = null;

    TextView contentTextView;
    ImageView imageView;
    private FloatingActionButton mShareFloatingButton;

    // support DB _adapter
    private  DBAdapter myDbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_page);

        mShareFloatingButton = (FloatingActionButton) findViewById(R.id.shareFloatButton);
        mShareFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIt();
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        imageView = (ImageView) findViewById(R.id.backdrop);
        contentTextView = (TextView) findViewById(R.id.content);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)
                findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("Biography");

        // Reuses the adapter held statically by MainActivity. getSelectedContent queries the
        // database that openDataBase opened on it.
        myDbAdapter = MainActivity.myDbAdapter;
        displayContentPage();
    }

    private void displayContentPage() {
            Vector<String> data= showDisplayContent();

        // Only the first row's text is used, so the query must return at least one row, or index 0
        // is out of range.
        String[] contentArray = new String[data.size()];
        data.copyInto(contentArray);
        String item = contentArray[0];

        String selectedItem = "Biography";

        // Html.fromHtml drops the markup, and String.valueOf turns the result into plain text, so
        // the shared body is "Biography", a blank line, then the readable text.
        sharedBodyText = selectedItem+"\n\n"+String.valueOf(Html.fromHtml(item));

            // The image loaded next comes from currentImage, which holds the last row's Image
            // column after showDisplayContent.
            contentTextView.setText(String.valueOf(Html.fromHtml(item)));

        //set the the background image of each content
        Glide.with(this).load(ContentPageActivity.getDrawableId(this, currentImage)).into(imageView);

    }

    /**
     * The resource id of the drawable with that name, or 0 when no drawable has it, as
     * getIdentifier gives for unknown names.
     */
    public static int getDrawableId(final Context context, final String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Walks every row of the Key=1 query and collects the Data column (index 1) in order.
     * currentKey and currentImage keep the values of the last row. The cursor is closed before
     * returning, so callers get only the Vector.
     */
    public Vector<String> showDisplayContent(){
        Vector<String> data= new Vector<String>();
            c = myDbAdapter.getSelectedContent();
                if (c.moveToFirst())
                {
                    do {
                        currentKey = c.getString(0);

                        data.addElement(c.getString(1));
                        currentImage = c.getString(2);
                    } while (c.moveToNext());
                }
                c.close();

            return data;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dummy_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu m){
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch(item.getItemId()){
            // The toolbar's up arrow acts like the back key.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a plain-text send intent with the subject "Content of " plus the app name, and lets
     * the user pick the target app from a chooser.
     */
    private void shareIt() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareTitle = "Content of "+getString(R.string.app_name);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedBodyText);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

}
