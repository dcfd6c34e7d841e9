/*
 * Detail screen for one video. It reads the id, title, date, views and channel type from the
 * launching Intent and shows them with a thumbnail and the favourite state. When online,
 * LoadVideosTask downloads a related list, parses it into VideoItems and, when at least six
 * arrive, keeps the first six ids in topVideoIds. It then shuffles the list, interleaves banner
 * AdViews and binds VideoListAdapter. The play, fab and title listeners forward videoId and
 * topVideoIds to PlayVideo, the favourite listeners work through favouriteDatabase and the views
 * here, and offline only a retry Snackbar is shown.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.daltelio.desivideos.adapter.HomeActivity;
import com.daltelio.desivideos.adapter.VideoListAdapter;
import com.daltelio.desivideos.data.AppConfig;
import com.daltelio.desivideos.data.FavouritesDbHelper;
import com.daltelio.desivideos.data.InterstitialAdHolder;
import com.daltelio.desivideos.data.NetworkChecker;
import com.daltelio.desivideos.model.VideoItem;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleVideoActivity extends HomeActivity implements VideoListAdapter.OnItemClickListener {
    /**
     * Created in onCreate only when the network check passes; the favourite listeners reach it
     * through this field.
     */
    FavouritesDbHelper favouriteDatabase;
    /**
     * Holds each line as doInBackground reads it; once the loop ends it is null.
     */
    String lastResponseLine = null;
    /**
     * Written by doInBackground and read directly by onPostExecute, which ignores its json
     * parameter. If the only request fails it stays null, new JSONArray throws, and the catch
     * leaves the list empty.
     */
    String responseBody = null;
    AppConfig appConfig;
    RecyclerView videoRecyclerView;
    /**
     * Mixed list of VideoItem and AdView objects; this same list instance is given to
     * VideoListAdapter.
     */
    List<Object> videos = new ArrayList<>();
    /**
     * Sent as the limit field and incremented after each fully read response; LoadVideosTask runs
     * once per onCreate, so the request sends 0.
     */
    int pageOffset = 0;
    /**
     * Set by SingleVideoScrollListener near the end of the list; nothing here resets it.
     */
    Boolean loadingMore = false;
    /**
     * Replaced in onCreate by the channel_type extra; the default of 1 only remains on the offline
     * path.
     */
    int channelType = 1;
    /**
     * Null until a response with at least six entries arrives; then it holds the first six ids in
     * response order, before shuffling.
     */
    String []topVideoIds;
    TextView allClickText;
    /**
     * Empty-string defaults, replaced in onCreate by Intent extras, which are null when an extra
     * is absent.
     */
    String videoId = "",videoTitle = "",videoPublished = "",videoViews = "";
    ImageView thumbnailView, favouriteIcon;
    TextView titleView,publishedView,viewCountView,favouriteText;
    VideoListAdapter videoAdapter;
    LinearLayoutManager layoutManager;

    /**
     * Walks the list and, for each AdView placed by insertAdPlaceholders, starts its load and
     * attaches a CheckAdListener; VideoItem entries are skipped. It must run after
     * insertAdPlaceholders, or it finds no ads.
     */
    private void loadInlineAds() {
        for (int i = 0; i < videos.size(); i++) {
            Object object = videos.get(i);
            if (object instanceof AdView) {
                AdView adView = (AdView) object;

                // Load the ad so it can render in the list
                adView.loadAd();

                // Set Ad Listeners
                adView.setAdListener(new CheckAdListener(this));
            }
        }
    }
    // Insert AdViews given a list of video feed items
    private void insertAdPlaceholders() {
        // The size grows by one on each insert. With 13 videos, ads land at indexes 0, 7 and 14,
        // so each ad is followed by up to six videos. An empty list gets no ad because the
        // condition fails at once.
        for (int i = 0; i < videos.size(); i += 7) {
            // Each placeholder is a 50dp-high banner for the fb_banner placement string resource.
            AdView adView = new AdView(getApplicationContext(),getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
            videos.add(i, adView);
        }
    }


    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes the mixed list, AdViews included, so the adapter must report clicks
        // only for video rows.
        VideoItem selectedVideo = (VideoItem) videos.get(position);

        Intent intent = new Intent(getApplicationContext(), SingleVideoActivity.class);
        intent.putExtra("video_title",selectedVideo.getTitle());
        intent.putExtra("video_published",selectedVideo.getPublishDate());
        intent.putExtra("video_view",selectedVideo.getViewCount());
        intent.putExtra("video_id",selectedVideo.getVideoId());
        intent.putExtra("channel_type",String.valueOf(channelType));
        // Unlike MainVideoClickListener, this also forwards topVideoIds, which is null when fewer
        // than six videos were loaded.
        intent.putExtra("arrayVideoId",topVideoIds);
        startActivity(intent);


    }
    /**
     * Shows the interstitial that an earlier load left in InterstitialAdHolder, if there is one
     * and it is still valid. It then loads a fresh one, whose listener stores it for the next
     * call, so the ad shown here was fetched on an earlier visit. Any exception from show or load
     * is swallowed, so onCreate continues regardless.
     */
    public void showInterstitialAd(){
        try{
            InterstitialAd interstitialAd = InterstitialAdHolder.getInstance().getInterstitialAd();

            if (null != interstitialAd && !interstitialAd.isAdInvalidated())
                interstitialAd.show();

            InterstitialAd ad = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.fb_inter));

            // Set a listener to get notified on changes or when the user interact with the ad.
            ad.setAdListener(new SingleVideoInterstitialListener(this,ad));
            ad.loadAd();
        }
        catch (Exception e){}

    }

    @Override
    public void onBackPressed() {
        // Passes back_check=yes, the same extra SingleVideoBackClickListener sends, then finishes
        // this screen.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("back_check","yes");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        NetworkChecker networkChecker = new NetworkChecker(this);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.prnt);

        // All setup below, listeners included, happens only when connected; offline, fields such
        // as favouriteDatabase and layoutManager stay null.
        if(networkChecker.isConnected()) {

            showInterstitialAd();

            videoRecyclerView = (RecyclerView) findViewById(R.id.video_recyclerview);
            appConfig = new AppConfig();
            favouriteIcon = (ImageView)findViewById(R.id.fav_img);
            favouriteText = (TextView)findViewById(R.id.fav_txt);
            favouriteDatabase = new FavouritesDbHelper(this);
            // parseInt throws if the channel_type extra is missing or not a number; nothing here
            // catches that.
            channelType = Integer.parseInt(getIntent().getStringExtra("channel_type"));
            videoId = getIntent().getStringExtra("video_id");
            videoTitle = getIntent().getStringExtra("video_title");
            videoPublished = getIntent().getStringExtra("video_published");
            videoViews = getIntent().getStringExtra("video_view");

            // Only a non-empty cursor changes the icon and label, otherwise the layout defaults
            // remain; the cursor is closed as soon as the count is read.
            Cursor favourite = favouriteDatabase.findFavourite(videoId);
            if(favourite.getCount() > 0){
                favouriteIcon.setImageResource(R.drawable.heart_dark_red);
                favouriteText.setText("I'm Already in Favourite\nClick me to Remove");
            }
            favourite.close();
            allClickText = (TextView)findViewById(R.id.all_click);
            thumbnailView = (ImageView)findViewById(R.id.video_image);
            titleView = (TextView)findViewById(R.id.video_title);
            publishedView = (TextView)findViewById(R.id.video_published);
            viewCountView = (TextView)findViewById(R.id.video_viewcount);
            titleView.setText(videoTitle);
            publishedView.setText("Uploaded at " + videoPublished + " " + getResources().getString(R.string.app_name));
            viewCountView.setText(" " + videoViews);
            // The thumbnail address is built from the video id; Picasso fits the image to the view
            // and shows drawer_header until it arrives.
            String imageUrl = "https://i.ytimg.com/vi/"+videoId+"/maxresdefault.jpg";
            RequestCreator imgLoader = Picasso.with(getApplicationContext()).load(imageUrl);
            imgLoader.fit();
            imgLoader.placeholder(R.drawable.drawer_header);
            imgLoader.into(thumbnailView);

            thumbnailView.setOnClickListener(new SingleVideoPlayClickListener(this));
            // setSupportActionBar must come first so the following getSupportActionBar calls
            // configure this toolbar.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setNavigationOnClickListener(new SingleVideoBackClickListener(this));

            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
            collapsingToolbar.setTitle("Hot Videos");
            // The expanded title is made transparent, so the title only shows once the toolbar
            // collapses.
            collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.transparent));

            // Runs on the thread pool instead of the default serial executor, so it does not queue
            // behind other AsyncTasks.
            new LoadVideosTask() .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new SingleVideoFabClickListener(this));

        allClickText.setOnClickListener(new SingleVideoTitleClickListener(this));

            videoRecyclerView.addOnScrollListener(new SingleVideoScrollListener(this));


        // The icon and the label each get their own toggle listener with a separate Handler, but
        // both write the same favourite row and views.
        favouriteIcon.setOnClickListener(new FavouriteToggleClickListener(this));

        favouriteText.setOnClickListener(new FavouriteButtonClickListener(this));
        }
        else{
            // The bar stays until RETRY is tapped, which goes back to MainActivity.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new SingleVideoHomeClickListener(this));
            snackbar.setActionTextColor(Color.RED);

            View sbView = snackbar.getView();
            // snackbar_text is the design library's id for the Snackbar message view; it is looked
            // up to make the text white.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }

    }

    /**
     * Fetches the related list. doInBackground POSTs limit and channel_type as form fields and
     * reads the reply line by line; onPostExecute, on the UI thread, parses it and rebuilds the
     * list and adapter.
     */
    class LoadVideosTask extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {


            try {


                URL url = new URL("http://videoserver.example/KidsTube/get_hot_sexy_videos.php");
                HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream,"UTF-8");
                BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
                // Example: with pageOffset 0 and channelType 2, the body is
                // limit=0&channel_type=2.
                String post_data = URLEncoder.encode("limit","UTF-8")+"="+URLEncoder.encode(String.valueOf(pageOffset),"UTF-8")+"&"+
                        URLEncoder.encode("channel_type","UTF-8")+"="+URLEncoder.encode(String.valueOf(channelType),"UTF-8");
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                InputStreamReader inputStreamReader = new InputStreamReader(bufferedInputStream,"UTF-8");
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                // readLine strips line ends, so each line gets a newline back and a non-empty body
                // always ends with one.
                while ((lastResponseLine = bufferedReader.readLine())!=null){
                    stringBuilder.append(lastResponseLine+"\n");

                }
                bufferedInputStream.close();

                responseBody = stringBuilder.toString();
                // Only reached when the whole response was read; an exception earlier skips the
                // increment and leaves responseBody as it was.
                pageOffset += 1;

            } catch (Exception ex) {

                ex.printStackTrace();


            }

            return responseBody;
        }


        @Override
        protected void onPostExecute(String json) {
            try {

                JSONArray streams_json = new JSONArray(responseBody);

                // Cleared only after the array parses, so a malformed body leaves the previous
                // list in place. A missing key in any object aborts the loop, and the adapter is
                // then not set.
                videos.clear();

                // The array is allocated only for six or more entries; shorter responses leave
                // topVideoIds unchanged, which is null on the first load.
                if (streams_json.length() >= 6)
                    topVideoIds = new String[6];

                for (int i = 0; i < streams_json.length(); i++) {

                    JSONObject stream_obj = streams_json.getJSONObject(i);

                    // Titles have &amp; and &#39; turned back into & and '. Dots in the publish
                    // date become spaces, and a trailing space is added.
                    videos.add( new VideoItem(stream_obj.getString("video_id"), stream_obj.getString("video_title").replaceAll("&amp;","&").replaceAll("&#39;","'"),
                            stream_obj.getString("video_duration"), stream_obj.getString("video_view_count"), stream_obj.getString("video_like_count"),
                            stream_obj.getString("video_dislike_count"), stream_obj.getString("video_publish_date").replace("."," ") + " ",stream_obj.getString("channel_type_id")));
                    if(i < 6 && topVideoIds != null)
                    topVideoIds[i] = stream_obj.getString("video_id");


                }

                layoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL, false);

                videoRecyclerView.setLayoutManager(layoutManager);

                // Shuffling comes after topVideoIds is filled, so those ids keep response order
                // while the display order is random.
                Collections.shuffle(videos);
                // Ads go in after the shuffle, so they stay at every seventh position.
                insertAdPlaceholders();
                loadInlineAds();
                videoAdapter = new VideoListAdapter(getApplicationContext(),videos);
                videoAdapter.setListener(SingleVideoActivity.this);
                videoRecyclerView.setAdapter(videoAdapter);



            } catch (Exception e) {

                e.printStackTrace();
            }
        }


    }

}
